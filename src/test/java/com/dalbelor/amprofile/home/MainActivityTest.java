/*
 * Drives MainActivity from the pick to the screen it opens, against the local API server. The
 * first test checks what was sent and what reached MakingActivity's Intent. The second checks that
 * a server error appears as a toast and that a cancelled pick sends nothing.
 */
package com.dalbelor.amprofile.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.bhkj.data.model.TabContentBean;
import com.dalbelor.amprofile.MyApplication;
import com.dalbelor.amprofile.R;
import com.dalbelor.amprofile.StandInApiTest;
import com.dalbelor.amprofile.bean.ResultBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: the launcher, a picked photo and the editing screen that it opens.
 */
public class MainActivityTest extends StandInApiTest {

    @Test
    public void pickedPhotoIsMadeAndOpensTheEditingScreen() throws Exception {
        Uri photo = photo(true);
        Intent intent = shadowOf(pick(photo)).getNextStartedActivity();

        // Post 0 is the only call the pick makes, the cut_check_pic request.
        assertEquals(MyApplication.APP_KEY_MAKING, api.posts.get(0).body().get("app_key").getAsString());
        // 101 is MainActivity's SPEC_ID, carried in the TabContentBean.
        assertEquals(101, ((TabContentBean) intent.getSerializableExtra("specifications")).getSpecId());
        String path = intent.getStringExtra("IMGPATH");
        // The path passed on is the cache copy, and it must match the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get(photo.getPath())), Files.readAllBytes(Paths.get(path)));
        ResultBean result = (ResultBean) intent.getSerializableExtra("CHECKBEAN");
        // The result's file names must be the ones in the server's reply, showing the reply
        // reached the Intent unchanged.
        assertEquals(strings(api.posts.get(0).reply().getAsJsonObject("result"), "file_name"), result.getFile_name());

        MakingActivity making = start(MakingActivity.class, intent);
        String first = path(result.getImg_wm_url_list().get(0));
        // The screen has to fetch the first URL from img_wm_url_list from the server and show it.
        await(() -> api.fetched.contains(first) && making.ivImg.getDrawable() != null);
        assertEquals("2级", making.maxLevel.getText().toString());
        assertEquals(3, making.mTab.getChildCount());
        assertEquals("女装", ((TextView) making.mTab.getChildAt(0)).getText().toString());
        assertEquals("男装", ((TextView) making.mTab.getChildAt(2)).getText().toString());
    }

    @Test
    public void serverErrorShowsAsToastAndCancelledPickDoesNothing() throws Exception {
        MainActivity main = pick(photo(false));
        // The picked bytes are not an image, so the server's error text becomes the toast and no
        // screen opens.
        assertEquals("file is not an image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.btnPick).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A cancel delivers null data, so the post count must stay at the one from the first pick.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        // Running queued main-thread work first makes sure any request the cancel might have
        // caused would already be counted.
        shadowOf(main.getMainLooper()).idle();
        assertEquals(1, api.posts.size());
    }
}
