/*
 * Loads the merchant config through ConfigManager.loadConfig, then checks the static ConfigManager
 * fields and whether the UserSession member survives. setUp writes sentinel values so a server
 * value (30, login 1) can be told from an untouched one (10, 0, "x"). Before calling load(), each
 * test edits MerchantServer.data() to drop ad_config, change the merchant secret or remove the
 * login and register flags.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserSession;
import io.reactivex.disposables.Disposable;
import merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Before
    public void setUp() {
        MerchantServer.ensureStarted();
        MerchantServer.reset();
        ConfigManager.companyName = "x";
        ConfigManager.adXcpInterval = 10;
        ConfigManager.loginEnabled = 0;
        ConfigManager.registerEnabled = 0;
    }

    // 加载配置，等主线程回调，返回回调收到的数据
    private JsonObject load() throws InterruptedException {
        // One-element arrays let the anonymous callback hand its result to the polling loop below.
        final boolean[] done = {false};
        final JsonObject[] result = {null};
        ConfigManager.loadConfig(new ConfigManager.ConfigCallback() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onConfigLoaded(JsonObject data) {
                result[0] = data;
                done[0] = true;
            }
        });
        // Polls up to 250 times at 20 ms, idling the main looper so a callback posted there runs.
        // assertTrue fails the test if the callback never came.
        for (int i = 0; i < 250 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done[0]);
        return result[0];
    }

    @Test
    public void configLoadsFromServer() throws InterruptedException {
        assertEquals(200, load().get("code").getAsInt());
        assertEquals("你比我猜工作室", ConfigManager.companyName);
        assertEquals(30, ConfigManager.adXcpInterval);
        assertEquals(1, ConfigManager.loginEnabled);
    }

    @Test
    public void missingAdConfigKeepsDefaults() throws InterruptedException {
        MerchantServer.data().getAsJsonObject("config").remove("ad_config");
        // Without ad_config the callback still fires, but with null data, and the interval and
        // login flag keep their setUp values.
        assertNull(load());
        assertEquals(10, ConfigManager.adXcpInterval);
        assertEquals(0, ConfigManager.loginEnabled);
    }

    @Test
    public void refusedRequestKeepsDefaultsAndTheSession() throws InterruptedException {
        // 商户密钥不符：服务器答 401 签名错误；后台没有关闭登录，已登录的会员留着
        signIn();
        // Overwrites the secret MerchantServer holds for merchant key "1". The response still
        // reaches the callback, but the checked fields keep their setUp values.
        MerchantServer.data().getAsJsonObject("merchants").addProperty("1", "other-secret");
        JsonObject json = load();
        assertEquals(401, json.get("code").getAsInt());
        assertEquals("x", ConfigManager.companyName);
        assertEquals(10, ConfigManager.adXcpInterval);
        assertTrue(UserSession.isLogin());
    }

    @Test
    public void loginFlagsDecideWhetherTheSessionStays() throws InterruptedException {
        // 配置里没有登录、注册的开关：会员留着
        signIn();
        JsonObject config = MerchantServer.data().getAsJsonObject("config");
        config.remove("login");
        config.remove("register");
        load();
        // With both flags absent, loginEnabled stays at its setUp value of 0, yet the session is
        // kept. Explicit 0 values, set below, do clear it.
        assertEquals(0, ConfigManager.loginEnabled);
        assertTrue(UserSession.isLogin());

        // 后台关闭了登录及注册：清除会员
        config.addProperty("login", 0);
        config.addProperty("register", 0);
        load();
        assertFalse(UserSession.isLogin());
    }

    /**
     * Saves a minimal member directly, so a session exists without going through the server.
     */
    private static void signIn() {
        UserSession.save(JsonParser.parseString("{\"id\":\"1\",\"vip_type\":\"0\",\"diamonds\":0,\"is_ad_free\":0}").getAsJsonObject());
    }
}
