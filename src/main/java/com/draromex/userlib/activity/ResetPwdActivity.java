/*
 * Resets a forgotten password using a mobile number, an SMS code and a new password typed twice.
 * It also holds two static helpers shared by the other account screens. showCountDown ties a
 * TextView to the singleton CountDown. sendCode requests an SMS code and starts that countdown
 * once the reply is 200. On commit, all fields are checked locally before resetPassword is sent
 * with GROUP.
 */
package com.draromex.userlib.activity;

import static com.draromex.userlib.activity.SignInActivity.GROUP;
import static com.draromex.userlib.activity.SignInActivity.api;
import static com.draromex.userlib.activity.SignInActivity.request;
import static com.draromex.userlib.activity.SignInActivity.togglePwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.draromex.userlib.databinding.ResetPwdActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import app.util.CountDown;

public class ResetPwdActivity extends BaseActivity {

    private ResetPwdActivityBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ResetPwdActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.clearMobileView.setOnClickListener(v -> binding.editMobile.setText(""));
        binding.pwdVisibleView.setOnClickListener(v -> togglePwd(v, binding.editPwd));
        binding.pwdAgainVisibleView.setOnClickListener(v -> togglePwd(v, binding.editPwdAgain));
        showCountDown(binding.getCodeText);
        // "up-pwd" is the usage value sent with the code request on this screen.
        binding.getCodeText.setOnClickListener(v -> sendCode(this, binding.editMobile.getText().toString(), "up-pwd"));
        binding.commitText.setOnClickListener(this::onCommitClick);
    }

    private void onCommitClick(View view) {
        String mobile = binding.editMobile.getText().toString();
        String code = binding.editCode.getText().toString();
        String pwd = binding.editPwd.getText().toString();
        String pwdAgain = binding.editPwdAgain.getText().toString();
        // pwdAgain needs no empty check of its own. With pwd non-empty, an empty pwdAgain fails
        // the equality test below.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
            showToast("请输入手机号、验证码和新密码");
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            showToast("两次输入的密码不一致");
            return;
        }
        // Both password fields are sent. GROUP sends the same group value that login uses.
        request(this, api().resetPassword(mobile, code, pwd, pwdAgain, GROUP), json -> {
            showToast("密码已重置");
            finish();
        });
    }

    // 验证码按钮上显示 60 秒倒计时
    static void showCountDown(TextView view) {
        // The button is disabled while seconds is above zero; for example, 42 shows "42s". At 0 it
        // is enabled again and shows the get-code text.
        CountDown.getInstance().setListener(seconds -> {
            view.setEnabled(seconds == 0);
            view.setText(seconds == 0 ? "获取验证码" : seconds + "s");
        });
    }

    // 发送短信验证码，成功后开始倒计时
    static void sendCode(BaseActivity activity, String mobile, String usage) {
        // An empty number is rejected locally, so no request is made.
        if (TextUtils.isEmpty(mobile)) {
            activity.showToast("请输入手机号");
            return;
        }
        request(activity, api().sendSmsCode(mobile, usage), json -> {
            activity.showToast("验证码已发送");
            // The countdown starts only after a 200 reply. A failed send does not start it.
            CountDown.getInstance().start();
        });
    }
}
