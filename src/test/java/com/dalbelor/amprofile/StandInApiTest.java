package com.dalbelor.amprofile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalbelor.amprofile.home.BrowseActivity;
import com.dalbelor.amprofile.home.MainActivity;
import com.dalbelor.amprofile.home.MakingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stub.IdPhotoApiServer;

/**
 * Runs the app against the stand-in of the ID-photo API, from its launcher on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInApiTest {

    protected IdPhotoApiServer api;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startApi() throws IOException {
        api = new IdPhotoApiServer();
        MyApplication.API_HOST = api.url();
    }

    @After
    public void stopApi() {
        // EventBus and Glide outlive a test: close its screens so that none of them answers later.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        Glide.tearDown();
        api.stop();
    }

    /** Runs the main thread until done holds, for ten seconds at most. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(1_000_000);
        }
    }

    /**
     * Runs request while the API holds its reply's body, and checks that the screen waits for the
     * body off its main thread, its dialog up, and takes the reply once it comes.
     */
    protected void assertReadsTheReplyOffTheMainThread(Runnable request) {
        int count = api.posts.size() + 1;
        api.bodies = new CountDownLatch(1);
        request.run();
        await(() -> api.posts.size() == count);
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        api.bodies.countDown();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** A file to pick: a small PNG, or other bytes. */
    protected static Uri photo(boolean image) throws IOException {
        File file = File.createTempFile("photo", ".png");
        if (image) {
            ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        } else {
            Files.writeString(file.toPath(), "no photo");
        }
        return Uri.fromFile(file);
    }

    /** The launcher after the user picked the file at uri and the API answered. */
    protected MainActivity pick(Uri uri) {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.btnPick).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        await(() -> shadowOf(main).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return main;
    }

    /** MakingActivity as the launcher opens it for a picked photo. */
    protected MakingActivity openMaking() throws IOException {
        return start(MakingActivity.class, shadowOf(pick(photo(true))).getNextStartedActivity());
    }

    /** BrowseActivity as MakingActivity's forward opens it, its print photos shown. */
    protected BrowseActivity openBrowse() throws IOException {
        MakingActivity making = openMaking();
        making.findViewById(R.id.ivForward).performClick();
        BrowseActivity browse = start(BrowseActivity.class, shadowOf(making).getNextStartedActivity());
        await(() -> api.fetched.stream().filter(path -> path.startsWith("/print/") || path.startsWith("/typography/")).count() >= 2);
        return browse;
    }

    /** A list of strings in a reply of the stand-in. */
    protected static List<String> strings(JsonObject reply, String field) {
        return new Gson().fromJson(reply.get(field), new TypeToken<List<String>>() { }.getType());
    }

    /** The path of a URL that the stand-in handed out. */
    protected String path(String url) {
        return url.substring(api.url().length());
    }
}
