/*
 * Changes the signed-in member's password. The old password and the new one typed twice are
 * checked locally: old and new must be non-empty, and the two new entries must match. Then
 * updatePassword is sent with GROUP. A 200 reply shows a toast and closes the screen. Any other
 * reply or a network error is toasted by SignInActivity.request, and the form stays open.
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

import androidx.annotation.Nullable;

import com.draromex.userlib.databinding.UpdatePwdActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

public class UpdatePwdActivity extends BaseActivity {

    private UpdatePwdActivityBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, UpdatePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpdatePwdActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Each eye icon toggles the masking of its own field only, through the shared togglePwd.
        binding.ivPwdOldVisible.setOnClickListener(v -> togglePwd(v, binding.etPwdOld));
        binding.ivPwdVisible.setOnClickListener(v -> togglePwd(v, binding.etPwd));
        binding.ivPwdAgainVisible.setOnClickListener(v -> togglePwd(v, binding.etPwdAgain));
        binding.tvCommit.setOnClickListener(this::onCommitClick);
    }

    private void onCommitClick(View view) {
        String pwdOld = binding.etPwdOld.getText().toString();
        String pwd = binding.etPwd.getText().toString();
        String pwdAgain = binding.etPwdAgain.getText().toString();
        if (TextUtils.isEmpty(pwdOld) || TextUtils.isEmpty(pwd)) {
            showToast("请输入原密码和新密码");
            return;
        }
        // The comparison is exact and nothing is trimmed, so "abc" and "abc " count as different.
        if (!pwd.equals(pwdAgain)) {
            showToast("两次输入的密码不一致");
            return;
        }
        // Nothing in UserSession is changed here; only the server is asked to update the password.
        request(this, api().updatePassword(pwdOld, pwd, pwdAgain, GROUP), json -> {
            showToast("密码已修改");
            finish();
        });
    }
}
