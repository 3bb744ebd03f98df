/*
 * WeChat sign-in entry screen. onCreate creates and registers the WeChat API object with the
 * configured open app id. After the consent check, a tap sends a SendAuth request with the
 * snsapi_userinfo scope. This class does not handle the authorization result. When the user
 * returns with a logged-in session, onResume closes the screen.
 */
package com.draromex.userlib.activity;

import static com.draromex.userlib.activity.SignInActivity.AGREE_TIP;
import static com.draromex.userlib.activity.SignInActivity.setContract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.draromex.userlib.databinding.SignInWxActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.ConfigManager;
import app.user.UserSession;

public class SignInWxActivity extends BaseActivity {

    private SignInWxActivityBinding binding;
    private IWXAPI wxApi;

    public static void start(Context context) {
        Intent intent = new Intent(context, SignInWxActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignInWxActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The API object is created and registered with the same configured app id before any
        // request is sent.
        wxApi = WXAPIFactory.createWXAPI(this, ConfigManager.wechatOpenAppid);
        wxApi.registerApp(ConfigManager.wechatOpenAppid);
        // The WeChat button is shown only when the config switch is exactly 1.
        binding.tvWx.setVisibility(ConfigManager.wxPartyLogin == 1 ? View.VISIBLE : View.GONE);
        binding.ivQq.setVisibility(View.GONE); // QQ 登录没有接入
        binding.ivAgree.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        setContract(binding.tvContract);
        // The account icon just closes this screen and goes back to whichever screen opened it.
        binding.ivAccount.setOnClickListener(v -> finish());
        binding.tvWx.setOnClickListener(this::onWxClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WXEntryActivity 登录成功后关闭
        if (UserSession.isLogin()) {
            finish();
        }
    }

    private void onWxClick(View view) {
        if (!binding.ivAgree.isSelected()) {
            showToast(AGREE_TIP);
            return;
        }
        // 拉起微信授权，结果回到 WXEntryActivity
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "nibiwocai";
        // sendReq returns false when the request was not dispatched. Only in that case is the
        // failure toast shown.
        if (!wxApi.sendReq(req)) {
            showToast("微信登录失败，请确认已安装微信");
        }
    }
}
