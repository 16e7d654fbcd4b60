/*
 * Drives MakingActivity under Robolectric against the IdPhotoApiServer reached through api,
 * checking which bottom panel shows, which previews are fetched, what the skin and clothes
 * requests carry, and which file and app key the forward arrow hands to BrowseActivity. Requests
 * run off the test thread, so each test polls with await on the server's posts and fetched lists
 * before asserting. The post indexes used below assume that opening the screen makes one request.
 */
package com.dalbelor.amprofile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;

import com.dalbelor.amprofile.MyApplication;
import com.dalbelor.amprofile.R;
import com.dalbelor.amprofile.StandInApiTest;
import com.dalbelor.amprofile.bean.ResultBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import stub.IdPhotoApiServer;

public class MakingActivityTest extends StandInApiTest {

    @Test
    public void bottomMenuShowsOnePanelPerChoice() throws Exception {
        MakingActivity activity = openMaking();

        assertPanels(activity, View.VISIBLE, View.GONE, View.GONE);
        activity.rbSkinCare.performClick();
        assertPanels(activity, View.GONE, View.VISIBLE, View.GONE);
        activity.rbClothes.performClick();
        assertPanels(activity, View.GONE, View.GONE, View.VISIBLE);
        activity.rbReplaceBg.performClick();
        assertPanels(activity, View.VISIBLE, View.GONE, View.GONE);
    }

    @Test
    public void eachBackgroundShowsItsPreviewAndForwardBrowsesItsFile() throws Exception {
        MakingActivity activity = openMaking();
        ResultBean result = (ResultBean) activity.getIntent().getSerializableExtra("CHECKBEAN");
        RadioButton[] colours = {activity.rbWhite, activity.rbRed, activity.rbBlueBlack, activity.rbBlack};
        // The server lists colours as blue, white, red, blue-black, black; blue is skipped here,
        // so the radio at array index i-1 maps to preview index i, e.g. rbBlack is preview 4.
        for (int i = 1; i <= colours.length; i++) {
            colours[i - 1].performClick();
            String preview = path(result.getImg_wm_url_list().get(i));
            await(() -> api.fetched.contains(preview));
        }

        // rbBlack was the last colour clicked, so forward must carry file name 4.
        assertBrowses(activity, result.getFile_name().get(4), MyApplication.APP_KEY_MAKING);
    }

    @Test
    public void skinButtonRemakesThePhotoWithTemplateAndLevel() throws Exception {
        MakingActivity activity = openMaking();
        activity.rbSkinCare.performClick();
        activity.seekBar.setProgress(4);
        // The label follows the seek bar, so progress 4 reads "4级".
        assertEquals("4级", activity.maxLevel.getText().toString());
        activity.btnSkin.performClick();
        // No clothes template has been picked yet, so the server rejects this second post and its
        // error text shows as a toast.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("no clothes template", ShadowToast.getTextOfLatestToast());

        clickClothes(activity, 0, 1);
        // Post 3 is the clothes pick; the earlier failed skin request was post 2.
        awaitRemade(3);
        activity.btnSkin.performClick();
        // Post 4 is the skin remake, sent once a template is chosen.
        JsonObject body = awaitRemade(4).body();

        assertEquals(MyApplication.APP_KEY_TAILORING, body.get("app_key").getAsString());
        assertEquals(101, body.get("spec_id").getAsInt());
        assertEquals("bs_clothes1", body.get("clothes").getAsString());
        assertEquals(4, body.get("fair_level").getAsInt());
        byte[] photo = Files.readAllBytes(Paths.get(activity.getIntent().getStringExtra("IMGPATH")));
        // The Base64 must match the file at IMGPATH, so the remake starts from that photo rather
        // than a previous result.
        assertEquals(Base64.getEncoder().encodeToString(photo), body.get("file").getAsString());
        // After a tailoring remake, forward browses the remake's first final_pic_name under the
        // tailoring key.
        assertBrowses(activity, strings(api.posts.get(3).reply(), "final_pic_name").get(0), MyApplication.APP_KEY_TAILORING);
    }

