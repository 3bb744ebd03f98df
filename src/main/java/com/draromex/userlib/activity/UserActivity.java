/*
 * Account page for the signed-in member. On every onResume it refreshes the member through
 * UserSession.refreshLogin, then shows nickname, mobile and VIP status, or closes if the session
 * is gone. Changes made in the bind, password, cancellation or VIP screens therefore show up on
 * return. Nickname edits go through updateMember, and the returned member is stored. Logout asks
 * the server first and clears the session only on a 200 reply.
 */
package com.draromex.userlib.activity;

import static com.draromex.userlib.activity.SignInActivity.api;
import static com.draromex.userlib.activity.SignInActivity.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.draromex.userlib.databinding.UserActivityBinding;
import com.draromex.userlib.dialog.NicknameDialog;
import com.draromex.utillib.activity.BaseActivity;

import app.user.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.Collections;

public class UserActivity extends BaseActivity {

    private UserActivityBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.tvNickname.setOnClickListener(this::onNicknameClick);
        binding.tvPwd.setOnClickListener(v -> UpdatePwdActivity.start(this));
        binding.tvMobile.setOnClickListener(v -> BindActivity.start(this));
        binding.tvLogoff.setOnClickListener(v -> LogoutActivity.start(this));
        binding.tvVip.setOnClickListener(v -> VipActivity.start(this));
        binding.tvLogout.setOnClickListener(this::onLogoutClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 退出或注销后关闭；否则重新获取会员信息
        if (!UserSession.isLogin()) {
            // A logout or cancellation in a child screen leaves no session, so this page closes
            // without a refresh.
            finish();
            return;
        }
        // The refresh subscription is added to disposables in onSubscribe, so it is cleared with
        // the activity.
        UserSession.refreshLogin(this, "", new UserSession.LoginCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFinished() {
                // 401 时会员已被清除
                if (UserSession.isLogin()) {
                    showMember();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * VIP text works like this: not VIP shows "未开通", vipType "100" shows "永久会员", and any other
     * type shows the member's vip_expire string followed by "到期".
     */
    private void showMember() {
        JsonObject member = UserSession.getMember();
        String mobile = member.get("mobile").getAsString();
        binding.tvNicknameValue.setText(member.get("nickname").getAsString());
        // An empty mobile shows "未绑定" instead of a blank value.
        binding.tvMobileValue.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        binding.tvVipValue.setText(!UserSession.isVip() ? "未开通"
                : "100".equals(UserSession.vipType) ? "永久会员" : member.get("vip_expire").getAsString() + "到期");
    }

    private void onNicknameClick(View view) {
        new NicknameDialog(this, this::saveNickname).show();
    }

    private void saveNickname(String nickname) {
        // The session member's id selects the member to update. The body holds only the nickname
        // key.
        String id = UserSession.getMember().get("id").getAsString();
        request(this, api().updateMember(Collections.singletonMap("nickname", nickname), id), json -> {
            // Stores the member the server returns rather than patching the local copy, then shows
            // it again.
            UserSession.save(json.get("data").getAsJsonObject());
            showMember();
        });
    }

    private void onLogoutClick(View view) {
        // The session is cleared only after the server accepts the logout. On failure the user
        // stays signed in on this page.
        request(this, api().logout(), json -> {
            UserSession.clear();
            finish();
        });
    }
}
