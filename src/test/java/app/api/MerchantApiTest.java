/*
 * Checks that one reportShow call reaches MerchantServer as exactly one ad log carrying the ad id,
 * status, type and the app key as user.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import ads.AdManager;
import app.user.AppKeys;
import merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class MerchantApiTest {

    @Before
    public void setUp() {
        MerchantServer.ensureStarted();
        MerchantServer.reset();
    }

    @Test
    public void adShowIsLogged() throws InterruptedException {
        // Only the second argument is checked in the log, where it becomes ad_id; the first is not
        // asserted.
        AdManager.getInstance().reportShow("5000000", "950000004", "2", "2", null);
        List<Map<String, String>> logs = MerchantServer.adLogs();
        // Polls up to 250 times, idling the main looper and sleeping 20 ms each time (about 5 s),
        // until a log arrives.
        for (int i = 0; i < 250 && logs.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            logs = MerchantServer.adLogs();
        }
        assertEquals(1, logs.size());
        Map<String, String> log = logs.get(0);
        assertEquals("950000004", log.get("ad_id"));
        assertEquals("2", log.get("status"));
        assertEquals("2", log.get("type"));
        assertEquals(AppKeys.getAppKey(), log.get("user"));
    }
}
