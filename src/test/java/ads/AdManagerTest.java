/*
 * Drives AdManager under Robolectric. setUp initialises it with ad features switched on. Each test
 * then puts a placement id into ConfigManager, shows a function ad for it, and checks the callback
 * order recorded in calls. Both cases expect the same init, finish, close sequence, so only the
 * Paper timestamp stored under the id tells a shown ad from a failed load.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.ConfigManager;
import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Holds callback names in arrival order; its toString gives text such as "[init, finish,
     * close]" for the assertions.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        merchant.MerchantServer.ensureStarted();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigManager.adFunStatus = 1;
        AdManager.getInstance().init(activity, null, new AdManager.InitCallback() {
            @Override public void onSuccess() { calls.add("init"); }
            @Override public void onFail() { calls.add("init fail"); }
        });
        // Advancing the main looper by one second lets the init callback land during setUp, so
        // "init" is recorded before any test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void showFuncAd() {
        AdManager.getInstance().showFuncAd(activity, 1, new AdManager.FuncAdListener() {
            @Override public void onFinish() { calls.add("finish"); }
            @Override public void onAdClose() { calls.add("close"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filledFuncAdIsShownThenClosed() {
        ConfigManager.csjChaFullFunId = "func-ad";
        showFuncAd();
        assertEquals("[init, finish, close]", calls.toString());
        // 展示过：记下了该位置的时间
        assertTrue(Paper.book().read("func-ad", 0L) > 0);
    }

    @Test
    public void failedLoadStillClosesFuncAd() {
        // With "x" as the placement id the load is expected to fail. The listener still gets
        // finish and close, and Paper keeps the default 0 for that key.
        ConfigManager.csjChaFullFunId = "x";
        showFuncAd();
        assertEquals("[init, finish, close]", calls.toString());
        assertEquals(0L, (long) Paper.book().read("x", 0L));
    }
}
