/*
 * Runs the whole start-up flow. A picked image is copied into the cache and sent Base64-encoded to
 * the cut_check_pic call with SPEC_ID and the making key. A reply coded 200 opens MakingActivity
 * with the spec, the result and the local path. Any other reply shows the server's error as a
 * toast. The progress dialog stays up from the send until the reply or a failure.
 */
package com.dalbelor.amprofile.home;

import android.content.Intent;
import android.util.Log;

import com.bhkj.common.util.GsonUtils;
import com.bhkj.data.model.TabContentBean;
import com.dalbelor.amprofile.MyApplication;
import com.dalbelor.amprofile.R;
import com.dalbelor.amprofile.base.BaseActivity;
import com.dalbelor.amprofile.bean.MakingJsonBean;
import com.dalbelor.amprofile.bean.SkinResponse;
import com.dalbelor.amprofile.util.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: the user picks a photo, the ID-photo API makes it, and MakingActivity edits the result.
 */
public class MainActivity extends BaseActivity {

    /**
     * This request code is how onActivityResult tells the pick apart from other results.
     */
    private static final int PICK_PHOTO = 1;
    /**
     * The ID-photo specification that the photo is made to, as in the beans' comments.
     */
    private static final int SPEC_ID = 101;

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.btnPick).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no data, ends here without sending anything.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The app passes photos around by path, so the picked one is copied into the cache.
        File photo = new File(getCacheDir(), "photo");
        // Every pick copies to the same cache file and replaces the last one, so only one picked
        // photo exists at a time.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // When the copy fails, the exception's message is shown and no request is sent.
            showToast(e.getMessage());
            return;
        }
        make(photo.getPath());
    }

    private void make(String path) {
        // The image is read and encoded on the UI thread before the dialog appears.
        String json = GsonUtils.fromObject(new MakingJsonBean(ImageUtil.imageToBase64(path), SPEC_ID, MyApplication.APP_KEY_MAKING, 0, 2));
        showDialog();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // API_HOST is read at call time, so a host assigned before the pick is the one used.
        Request request = new Request.Builder().url(MyApplication.API_HOST + "/api/cut_check_pic").post(requestBody).build();
        MyApplication.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on its own thread, so the dismiss has to be posted to the UI
                // thread. A network failure shows no message.
                runOnUiThread(() -> hideDialog());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Read here, off the UI thread; a failed read ends as a failed call.
                String str;
                try {
                    // The whole body is read while still on OkHttp's thread, so the UI thread
                    // never blocks on the network.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                Log.i("json", str);
                runOnUiThread(() -> {
                    hideDialog();
                    try {
                        JSONObject object = new JSONObject(str);
                        // On Android, org.json's getString turns a number into text, so both 200
                        // and "200" in the reply match.
                        if ("200".equals(object.getString("code"))) {
                            SkinResponse bean = GsonUtils.toObject(str, SkinResponse.class);
                            MakingActivity.start(MainActivity.this, new TabContentBean(SPEC_ID), bean.getResult(), path);
                        } else {
                            // If the reply has no error key, getString throws. The exception is
                            // only printed, and the dialog is already hidden.
                            showToast(object.getString("error"));
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON ends here with no toast and no new screen.
                        e.printStackTrace();
                    }
                });
            }
        });
    }
}
