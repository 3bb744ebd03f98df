/*
 * Registers a new account with an account name and a password typed twice, then treats the reply
 * as a sign-in. Checks run in a fixed order: empty fields, then matching passwords, then consent.
 * A 200 reply goes through signedIn, which stores the token and member, and then the screen
 * closes.
 */
package com.draromex.userlib.activity;

import static com.draromex.userlib.activity.SignInActivity.AGREE_TIP;
import static com.draromex.userlib.activity.SignInActivity.GROUP;
import static com.draromex.userlib.activity.SignInActivity.api;
import static com.draromex.userlib.activity.SignInActivity.request;
import static com.draromex.userlib.activity.SignInActivity.setContract;
import static com.draromex.userlib.activity.SignInActivity.signedIn;
import static com.draromex.userlib.activity.SignInActivity.togglePwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.draromex.userlib.databinding.SignUpActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import app.config.ConfigManager;

public class SignUpActivity extends BaseActivity {

    private SignUpActivityBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, SignUpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignUpActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The submit button is shown only when registration is switched on (value 1). The sign-in
        // link likewise depends on loginEnabled.
        binding.tvCommit.setVisibility(ConfigManager.registerEnabled == 1 ? View.VISIBLE : View.GONE);
        binding.tvSignIn.setVisibility(ConfigManager.loginEnabled == 1 ? View.VISIBLE : View.GONE);
        binding.ivClearAccount.setOnClickListener(v -> binding.etAccount.setText(""));
        binding.ivPwdVisible.setOnClickListener(v -> togglePwd(v, binding.etPwd));
        binding.ivPwdAgainVisible.setOnClickListener(v -> togglePwd(v, binding.etPwdAgain));
        binding.ivAgree.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        setContract(binding.tvContract);
        // The sign-in link finishes this screen instead of starting a new SignInActivity.
        binding.tvSignIn.setOnClickListener(v -> finish());
        binding.tvCommit.setOnClickListener(this::onCommitClick);
    }

    private void onCommitClick(View view) {
        String account = binding.etAccount.getText().toString();
        String pwd = binding.etPwd.getText().toString();
        String pwdAgain = binding.etPwdAgain.getText().toString();
        // pwdAgain needs no empty check of its own. With pwd non-empty, an empty pwdAgain fails
        // the equality test below.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            showToast("请输入账号和密码");
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            showToast("两次输入的密码不一致");
            return;
        }
        if (!binding.ivAgree.isSelected()) {
            showToast(AGREE_TIP);
            return;
        }
        // 注册成功即登录
        request(this, api().register(account, pwd, pwdAgain, GROUP), json -> {
            // The reply is handled like a password login, so the new account is signed in without
            // a second request.
            signedIn(json);
            finish();
        });
    }
}
