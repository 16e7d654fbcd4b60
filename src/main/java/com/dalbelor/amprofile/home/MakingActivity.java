/*
 * Shows the photo results for one spec, lets the user pick a background colour, set a level on a
 * seek bar, and ask the server for a re-check or a clothes change. start packs the spec, the first
 * result and the local image path into the Intent. initData reads them back, and initView wires
 * every listener on top of those fields. mBgStatus is the selected colour's index into mImgList,
 * which holds the shown URLs, and into the file-name lists. commit and cutClothes post JSON with
 * OkHttp and, on code "200", replace both lists and reload the image at the same index.
 * onMessageEvent, fed by EventBus between initView and onDestroy, picks which of the two to call.
 */
package com.dalbelor.amprofile.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.bhkj.common.util.GsonUtils;
import com.bhkj.common.util.ScreenUtils;
import com.bhkj.common.widget.tab.TabLayout;
import com.bhkj.data.model.TabContentBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalbelor.amprofile.MyApplication;
import com.dalbelor.amprofile.R;
import com.dalbelor.amprofile.base.BaseActivity;
import com.dalbelor.amprofile.bean.CatChangeClothesBean;
import com.dalbelor.amprofile.bean.CutClothesResponse;
import com.dalbelor.amprofile.bean.MakingJsonBean;
import com.dalbelor.amprofile.bean.ResultBean;
import com.dalbelor.amprofile.bean.SkinResponse;
import com.dalbelor.amprofile.event.MessageEvent;
import com.dalbelor.amprofile.util.ImageUtil;
import com.dalbelor.amprofile.weight.NoScrollViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MakingActivity extends BaseActivity {

    /**
     * Intent extra keys: start writes all three under these names and initData reads them back
     * under the same names.
     */
    private static final String CHECKBEAN = "CHECKBEAN";
    private static final String SPECIFICATION = "specifications";
    private static final String IMGPATH = "IMGPATH";
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.rbBlue)
    RadioButton rbBlue;
    @BindView(R.id.rbWhite)
    RadioButton rbWhite;
    @BindView(R.id.rbRed)
    RadioButton rbRed;
    @BindView(R.id.rbBlueBlack)
    RadioButton rbBlueBlack;
    @BindView(R.id.rbBlack)
    RadioButton rbBlack;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rbReplaceBg)
    RadioButton rbReplaceBg;
    @BindView(R.id.rbSkinCare)
    RadioButton rbSkinCare;
    @BindView(R.id.rbClothes)
    RadioButton rbClothes;
    @BindView(R.id.rgMenu)
    RadioGroup rgMenu;
    @BindView(R.id.ivForward)
    ImageView ivForward;
    @BindView(R.id.bottomView)
    LinearLayout bottomView;
    @BindView(R.id.replaceView)
    FrameLayout replaceView;
    @BindView(R.id.skinView)
    FrameLayout skinView;
    @BindView(R.id.clothesTab)
    TabLayout mTab;
    @BindView(R.id.clothesPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.clothesView)
    FrameLayout clothesView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.maxLevel)
    TextView maxLevel;
    @BindView(R.id.btnSkin)
    View btnSkin;
    /**
     * Supplies the spec id to both request bodies and to each ClothesFragment page; it stays null
     * if the extra was absent.
     */
    private TabContentBean mSpec;
    /**
     * First result passed in: its URL list seeds mImgList, and its file_name list is the fallback
     * that the forward button reads.
     */
    private ResultBean mResultBean;
    /**
     * Tab titles; the array length also sets the adapter's page count, so adding a title adds a
     * page.
     */
    private String[] mTitles = {"女装", "童装", "男装"};
    /**
     * Local image path; it is Base64-encoded afresh for each request body.
     */
    private String mImgPath;
    /**
     * Template name from the last MessageEvent that carried a message; btnSkin sends it too, so
     * before any such event it is null, and Gson's default settings leave null fields out of the
     * JSON.
     */
    private String mTemplateName;
    /**
     * Mirrors the seek bar progress; it stays 0 until the bar first changes, and both request
     * bodies send it.
     */
    private int fairLevel;
    /**
     * Cleared by any reply from the clothes endpoint, error code included; read only in
     * onMessageEvent.
     */
    private boolean isFirstChange = true;
    /**
     * Index 0 to 4 of the checked colour button; it survives server replies, so a new list is
     * shown at the same colour.
     */
    private int mBgStatus;
    /**
     * Watermarked image URLs now on offer, one per colour position.
     */
    private List<String> mImgList = new ArrayList<>();
    /**
     * File names from the latest successful edit reply; while empty, the forward button falls back
     * to the first result's names.
     */
    private List<String> mFileList = new ArrayList<>();

    /**
     * Example: start(this, spec, bean, "/x/a.jpg") opens the screen with all three extras set.
     */
    public static void start(Activity context, TabContentBean spec, ResultBean bean, String path) {
        Intent starter = new Intent(context, MakingActivity.class);
        starter.putExtra(SPECIFICATION, spec);
        starter.putExtra(CHECKBEAN, bean);
        starter.putExtra(IMGPATH, path);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without extras the fields stay null; initView still reads mSpec and mResultBean.
        if (getIntent() != null) {
            mSpec = (TabContentBean) getIntent().getSerializableExtra(SPECIFICATION);
            mResultBean = (ResultBean) getIntent().getSerializableExtra(CHECKBEAN);
            mImgPath = getIntent().getStringExtra(IMGPATH);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only in
        // between.
        EventBus.getDefault().register(this);
        // Each menu choice shows one of the three panels and hides the other two.
        rgMenu.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbReplaceBg:
                    replaceView.setVisibility(View.VISIBLE);
                    skinView.setVisibility(View.GONE);
                    clothesView.setVisibility(View.GONE);
                    break;
                case R.id.rbClothes:
                    replaceView.setVisibility(View.GONE);
                    skinView.setVisibility(View.GONE);
                    clothesView.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbSkinCare:
                    replaceView.setVisibility(View.GONE);
                    skinView.setVisibility(View.VISIBLE);
                    clothesView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });

        // Pages are created lazily through getItem, so mSpec must be non-null by the time a page
        // is first built.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 to 2 matches the mTitles index of the tab.
                return ClothesFragment.newInstance(mSpec.getSpecId(), position);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });


        // The tab labels come from getPageTitle.
        mTab.setupWithViewPager(mViewPager);
        mTab.setIndicatorWidth(ScreenUtils.dp2px(10.0F));
        // The first URL is shown at start, matching mBgStatus's default of 0, the blue position.
        if (mResultBean != null) {
            loadImg(mResultBean.getImg_wm_url_list().get(0));
        }
        checkRB();
        maxLevel.setText("2级");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maxLevel.setText(progress + "级");
                fairLevel = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Sends the current template and level with the tailoring key; the image is Base64-encoded
        // on the UI thread on each click.
        btnSkin.setOnClickListener(v -> {
            String json = new Gson().toJson(new CatChangeClothesBean(ImageUtil.imageToBase64(mImgPath), MyApplication.APP_KEY_TAILORING,
                    mSpec.getSpecId(), mTemplateName, fairLevel));
            cutClothes(json);

        });
        ivBack.setOnClickListener(v -> finish());
        ivForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fileName = "";
                String appKey = "";
                if (mFileList != null && mFileList.size() > 0) {
                    // Prefer names from the latest edit reply with the tailoring key; otherwise
                    // use the initial result's names with the making key. The same mBgStatus
                    // indexes whichever list applies; a colour it has no name for gets "".
                    fileName = mFileList.size() > mBgStatus ? mFileList.get(mBgStatus) : "";
                    appKey = MyApplication.APP_KEY_TAILORING;
                } else {
                    fileName = mResultBean.getFile_name().size() > mBgStatus ? mResultBean.getFile_name().get(mBgStatus) : "";
                    appKey = MyApplication.APP_KEY_MAKING;
                }
                // Example: mBgStatus 2 with a two-name fallback list opens BrowseActivity with
                // fileName "" and the making key.
                BrowseActivity.startActivity(MakingActivity.this, fileName, appKey);
            }
        });
    }

    /**
     * Glide loads asynchronously and is tied to this activity's lifecycle; the guard checks only
     * the first result's list, not the url passed in.
     */
    private void loadImg(String url) {
        if (mResultBean != null) {
            if (mResultBean.getImg_wm_url_list() != null && mResultBean.getImg_wm_url_list().size() > 0) {
                Glide.with(this).load(url).into(ivImg);
            }
        }
    }

    /**
     * Copies the first result's URLs into mImgList, then maps each colour button to a fixed index.
     */
    private void checkRB() {
        for (String s : mResultBean.getImg_wm_url_list()) {
            mImgList.add(s);
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbBlue:
                    loadImg(mImgList.get(0));
                    mBgStatus = 0;
                    break;
                case R.id.rbWhite:
                    mBgStatus = 1;
                    // mBgStatus is set even when the list is too short; example: with 3 URLs,
                    // choosing black sets 4 and keeps the current image, and a later reply with 5
                    // URLs then shows index 4.
                    if (mImgList.size() > 1)
                        loadImg(mImgList.get(1));
                    break;
                case R.id.rbRed:
                    mBgStatus = 2;
                    if (mImgList.size() > 2) {
                        loadImg(mImgList.get(2));
                    }
                    break;
                case R.id.rbBlueBlack:
                    mBgStatus = 3;
                    if (mImgList.size() > 3) {
                        loadImg(mImgList.get(3));
                    }
                    break;
                case R.id.rbBlack:
                    mBgStatus = 4;
                    if (mImgList.size() > 4) {
                        loadImg(mImgList.get(4));
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Posts JSON to the check endpoint with a dialog up until any reply. On code "200" both lists
     * are replaced and the image for mBgStatus is reloaded when the reply has one; otherwise the
     * "error" field is shown as a toast.
     */
    public void commit(String json) {

        showDialog();
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Request request = new Request.Builder().url(MyApplication.API_HOST + "/api/cut_check_pic").post(requestBody).build();

        // enqueue runs the call on OkHttp's own threads, so every UI change below goes through
        // runOnUiThread.
        MyApplication.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call only hides the dialog; the user gets no message.
                runOnUiThread(() -> {
                    hideDialog();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read here, off the UI thread, which Android keeps off the network;
                // string() consumes it.
                String str;
                try {
                    str = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    // A failure while reading the body takes the same path as a failed call.
                    onFailure(call, e);
                    return;
                }

                runOnUiThread(() -> {
                    hideDialog();
                    if (str != null) {

                        Log.i("json", str);
                        try {
                            JSONObject object = new JSONObject(str);

                            // Android's JSONObject.getString turns a numeric 200 into "200" as
                            // well; a missing "code" throws JSONException, which is only logged,
                            // after the dialog is already hidden.
                            if ("200".equals(object.getString("code"))) {


                                SkinResponse bean = GsonUtils.toObject(str, SkinResponse.class);

                                if (bean != null) {
                                    mImgList.clear();
                                    mFileList.clear();
                                    // The list now refers to the reply's own list; later clears
                                    // act on that object.
                                    mFileList = bean.getResult().getFile_name();
                                    for (String s : bean.getResult().getImg_wm_url_list()) {
                                        mImgList.add(s);
                                    }

                                    // Keeps the user's colour choice; if the new list is shorter
                                    // than mBgStatus + 1, the old image stays on screen.
                                    if (mImgList.size() > mBgStatus) {
                                        loadImg(mImgList.get(mBgStatus));
                                    }

                                }

                            } else {

                                // A reply with no "error" field throws JSONException here, which
                                // the catch below only logs.
                                showToast(object.getString("error"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
            }
        });
    }


    /**
     * Same request pattern as commit, aimed at the clothes endpoint; on "200" it takes URLs from
     * wm_pic_url and names from final_pic_name.
     */
    public void cutClothes(String json) {

        showDialog();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Request request = new Request.Builder().url(MyApplication.API_HOST + "/api/cut_change_clothes").post(requestBody).build();

        MyApplication.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    hideDialog();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Read off the UI thread, as in commit.
                String str;
                try {
                    str = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }

                runOnUiThread(() -> {
                    isFirstChange = false;
                    hideDialog();
                    if (str != null) {

                        Log.i("json", str);
                        try {
                            JSONObject object = new JSONObject(str);

                            if ("200".equals(object.getString("code"))) {
                                CutClothesResponse cutClothesResponse = GsonUtils.toObject(str, CutClothesResponse.class);
                                // An empty or absent URL list leaves the current images and names
                                // as they were.
                                if (cutClothesResponse.getWm_pic_url() != null && cutClothesResponse.getWm_pic_url().size() > 0) {
                                    mImgList.clear();
                                    mFileList.clear();
                                    mFileList = cutClothesResponse.getFinal_pic_name();
                                    for (String s : cutClothesResponse.getWm_pic_url()) {
                                        mImgList.add(s);
                                    }

                                    if (mImgList.size() > mBgStatus) {
                                        // Reloads at the chosen colour, as in commit.
                                        loadImg(mImgList.get(mBgStatus));
                                    }
                                }


                            } else {

                                showToast(object.getString("error"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so fields and dialogs can be used directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // With no clothes, the photo is re-checked with the making key; otherwise a message's
        // template triggers a clothes change.
        if (event.getNoClothes()) {
            String json = new Gson().toJson(new MakingJsonBean(ImageUtil.imageToBase64(mImgPath), mSpec.getSpecId(), MyApplication.APP_KEY_MAKING, 1, fairLevel));

            commit(json);
        } else {
            if (event.getMessage() != null) {
                mTemplateName = event.getMessage().getTemplateName();
                String path = isFirstChange ? ImageUtil.imageToBase64(mImgPath) : TextUtils.isEmpty(mImgPath) ? "" : mImgPath.substring(mImgPath.lastIndexOf("/") + 1);
                // The same body as btnSkin builds, but with the template from this event; an event
                // with no message and no-clothes false does nothing.
                String json = new Gson().toJson(new CatChangeClothesBean(ImageUtil.imageToBase64(mImgPath), MyApplication.APP_KEY_TAILORING,
                        mSpec.getSpecId(), mTemplateName, fairLevel));
                cutClothes(json);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check makes sure only a subscriber that was actually registered gets unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int bindLayout() {
        // This layout must hold every id that the @BindView fields name.
        return R.layout.activity_making;
    }
}
