/*
 * Drives the app under Robolectric from the splash screen to the main screen's game list, using
 * the local merchant server, and prints each screen's visible text. The test steps the splash
 * activity until it starts another activity, then builds MainActivity from that intent. It steps
 * again until the game RecyclerView's adapter has items, and then until each row's cover image has
 * a drawable. It checks that the server recorded at least one device log, that there is one row
 * per game in the server data, and that every shown cover is loaded.
 */
package com.elrera.nibiwocai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import merchant.MerchantServer;

/**
 * 应用的启动（README 的启动命令）：从启动页一直走到首页的游戏列表，打印经过的页面及其可见文字
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void reachesTheGameList() {
        // Started before any activity exists, so requests made during setup find the server
        // listening. A second call does nothing while the server field is set.
        MerchantServer.ensureStarted();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        Intent next = null;
        // Allows the splash up to 400 steps, 20 s of looper time, to start its next activity. The
        // loop stops at the first intent it sees.
        for (int i = 0; i < 400 && next == null; i++) {
            step();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The splash phase must have reached the log/index endpoint at least once.
        assertFalse(MerchantServer.deviceLogs().isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView games = main.findViewById(R.id.rv_ci);
        for (int i = 0; i < 400 && games.getAdapter().getItemCount() == 0; i++) step();
        // One more step after the adapter fills, so the list can lay out and attach its row views
        // before they are counted.
        step();
        print(main);
        // print has laid the window out at 1080×1920, so the child count is the number of rows
        // attached in that area. It is compared with the length of the server's games array.
        assertEquals(MerchantServer.data().getAsJsonArray("games").size(), games.getChildCount());
        // 每个游戏都显示了封面
        for (int n = 0; n < games.getChildCount(); n++) {
            ImageView cover = games.getChildAt(n).findViewById(R.id.iv_image);
            // Covers load asynchronously, so each one gets its own budget of up to 400 steps.
            for (int i = 0; i < 400 && cover.getDrawable() == null; i++) step();
            assertNotNull(cover.getDrawable());
        }
    }

    /**
     * Advances the app by one tick. Looper time moves forward, and other threads get real time to
     * run.
     */
    private static void step() {
        // Runs every main-looper task due within the next 50 ms of looper time.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        try {
            // A short real pause, so work on other threads, such as HTTP calls to the server, can
            // finish and post back to the main looper.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at a fixed 1080×1920, so views have sizes and lists
        // create their rows before the text walk.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print(root);
    }

    // 可见的文字，图片则取其描述
    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A TextView gives its text, and any other view gives its content description.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (text != null && text.length() > 0) System.out.println("   " + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
