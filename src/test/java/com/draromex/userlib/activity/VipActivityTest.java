/*
 * Robolectric tests of the VIP purchase flow. Each test registers a fresh member through
 * SignInActivity, opens the VIP page from MainActivity, picks the second of three products and
 * pays with Alipay. The unpaid test expects a failure toast and no result dialog. The paid test
 * makes PayTask report success and adds a Retrofit response listener that marks the created order
 * paid on MerchantServer; it then expects PayResultDialog, VIP status and a finishing page.
 * tearDown restores both hooks because they sit on static or singleton state that later tests
 * share.
 */
package com.draromex.userlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.draromex.userlib.R;
import com.draromex.userlib.dialog.PayResultDialog;
import com.elrera.nibiwocai.MainActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.api.RetrofitClient;
import app.user.UserSession;
import merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Before
    public void setUp() {
        // The server is started and reset before registration, so the member created below is the
        // only one this test relies on.
        MerchantServer.ensureStarted();
        MerchantServer.reset();
        // blockingFirst waits for the register call, so the session is signed in before any
        // activity is built.
        SignInActivity.signedIn(SignInActivity.api().register("vip", "secret1", "secret1", SignInActivity.GROUP).blockingFirst());
    }

    @After
    public void tearDown() {
        // The paid answer and the response listener outlive the test, so a test that leaves them
        // set would change the outcome of the next one.
        PayTask.answerPaid(false);
        RetrofitClient.getInstance().setListener(null);
    }

    /**
     * Polls at most 250 rounds; each round idles the main looper and then sleeps 20 ms, which is
     * about 5 seconds plus idle time. It returns silently on timeout, so callers assert the
     * condition afterwards. Sleeping gives background network threads time to post their results,
     * and idling runs those results on the main thread.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // 从首页进会员页，选第二个商品，用支付宝付
    private VipActivity payByAlipay() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the VIP intent instead of launching it, so the next line takes that
        // intent and builds VipActivity from it by hand.
        main.findViewById(com.elrera.nibiwocai.R.id.iv_vip).performClick();
        VipActivity activity = Robolectric.buildActivity(VipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView products = activity.findViewById(R.id.rv_good);
        // The product list fills asynchronously from the server; three products are expected.
        idleUntil(() -> products.getAdapter().getItemCount() == 3);
        assertEquals(3, products.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the test
        // scrolls to it and waits before clicking the second product.
        products.scrollToPosition(1);
        idleUntil(() -> products.findViewHolderForAdapterPosition(1) != null);
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        // layout_zfb selects Alipay as the payment method.
        activity.findViewById(R.id.layout_zfb).performClick();
        return activity;
    }

    @Test
    public void unpaidAlipayLeavesMemberNonVip() throws InterruptedException {
        payByAlipay();
        // PayTask reports unpaid here, which is the state tearDown restores after the paid test.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // getLatestDialog may return null, and instanceof is false for null, so this also passes
        // when no dialog was shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayResultDialog);
        assertFalse(UserSession.isVip());
    }

    @Test
    public void paidAlipayShowsResultAndMemberTurnsVip() throws InterruptedException {
        PayTask.answerPaid(true);
        // 支付参数发出后，把其中的订单标记为已付款
        RetrofitClient.getInstance().setListener(response -> {
            if (response.request().url().encodedPath().endsWith("common/pay/create")) {
                try {
                    String config = JsonParser.parseString(response.peekBody(4096).string())
                            .getAsJsonObject().getAsJsonObject("data").get("config").getAsString();
                    MerchantServer.markPaid(config.replaceFirst(".*out_trade_no=([^&]*).*", "$1"));
                } catch (java.io.IOException e) {
                    // The listener lambda cannot throw a checked IOException, so it is wrapped.
                    throw new RuntimeException(e);
                }
            }
        });
        VipActivity activity = payByAlipay();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayResultDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayResultDialog);
        // tv_agree dismisses the result dialog; the page is then expected to finish with the
        // session marked VIP.
        dialog.findViewById(R.id.tv_agree).performClick();
        idleUntil(activity::isFinishing);
        assertTrue(UserSession.isVip());
        assertTrue(activity.isFinishing());
    }
}
