/*
 * Account-and-password sign-in screen, plus static helpers that the other account screens import.
 * api builds a MemberApi from the shared Retrofit client. request runs a call on the io scheduler
 * and delivers the result on the main thread. It treats code 200 as success and toasts the
 * server's message otherwise. It adds the subscription to the activity's disposables. signedIn
 * stores the access token and member from a login-style reply. onResume closes this screen once
 * another screen it opened has left the session logged in.
 */
package com.draromex.userlib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.draromex.userlib.databinding.SignInActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.zcpagelib.ZCContractActivity;

import app.api.MemberApi;
import app.api.RetrofitClient;
import app.config.ConfigManager;
import app.user.AppKeys;
import app.user.UserSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SignInActivity extends BaseActivity {

    /**
     * Passed as the group argument to login, register, resetPassword and updatePassword, so all
     * four send the same value.
     */
    public static final String GROUP = "default"; // 会员接口的 group
    /**
     * Shared with the sign-up and WeChat sign-in screens, so each shows the same consent prompt.
     */
    static final String AGREE_TIP = "请先阅读并同意用户协议和隐私政策";

    private SignInActivityBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignInActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Each entry is shown only when its config switch is exactly 1. Any other value hides it.
        binding.tvCommit.setVisibility(ConfigManager.loginEnabled == 1 ? View.VISIBLE : View.GONE);
        binding.tvSignUp.setVisibility(ConfigManager.registerEnabled == 1 ? View.VISIBLE : View.GONE);
        binding.ivWx.setVisibility(ConfigManager.wxPartyLogin == 1 ? View.VISIBLE : View.GONE);
        binding.ivQq.setVisibility(View.GONE); // QQ 登录没有接入
        binding.ivClearAccount.setOnClickListener(v -> binding.etAccount.setText(""));
        binding.ivPwdVisible.setOnClickListener(v -> togglePwd(v, binding.etPwd));
        // The agreement checkbox is just the view's selected state. Each tap toggles it, and it is
        // checked before submitting.
        binding.ivAgree.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        setContract(binding.tvContract);
        binding.tvSignUp.setOnClickListener(v -> SignUpActivity.start(this));
        binding.tvForgot.setOnClickListener(v -> ResetPwdActivity.start(this));
        binding.ivWx.setOnClickListener(v -> SignInWxActivity.start(this));
        binding.tvCommit.setOnClickListener(this::onCommitClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 注册或微信登录成功后回到这里，直接关闭
        if (UserSession.isLogin()) {
            // Returning logged in, for example after sign-up or WeChat sign-in, closes this screen
            // instead of showing the form again.
            finish();
        }
    }

    private void onCommitClick(View view) {
        String account = binding.etAccount.getText().toString();
        String pwd = binding.etPwd.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            showToast("请输入账号和密码");
            return;
        }
        // Consent is checked after the empty-field check, so an empty form shows the input prompt
        // first.
        if (!binding.ivAgree.isSelected()) {
            showToast(AGREE_TIP);
            return;
        }
        // signedIn runs before finish, so the token and member are saved before the screen closes.
        request(this, api().login(account, pwd, GROUP), json -> {
            signedIn(json);
            finish();
        });
    }

    /**
     * Each call creates a new MemberApi proxy from the same RetrofitClient instance.
     */
    public static MemberApi api() {
        return RetrofitClient.getInstance().getApiRetrofit().create(MemberApi.class);
    }

    // 请求会员接口：code 为 200 时交给 onOk，否则提示服务器给的原因
    public static void request(BaseActivity activity, Observable<JsonObject> call, Consumer<JsonObject> onOk) {
        // The subscription joins the activity's disposables, so a reply that arrives after
        // onDestroy has cleared them is never delivered.
        activity.disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // The reply must carry an integer code. Only 200 counts as success; any other
                    // value, for example 401, shows the reply's message field as a toast.
                    if (json.get("code").getAsInt() == 200) {
                        onOk.accept(json);
                    } else {
                        activity.showToast(json.get("message").getAsString());
                    }
                }, e -> activity.showToast("网络连接错误，请重试！")));
    }

    // 登录、注册、微信登录成功：保存令牌和会员
    public static void signedIn(JsonObject json) {
        // Expects data.access_token and data.member. The token is stored through AppKeys and the
        // member through UserSession.
        JsonObject data = json.get("data").getAsJsonObject();
        AppKeys.setApiKey(data.get("access_token").getAsString());
        UserSession.save(data.get("member").getAsJsonObject());
    }

    // 显示/隐藏密码
    static void togglePwd(View eye, EditText edit) {
        // Selected means visible. After the toggle, a selected eye switches the field to plain
        // text, and an unselected one switches it back to masked characters.
        eye.setSelected(!eye.isSelected());
        edit.setTransformationMethod(eye.isSelected()
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    // 《用户协议》《隐私政策》链接
    static void setContract(TextView view) {
        // Builds the consent sentence followed by two clickable spans. setMovementMethod is needed
        // for the spans to receive taps.
        view.setText("我已阅读并同意");
        view.append(link("《用户协议》", false));
        view.append("和");
        view.append(link("《隐私政策》", true));
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The span covers the whole text, from 0 to its length. privacy chooses which contract page a
     * tap opens.
     */
    private static SpannableString link(String text, boolean privacy) {
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (privacy) {
                    ZCContractActivity.startPrivacy(widget.getContext());
                } else {
                    ZCContractActivity.startUserAgreement(widget.getContext());
                }
            }
        }, 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
}
