/*
 * Checks that UserSession.save persists the member and that load() restores the login, VIP,
 * ad-free and diamonds state from it. After clear(), load() finds nothing and the api key is
 * emptied.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    // load() 即重启后类初始化时的取回
    @Test
    public void keptAcrossReloadUntilCleared() {
        UserSession.save(JsonParser.parseString("{\"id\":\"1\",\"nickname\":\"小明\",\"vip_type\":\"100\","
                + "\"diamonds\":30,\"is_ad_free\":0}").getAsJsonObject());
        AppKeys.setApiKey("token-1");
        // Overwrites the in-memory fields, so the asserts after load() prove the values were read
        // back from storage.
        UserSession.vipType = "0";
        UserSession.diamonds = 0;

        UserSession.load();
        assertTrue(UserSession.isLogin());
        // vip_type "100" counts as VIP, and isAdFree reports true even though is_ad_free is 0.
        assertTrue(UserSession.isVip());
        assertTrue(UserSession.isAdFree());
        assertEquals(30, UserSession.diamonds);
        assertEquals("小明", UserSession.getMember().get("nickname").getAsString());

        UserSession.clear();
        UserSession.load();
        assertFalse(UserSession.isLogin());
        assertFalse(UserSession.isVip());
        assertEquals(0, UserSession.diamonds);
        assertEquals("", AppKeys.getApiKey());
    }
}
