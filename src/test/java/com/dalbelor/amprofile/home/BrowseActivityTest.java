/*
 * Reaches BrowseActivity the way the app does: pick, make, then forward from MakingActivity, all
 * against the local API server. The tests cover the print request and both images, the
 * unknown-file error, saving with and without external storage, and both toolbar exits.
 */
package com.dalbelor.amprofile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.dalbelor.amprofile.MyApplication;
import com.dalbelor.amprofile.R;
import com.dalbelor.amprofile.StandInApiTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BrowseActivityTest extends StandInApiTest {

    @Test
    public void showsThePrintPhotoAndSheetOfItsFile() throws Exception {
        BrowseActivity browse = openBrowse();
        // Post 0 is the make call sent by the pick, so post 1 is BrowseActivity's own request.
        JsonObject asked = api.posts.get(1).body();
        String fileName = browse.getIntent().getStringExtra("FILE_NAME");
        assertEquals(fileName, asked.get("file_name").getAsString());
        assertEquals(MyApplication.APP_KEY_MAKING, asked.get("app_key").getAsString());
        await(() -> browse.ivPrintImg.getDrawable() != null && browse.ivTypography.getDrawable() != null);

        // Only the Intent is queued here. The next line starts it while the server holds back the
        // reply body.
        BrowseActivity.startActivity(browse, "unknown.jpg", MyApplication.APP_KEY_MAKING);
        assertReadsTheReplyOffTheMainThread(() -> start(BrowseActivity.class, shadowOf(browse).getNextStartedActivity()));
        // The expected text joins the making key's value, testing, with the requested file name.
        assertEquals("no such file: testing/unknown.jpg", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveStoresBothPhotosInTheAlbumOnlyWithStorage() throws Exception {
        BrowseActivity browse = openBrowse();
        // With storage reported as removed, the save must only show a toast and leave the screen
        // open.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        browse.save.performClick();
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("没有找到SD卡", ShadowToast.getTextOfLatestToast());
        assertFalse(browse.isFinishing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        browse.save.performClick();
        await(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(browse.isFinishing());
        // A successful save inserts one image for the print photo and one for the typography
        // sheet, so there are exactly two inserts.
        assertEquals(2, shadowOf(browse.getContentResolver()).getInsertStatements().stream()
                .filter(insert -> insert.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)).count());
    }

    @Test
    public void toolbarIsTitledAndItsMakeItemAndBackIconClose() throws Exception {
        BrowseActivity browse = openBrowse();
        Toolbar toolbar = browse.getToolbar();
        assertEquals("浏览", toolbar.getTitle().toString());
        // The make menu item closes the screen.
        toolbar.getMenu().performIdentifierAction(R.id.menu_make, 0);
        assertTrue(browse.isFinishing());

        // The first screen is already finishing, so the back icon is tried on a new one started
        // from the same Intent.
        BrowseActivity again = start(BrowseActivity.class, browse.getIntent());
        for (int i = 0; i < again.getToolbar().getChildCount(); i++) {
            View child = again.getToolbar().getChildAt(i);
            // The navigation icon is not looked up by id. Clicking every ImageButton child of the
            // toolbar reaches it.
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(again.isFinishing());
    }
}
