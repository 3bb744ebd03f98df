/*
 * Binds or changes the member's mobile number, in one or two steps. When the session member
 * already has a mobile, a MobileDialog is shown, and its callback locks the input to that old
 * number. The first commit then checks the SMS code against the current number through checkMobile
 * and resets the form. The next commit, with oldMobile null, sends bindMobile with the new number
 * and stores the returned member. Code sending, the countdown and reply handling come from static
 * helpers in ResetPwdActivity and SignInActivity.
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

import com.draromex.userlib.databinding.BindActivityBinding;
import com.draromex.userlib.dialog.MobileDialog;
import com.draromex.utillib.activity.BaseActivity;

import app.user.UserSession;
import app.util.CountDown;

public class BindActivity extends BaseActivity {

    private BindActivityBinding binding;
    /**
     * While this is non-null, the old-number check is still pending, and onCommitClick picks
     * checkMobile instead of bindMobile.
     */
    private String oldMobile; // 已绑定的手机号：换绑前先用它的验证码验证

    public static void start(Context context) {
        Intent intent = new Intent(context, BindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.clearMobileView.setOnClickListener(v -> binding.editMobile.setText(""));
        // Makes this button the listener of the singleton CountDown, so it shows the remaining
        // seconds.
        showCountDown(binding.getCodeText);
        // Sends a code with usage "bind" to whatever number is in the field. Once onChangeMobile
        // has locked the field, that is the old number.
        binding.getCodeText.setOnClickListener(v -> sendCode(this, binding.editMobile.getText().toString(), "bind"));
        binding.commitText.setOnClickListener(this::onCommitClick);
        // This is non-empty only when a number is already bound. An empty value goes straight to
        // the bind step, with no dialog.
        String mobile = UserSession.getMember().get("mobile").getAsString();
        if (!TextUtils.isEmpty(mobile)) {
            oldMobile = mobile;
            new MobileDialog(this, this::onChangeMobile).showMessage(mobile);
        }
    }

    /**
     * Runs from the dialog when the user chooses to change the number. It fills in the old number
     * and disables the field, so the code goes to the old number.
     */
    private void onChangeMobile() {
        binding.editMobile.setText(oldMobile);
        binding.editMobile.setEnabled(false);
    }

    private void onCommitClick(View view) {
        String mobile = binding.editMobile.getText().toString();
        String code = binding.editCode.getText().toString();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            showToast("请输入手机号和验证码");
            return;
        }
        // In the verification step, checkMobile receives only the code, not the typed number.
        if (oldMobile != null) {
            request(this, api().checkMobile(code), json -> {
                oldMobile = null;
                binding.editMobile.setEnabled(true);
                binding.editMobile.setText("");
                binding.editCode.setText("");
                // Finishes the shared CountDown that the get-code button listens to, before a code
                // is requested for the new number.
                CountDown.getInstance().finish();
                showToast("验证通过，请输入新手机号");
            });
        } else {
            request(this, api().bindMobile(mobile, code), json -> {
                // The bind reply's data object replaces the stored member, so later reads of
                // "mobile" return the new number.
                UserSession.save(json.get("data").getAsJsonObject());
                showToast("手机号已绑定");
                finish();
            });
        }
    }
}
