package com.dalbelor.amprofile.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bhkj.data.model.TabContentBean;
import com.dalbelor.amprofile.bean.ResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MakingActivityTest {

    @Test
    public void bottomMenuShowsOnePanelPerChoice() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> urls = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            urls.add("http://127.0.0.1:9/make_pic/testing/" + i + ".png");
            names.add(i + ".png");
        }
        ResultBean bean = new ResultBean();
        bean.setImg_wm_url_list(urls);
        bean.setFile_name(names);
        MakingActivity.start(caller, new TabContentBean(101), bean, "/nowhere");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MakingActivity activity = Robolectric.buildActivity(MakingActivity.class, intent).setup().get();

        assertPanels(activity, View.VISIBLE, View.GONE, View.GONE);
        activity.rbSkinCare.performClick();
        assertPanels(activity, View.GONE, View.VISIBLE, View.GONE);
        activity.rbClothes.performClick();
        assertPanels(activity, View.GONE, View.GONE, View.VISIBLE);
        activity.rbReplaceBg.performClick();
        assertPanels(activity, View.VISIBLE, View.GONE, View.GONE);
    }

    private static void assertPanels(MakingActivity activity, int replace, int skin, int clothes) {
        assertEquals(replace, activity.replaceView.getVisibility());
        assertEquals(skin, activity.skinView.getVisibility());
        assertEquals(clothes, activity.clothesView.getVisibility());
    }
}
