/*
 * Receives WeChat SDK callbacks. The intent from onCreate or onNewIntent goes to an IWXAPI built
 * with the configured app id, which calls onResp. A pay response becomes a broadcast limited to
 * this app's package, carrying either the ok or the error action, and the activity finishes after
 * any response.
 */
package com.draromex.userlib.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.ConfigManager;

// 微信支付回调页（清单里应用包名下的 wxapi.WXPayEntryActivity 指向它），把结果广播给 VipActivity
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String ACTION_PAY_OK = "com.draromex.userlib.wxapi.WXPayEntryActivity.ACTION_PAY_OK";
    public static final String ACTION_PAY_ERROR = "com.draromex.userlib.wxapi.WXPayEntryActivity.ACTION_PAY_ERROR";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ConfigManager.wechatOpenAppid);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 只发给本应用（VipActivity 的接收器未导出）
            Intent intent = new Intent(resp.errCode == BaseResp.ErrCode.ERR_OK ? ACTION_PAY_OK : ACTION_PAY_ERROR);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        // Finishes for non-pay responses too, so the screen does not stay open.
        finish();
    }
}
