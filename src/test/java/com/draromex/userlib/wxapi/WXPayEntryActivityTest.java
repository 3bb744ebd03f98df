/*
 * Robolectric test of the WeChat pay return path. It packs a successful PayResp through the SDK's
 * own MMessageActV2 channel, takes the intent that channel starts and builds WXPayEntryActivity
 * from it. It then expects the entry activity to finish and a PayResultDialog to be the latest
 * dialog. A VipActivity is set up before the response is delivered.
 */
package com.draromex.userlib.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.draromex.userlib.activity.VipActivity;
import com.draromex.userlib.dialog.PayResultDialog;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void wechatPaySuccessShowsVipPayResult() {
        // The server is started but not reset, since this test registers no member.
        merchant.MerchantServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(VipActivity.class).setup();

        // 微信回到应用时发来的支付成功结果（由微信 SDK 自己的通道打包）
        PayResp resp = new PayResp();
        // ERR_OK marks the response as a successful payment.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The channel addresses the entry activity by package and by the class name package +
        // ".wxapi.WXPayEntryActivity".
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        // toBundle writes the response fields into the bundle that travels with the intent.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.content = "weixin://pay";
        // send starts an activity through the application; Robolectric records it, and the next
        // line retrieves the resulting intent.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        // Idling runs the work the entry activity posts before the test checks that it has
        // finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayResultDialog);
    }
}
