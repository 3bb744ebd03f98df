/*
 * Calls MemberApi through SignInActivity.api() against MerchantServer, and setUp registers amy
 * after a reset. The tests sign in and check two things: that the member index returns the same
 * member as the session, and that a deduction larger than the balance is refused without changing
 * the balance.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.draromex.userlib.activity.SignInActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserSession;
import merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class MemberApiTest {

    private MemberApi api;

    @Before
    public void setUp() {
        MerchantServer.ensureStarted();
        MerchantServer.reset();
        api = SignInActivity.api();
        // blockingFirst waits for the reply, so the account exists before any test signs in.
        api.register("amy", "secret1", "secret1", SignInActivity.GROUP).blockingFirst();
    }

    // 登录后保存令牌和会员，再读回的是同一会员
    private void signIn() {
        JsonObject json = api.login("amy", "secret1", SignInActivity.GROUP).blockingFirst();
        assertEquals(200, json.get("code").getAsInt());
        SignInActivity.signedIn(json);
    }

    @Test
    public void signedInMemberReadsBack() {
        signIn();
        JsonObject json = api.getMemberIndex("1").blockingFirst();
        assertEquals(200, json.get("code").getAsInt());
        JsonObject member = json.get("data").getAsJsonObject();
        assertEquals("amy", member.get("username").getAsString());
        assertEquals(UserSession.getMember().get("id").getAsString(), member.get("id").getAsString());
    }

    @Test
    public void rechargeIsRefusedForTooFewDiamonds() {
        signIn();
        // data echoes the signed change: +20 here and -70 for the later deduction. Type 2 with 80
        // exceeds the 70 held (50 from registering plus these 20), so the server answers 422.
        assertEquals(20, api.rechargeMember(1, 20, "", "Int").blockingFirst().get("data").getAsInt());
        JsonObject json = api.rechargeMember(2, 80, "", "Int").blockingFirst();
        assertEquals(422, json.get("code").getAsInt());
        assertEquals("钻石不足", json.get("message").getAsString());
        // 没扣：注册送的 50 加 20，还能扣 70
        assertEquals(-70, api.rechargeMember(2, 70, "", "Int").blockingFirst().get("data").getAsInt());
    }
}
