/*
 * Plays the tilt guessing game under Robolectric. start() goes through CaiciTimeActivity to launch
 * CaiciActivity with a 3-second round. step() then moves RxJava's computation timers, which setUp
 * swaps for a TestScheduler, forward together with the main looper in 50 ms slices. Answers come
 * from accelerometer events built by tilt() or from a volume key, and results are read as the
 * texts of the latest dialog.
 */
package com.draromex.caicilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draromex.userlib.activity.SignInActivity;
import com.draromex.userlib.activity.ZuanActivity;
import com.elrera.nibiwocai.CaiciTimeActivity;
import com.elrera.nibiwocai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.ConfigManager;
import app.user.UserSession;
import io.reactivex.plugins.RxJavaPlugins;
import settings.AppSettings;
import io.reactivex.schedulers.TestScheduler;
import merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class CaiciActivityTest {
    private final TestScheduler timers = new TestScheduler();
    private CaiciActivity activity;

    @Before
    public void setUp() {
        MerchantServer.ensureStarted();
        MerchantServer.reset();
        UserSession.clear();
        AppSettings.setNeedsCamera(false);
        AppSettings.setNeedsMicrophone(false);
        // Until tearDown resets the plugins, every computation scheduler the game asks for is this
        // TestScheduler, so countdowns move only inside step().
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void singleRoundCountsTwoRight() {
        start("2", 1);
        untilRunning();
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        // The three 600 ms steps stay inside the 3-second round. untilDialog then keeps stepping
        // until the result dialog shows, where two of the three inputs must have counted.
        step(600);
        tilt(-9.8f);
        tilt(0);
        step(600);
        tilt(9.8f);
        step(600);
        untilDialog();
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("答对2题"));
    }

    @Test
    public void twoPlayersEndOnTheWinner() {
        start("1", 2);
        untilRunning();
        tilt(-9.8f);
        tilt(0);
        step(600);
        // On player 1's result dialog, tv_next hands the round to player 2. On player 2's dialog
        // it shows the final one, which must name player 2 for two face-down tilts against one.
        untilDialog().findViewById(R.id.tv_next).performClick();
        untilRunning();
        tilt(-9.8f);
        tilt(0);
        step(600);
        tilt(-9.8f);
        step(600);
        untilDialog().findViewById(R.id.tv_next).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("玩家2胜利"));
    }

    @Test
    public void replayRefusedForTooFewDiamonds() {
        ConfigManager.loginEnabled = 1;
        ConfigManager.adAwardJili = 20;
        // Turns login on, then registers and signs in a fresh account. Type 2 then deducts the
        // whole balance, so the replay cannot be paid for.
        SignInActivity.signedIn(SignInActivity.api().register("player" + System.nanoTime() % 100000, "123456", "123456", SignInActivity.GROUP).blockingFirst());
        // 花光注册送的钻石
        SignInActivity.api().rechargeMember(2, UserSession.diamonds, "", "Int").blockingFirst();
        start("3", 1);
        untilRunning();
        untilDialog().findViewById(R.id.tv_again).performClick();
        // Confirming the replay with tv_use while holding no diamonds is expected to start
        // ZuanActivity. The loop polls up to 200 slices for it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_use).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            step(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ZuanActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedWordsRequestShowsToast() {
        start("999", 1);
        // The loop stops at the first toast, so any earlier toast would be the one compared.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) step(50);
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
    }

    // 从选时长页开局
    private void start(String id, int players) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaiciTimeActivity.class).putExtra("id", id);
        CaiciTimeActivity time = Robolectric.buildActivity(CaiciTimeActivity.class, intent).setup().get();
        time.findViewById(players == 1 ? R.id.tv_dan : R.id.tv_duo).performClick();
        time.findViewById(R.id.iv_start).performClick();
        // Setting seconds to 3 replaces the duration the time page put in the intent, keeping each
        // round to a few steps.
        Intent game = shadowOf(time).getNextStartedActivity().putExtra("seconds", 3);
        activity = Robolectric.buildActivity(CaiciActivity.class, game).setup().get();
    }

    private void step(long ms) {
        // Each slice advances both clocks by 50 ms so they stay in step, and the 5 ms sleep lets
        // background work such as network replies land. step(600) runs 12 slices, and step(70)
        // rounds up to 2.
        for (long t = 0; t < ms; t += 50) {
            timers.advanceTimeBy(50, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void untilRunning() {
        // Waits up to 400 slices (20 s of simulated time) for the words to load and the game to
        // start.
        for (int i = 0; i < 400 && !activity.isGameRunning(); i++) step(50);
        assertTrue(activity.isGameRunning());
    }

    private Dialog untilDialog() {
        Dialog shown = ShadowDialog.getLatestDialog();
        // Returns the latest dialog once it is showing. After 400 slices it may still return null
        // or a hidden dialog.
        for (int i = 0; i < 400 && (shown == null || !shown.isShowing()); i++) {
            step(50);
            shown = ShadowDialog.getLatestDialog();
        }
        return shown;
    }

    // 倾斜手机：z 为负是屏幕朝下
    private void tilt(float z) {
        // At z 0 the 9.8 moves to x, so every event carries a gravity-sized reading.
        SensorEvent event = SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
                new float[]{z == 0 ? 9.8f : 0, 0, z}).build();
        shadowOf((SensorManager) activity.getSystemService(android.content.Context.SENSOR_SERVICE)).sendSensorEventToListeners(event);
    }

    static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
