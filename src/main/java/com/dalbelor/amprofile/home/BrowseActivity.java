/*
 * Shows the print image and typography sheet for a photo and lets the user save both to the system
 * album. startActivity passes a file name and key as extras, initData reads them, and initView
 * then POSTs them as JSON to take_cut_pic_v2. On a 200 reply the two returned URLs are stored and
 * shown with Glide. Save downloads each URL on its own thread and passes the bitmap through
 * handler to the main thread, which inserts it into MediaStore. requestPrintImg reads mFileName
 * and mAppKey, so initData must already have run when initView calls it, or nulls are sent.
 */
package com.dalbelor.amprofile.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bhkj.common.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.dalbelor.amprofile.MyApplication;
import com.dalbelor.amprofile.R;
import com.dalbelor.amprofile.base.BaseToolbarActivity;
import com.dalbelor.amprofile.bean.PrintImgBean;
import com.dalbelor.amprofile.util.ImageUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowseActivity extends BaseToolbarActivity {

    private static final String FILE_NAME = "FILE_NAME";
    private static final String APP_KEY = "APP_KEY";
    private String mFileName;
    private String mAppKey;
    @BindView(R.id.ivPrintImg)
    ImageView ivPrintImg;
    @BindView(R.id.ivTypography)
    ImageView ivTypography;
    @BindView(R.id.save)
    TextView save;
    private String mPrintImageUrl;
    private String mTypographyUrl;

    /**
     * initData reads the values back under these same extra keys.
     */
    public static void startActivity(Activity activity, String fileName, String appKey) {
        Intent intent = new Intent(activity, BrowseActivity.class);
        intent.putExtra(FILE_NAME, fileName);
        intent.putExtra(APP_KEY, appKey);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.colorTheme));
        requestPrintImg();
        // Two independent downloads start, so saveImageToSysAlbum runs once per image, and the
        // first success calls finish. Before the request returns, both URLs are still null; the
        // OkHttp builder rejects a null URL, getPic catches that, and the user gets a failure
        // toast.
        save.setOnClickListener(view -> {
            // 保存
            downloadAndSave(mPrintImageUrl);

            downloadAndSave(mTypographyUrl);

        });

    }

    @Override
    protected int toolbarTitleColor() {
        return getResources().getColor(R.color.white);
    }

    /**
     * Makes a blocking network call, so it must only run off the main thread. It returns null on
     * any exception, and also when BitmapFactory cannot decode the body.
     */
    private Bitmap getPic(String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = MyApplication.getInstance().getOkHttpClient().newCall(request).execute();
            //返回Bitmap图片对象
            Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            response.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 100 is the only message code handler checks; obj is the Bitmap, or null on failure.
     */
    private void downloadAndSave(String url) {
        new Thread(() -> {
            Message msg = new Message();
            msg.what = 100;
            msg.obj = getPic(url);
            handler.sendMessage(msg);
        }).start();
    }


    /**
     * Created with no Looper, the Handler binds to the thread running the field initializer, which
     * is the main thread, so handleMessage can touch the UI.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                saveImageToSysAlbum((Bitmap) msg.obj);
            }
        }
    };

    /**
     * A null bitmap or a failed insert shows a failure toast, and only a successful insert
     * finishes the activity. The scan broadcast at the end is sent in every case, even when no SD
     * card was found.
     */
    private void saveImageToSysAlbum(Bitmap bitmap) {
        if (ImageUtil.ExistSDCard()) {
            if (bitmap != null) {
                try {
                    // The title is the current time in milliseconds and the description is empty,
                    // so two saves in the same millisecond get the same title.
                    MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, String.valueOf(System.currentTimeMillis()), "");
                    showToast("保存成功");
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("保存失败");
                }
            } else {
                showToast("保存失败");
            }
        } else {
            showToast("没有找到SD卡");
        }

        // Asks the media scanner to index the external storage root, so the new image shows up in
        // gallery apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            sendBroadcast(intent);
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // If the extras are missing, both fields stay null and go into the request that way.
        if (getIntent() != null) {
            mFileName = getIntent().getStringExtra(FILE_NAME);
            mAppKey = getIntent().getStringExtra(APP_KEY);
        }
    }

    public void requestPrintImg() {
        String json = GsonUtils.fromObject(new Print(mFileName, mAppKey));
        // Every outcome clears this dialog: onFailure and onResponse both call hideDialog.
        showDialog();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(MyApplication.API_HOST + "/api/take_cut_pic_v2")
                .post(body)
                .build();
        MyApplication.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the dialog is cleared, with no message for the user, so both URLs stay null
                // and saving fails.
                runOnUiThread(() -> hideDialog());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Read here, off the UI thread, which Android keeps off the network.
                String json;
                try {
                    json = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    // A read error is sent to onFailure to hide the dialog, and the return keeps
                    // the UI block from running with no json.
                    onFailure(call, e);
                    return;
                }
                runOnUiThread(() -> {
                    hideDialog();
                    if (json != null) {
                        Log.i("json", json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // 缺少 data 字段时抛出 JSONException
                            jsonObject.getString("data");
                            PrintImgBean printImgBean = GsonUtils.toObject(json, PrintImgBean.class);
                            // Only code 200 inside data sets the URLs and loads the images. Any
                            // other code shows the top-level error string, and if that key is
                            // missing a JSONException is thrown and only logged.
                            if (printImgBean.getData().getCode() == 200) {
                                mPrintImageUrl = printImgBean.getData().getFile_name();
                                mTypographyUrl = printImgBean.getData().getFile_name_list();
                                loadImg(printImgBean.getData().getFile_name(), ivPrintImg);
                                loadImg(printImgBean.getData().getFile_name_list(), ivTypography);

                            } else {
                                showToast(jsonObject.getString("error"));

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
     * Gives the shape of the request body that GsonUtils.fromObject serializes in requestPrintImg;
     * a serializer that works by field name writes file_name and app_key as the keys.
     */
    class Print {
        public Print(String file_name, String app_key) {
            this.file_name = file_name;
            this.app_key = app_key;
        }

        String file_name;
        String app_key;
    }

    private void loadImg(String url, ImageView imageView) {
        // Glide.with(this) ties the load to this activity's lifecycle, so a pending load stops
        // when the activity is destroyed.
        Glide.with(this).load(url).into(imageView);
    }

    @Override
    protected Toolbar.OnMenuItemClickListener toolbarMenuItemClickListener() {
        // The menu_make item only closes this screen; any other item is reported as not handled.
        return item -> {
            if (item.getItemId() == R.id.menu_make) {
                finish();
                return true;
            } else {
                return false;
            }
        };
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_browse;
    }

    @Override
    protected int toolbarMenu() {
        return R.menu.make_menu;
    }

    @Override
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_white;
    }

    @Override
    protected String toolbarTitle() {
        return "浏览";
    }
}
