/*
 * Handles callbacks from the WeChat OpenSDK. onCreate and onNewIntent pass the intent to an IWXAPI
 * built with ConfigManager.wechatOpenAppid, which dispatches it to onReq or onResp on this
 * activity. A successful SendAuth response has its code sent through request with
 * api().thirdPartyWechat(code, GROUP); the callback hands the returned json to signedIn and then
 * finishes. Any other response finishes at once.
 */
package com.elrera.nibiwocai.wxapi;

import static com.draromex.userlib.activity.SignInActivity.GROUP;
import static com.draromex.userlib.activity.SignInActivity.api;
import static com.draromex.userlib.activity.SignInActivity.request;
import static com.draromex.userlib.activity.SignInActivity.signedIn;

import android.content.Intent;
import android.os.Bundle;

import com.draromex.utillib.activity.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.ConfigManager;

// 微信 SDK 的回调页：授权得到的 code 交给服务器换成会员登录
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, ConfigManager.wechatOpenAppid);
        // handleIntent returns false for an intent the SDK cannot parse, and finishing then stops
        // a blank activity from staying open.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent calls see this newest callback instead
        // of the one that created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or denied authorization has a non-OK errCode, so it skips sign-in and only
        // closes.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            request(this, api().thirdPartyWechat(((SendAuth.Resp) resp).code, GROUP), json -> {
                signedIn(json);
                finish();
            });
        } else {
            finish();
        }
    }
}