    @Test
    public void clothesPagesRemakeThePhotoWithOrWithoutClothes() throws Exception {
        MakingActivity activity = openMaking();
        activity.seekBar.setProgress(3);
        assertReadsTheReplyOffTheMainThread(() -> clickClothes(activity, 2, 1));
        IdPhotoApiServer.Post clothes = api.posts.get(1);
        assertEquals("/api/cut_change_clothes", clothes.path());
        assertEquals("bs_clothes0", clothes.body().get("clothes").getAsString());

        // Item 0 on a clothes page means no clothes, so the photo goes back through cut_check_pic
        // with the making key.
        assertReadsTheReplyOffTheMainThread(() -> clickClothes(activity, 2, 0));
        IdPhotoApiServer.Post none = api.posts.get(2);
        assertEquals("/api/cut_check_pic", none.path());
        assertEquals(MyApplication.APP_KEY_MAKING, none.body().get("app_key").getAsString());
        // The skin settings travel along: is_fair 1 and fair_level 3 from the seek bar set above.
        assertEquals(1, none.body().get("is_fair").getAsInt());
        assertEquals(3, none.body().get("fair_level").getAsInt());
    }

    @Test
    public void colourMissingFromTheRepliesBrowsesNoFile() throws Exception {
        // With three colours the reply lists hold indices 0 to 2 only, so rbBlack's index 4 has no
        // file and forward carries an empty name.
        api.colours = 3;
        MakingActivity activity = openMaking();
        activity.rbBlack.performClick();
        assertBrowses(activity, "", MyApplication.APP_KEY_MAKING);

        clickClothes(activity, 0, 1);
        // The dialog closing marks the request as finished before forward is checked.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertBrowses(activity, "", MyApplication.APP_KEY_TAILORING);
        clickClothes(activity, 0, 0);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Three posts in all: one from opening, the clothes pick and the no-clothes pick.
        assertEquals(3, api.posts.size());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        MakingActivity activity = openMaking();
        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Clicks item of the clothes page through its tab. */
    private static void clickClothes(MakingActivity activity, int page, int item) {
        activity.rbClothes.performClick();
        activity.mTab.getChildAt(page).performClick();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>"; the
        // fragment attaches only after the pager turns, hence the wait.
        String tag = "android:switcher:" + R.id.clothesPager + ":" + page;
        await(() -> fragments.findFragmentByTag(tag) != null);
        ListView list = (ListView) fragments.findFragmentByTag(tag).getView();
        // A null view and id 0 are enough to fire the list's item click listener.
        list.performItemClick(null, item, 0);
    }

    /** Waits for the count-th request and for the first preview of its reply to be shown. */
    private IdPhotoApiServer.Post awaitRemade(int count) {
        await(() -> api.posts.size() >= count);
        IdPhotoApiServer.Post post = api.posts.get(count - 1);
        // cut_check_pic replies nest the URLs under "result" as img_wm_url_list;
        // cut_change_clothes puts wm_pic_url at the top level.
        JsonObject reply = post.reply().has("result") ? post.reply().getAsJsonObject("result") : post.reply();
        String preview = path(strings(reply, reply.has("wm_pic_url") ? "wm_pic_url" : "img_wm_url_list").get(0));
        await(() -> api.fetched.contains(preview));
        return post;
    }

    private static void assertBrowses(MakingActivity activity, String fileName, String appKey) {
        activity.ivForward.performClick();
        // This pops the intent the click started, so each call checks a fresh start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(fileName, intent.getStringExtra("FILE_NAME"));
        assertEquals(appKey, intent.getStringExtra("APP_KEY"));
    }

    private static void assertPanels(MakingActivity activity, int replace, int skin, int clothes) {
        assertEquals(replace, activity.replaceView.getVisibility());
        assertEquals(skin, activity.skinView.getVisibility());
        assertEquals(clothes, activity.clothesView.getVisibility());
    }
}
