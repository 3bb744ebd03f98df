/*
 * Cancels the signed-in account after SMS verification. The code is sent with usage "cancel" to
 * the mobile already stored on the session member. On commit, checkMobile must succeed before
 * accountCancel is requested. Only after both succeed is the session cleared and the screen
 * closed. A network error or a non-200 reply at either step is shown as a toast by
 * SignInActivity.request and stops the chain.
 */
package com.draromex.userlib.activity;

import static com.draromex.userlib.activity.ResetPwdActivity.sendCode;
import static com.draromex.userlib.activity.ResetPwdActivity.showCountDown;
import static com.draromex.userlib.activity.SignInActivity.api;
import static com.draromex.userlib.activity.SignInActivity.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.draromex.userlib.databinding.LogoutActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import app.user.UserSession;

public class LogoutActivity extends BaseActivity {

    private LogoutActivityBinding binding;
    /**
     * Read once in onCreate from the session member. An empty value means no number is bound, so
     * no code can be sent.
     */
    private String mobile;

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LogoutActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        mobile = UserSession.getMember().get("mobile").getAsString();
        showCountDown(binding.getCodeText);
        binding.getCodeText.setOnClickListener(this::onGetCodeClick);
        binding.commitText.setOnClickListener(this::onCommitClick);
    }

    /**
     * Refuses to send a code when no mobile is bound and asks the user to bind one first.
     */
    private void onGetCodeClick(View view) {
        if (TextUtils.isEmpty(mobile)) {
            showToast("请先绑定手机号");
            return;
        }
        sendCode(this, mobile, "cancel");
    }

    private void onCommitClick(View view) {
        String code = binding.editCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // 先验证手机验证码，再注销
        request(this, api().checkMobile(code), json -> request(this, api().accountCancel(), result -> {
            // Local login state is cleared only after the server has accepted the cancellation.
            UserSession.clear();
            showToast("账号已注销");
            finish();
        }));
    }
}
