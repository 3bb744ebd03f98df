package com.draromex.userlib.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draromex.userlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ads.AdManager;
import app.config.ConfigManager;
import app.user.UserSession;
import merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class ZuanActivityTest {

    private ZuanActivity activity;

    @Before
    public void setUp() {
        MerchantServer.ensureStarted();
        MerchantServer.reset();
        SignInActivity.signedIn(SignInActivity.api().register("zuan", "secret1", "secret1", SignInActivity.GROUP).blockingFirst());
        ConfigManager.adAwardJili = 20;
        ConfigManager.adAwardFree = 200;
        ConfigManager.adWechatFree = 10;
        ConfigManager.adQqFree = 0;
        ConfigManager.csjJiliId = "jili-ad";
        activity = Robolectric.buildActivity(ZuanActivity.class).setup().get();
    }

    private void clickAndWait(int id, int diamonds) throws InterruptedException {
        activity.findViewById(id).performClick();
        VipActivityTest.idleUntil(() -> UserSession.diamonds == diamonds);
        assertEquals(diamonds, UserSession.diamonds);
        assertEquals(String.valueOf(diamonds), ((TextView) activity.findViewById(R.id.tv_total_count)).getText().toString());
    }

    @Test
    public void rewardedVideoAndDailyGiftAreCredited() throws InterruptedException {
        clickAndWait(R.id.layout_ling, 200);
        AdManager.getInstance().init(activity, null, new AdManager.InitCallback() {
            @Override public void onSuccess() {}
            @Override public void onFail() {}
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickAndWait(R.id.layout_jili, 220);
        assertEquals(220, SignInActivity.api().getMemberIndex("1").blockingFirst().getAsJsonObject("data").get("diamonds").getAsInt());
    }

    @Test
    public void rowWithNoCountIsHidden() {
        assertEquals(View.GONE, activity.findViewById(R.id.layout_share_qq).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_share_wx).getVisibility());
    }
}
