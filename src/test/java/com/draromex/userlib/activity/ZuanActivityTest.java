/*
 * Robolectric tests of the diamond page. setUp registers a fresh member and sets the ad reward
 * values in ConfigManager before ZuanActivity is built. It then waits until the page replaces the
 * session member with one fetched from the server. The tests check that the daily gift and the
 * rewarded video each credit diamonds consistently in UserSession, in the tv_total_count label and
 * on the server. They also check that a restarted page shows the server count and that a share row
 * with a zero count is hidden.
 */
package com.draromex.userlib.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draromex.userlib.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.AdManager;
import app.config.ConfigManager;
import app.user.UserSession;
import merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class ZuanActivityTest {

    private ZuanActivity activity;

    @Before
    public void setUp() throws InterruptedException {
        MerchantServer.ensureStarted();
        MerchantServer.reset();
        SignInActivity.signedIn(SignInActivity.api().register("zuan", "secret1", "secret1", SignInActivity.GROUP).blockingFirst());
        // Worked numbers used below: 50 at sign-up plus adAwardFree 200 gives 250; adding
        // adAwardJili 20 gives 270. adQqFree 0 and adWechatFree 10 drive rowWithNoCountIsHidden.
        ConfigManager.adAwardJili = 20;
        ConfigManager.adAwardFree = 200;
        ConfigManager.adWechatFree = 10;
        ConfigManager.adQqFree = 0;
        ConfigManager.csjJiliId = "jili-ad";
        // This keeps the object reference. The wait below uses !=, so any newly set member object
        // ends it, even one with identical content.
        JsonObject registered = UserSession.getMember();
        activity = Robolectric.buildActivity(ZuanActivity.class).setup().get();
        // 等页面从服务器取回会员
        VipActivityTest.idleUntil(() -> UserSession.getMember() != registered);
    }

    private static String totalCount(ZuanActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_total_count)).getText().toString();
    }

    /**
     * Clicks, then waits until the static diamond count equals the target. It then asserts both
     * the field and the text of the total-count label, so a label that lags the session fails.
     */
    private void clickAndWait(int id, int diamonds) throws InterruptedException {
        activity.findViewById(id).performClick();
        VipActivityTest.idleUntil(() -> UserSession.diamonds == diamonds);
        assertEquals(diamonds, UserSession.diamonds);
        assertEquals(String.valueOf(diamonds), totalCount(activity));
    }

    @Test
    public void rewardedVideoAndDailyGiftAreCredited() throws InterruptedException {
        // 注册送的 50 之上，每日领取当天只能一次
        clickAndWait(R.id.layout_ling, 250);
        // A second claim on the same day is refused with a toast, and the count stays at 250.
        activity.findViewById(R.id.layout_ling).performClick();
        VipActivityTest.idleUntil(() -> "今天已经领取过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今天已经领取过了", ShadowToast.getTextOfLatestToast());
        assertEquals("250", totalCount(activity));
        // The ad manager is initialised with empty callbacks. Advancing the main looper clock by
        // one second lets delayed work posted during init run before the rewarded-video row is
        // clicked.
        AdManager.getInstance().init(activity, null, new AdManager.InitCallback() {
            @Override public void onSuccess() {}
            @Override public void onFail() {}
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 250 plus the 20-diamond rewarded-video award.
        clickAndWait(R.id.layout_jili, 270);
        // Reads member "1" straight from the server to prove the credit was stored there, not only
        // in the local session.
        assertEquals(270, SignInActivity.api().getMemberIndex("1").blockingFirst().getAsJsonObject("data").get("diamonds").getAsInt());
    }

    // 重启后保存的数量已过时：页面显示服务器的数量（新会员注册送的 50）
    @Test
    public void newMemberSeesSignUpRewardAfterRestart() throws InterruptedException {
        // Zeroing the local count stands for a stale saved value; a newly built page must show the
        // server's 50.
        UserSession.diamonds = 0;
        ZuanActivity restarted = Robolectric.buildActivity(ZuanActivity.class).setup().get();
        VipActivityTest.idleUntil(() -> "50".equals(totalCount(restarted)));
        assertEquals("50", totalCount(restarted));
    }

    @Test
    public void rowWithNoCountIsHidden() {
        // The QQ row has a zero count and is gone; the WeChat row has 10 and stays visible.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_share_qq).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_share_wx).getVisibility());
    }
}
