/*
 * Settings hub that links to the profile, VIP, game settings, about, privacy and feedback screens.
 * It also offers cache clearing and sharing of the latest recording. onResume redraws the user and
 * VIP details and the cache size, and clearing the cache redraws the size again. A banner ad is
 * loaded at the bottom.
 */
package com.elrera.nibiwocai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.draromex.userlib.activity.SignInActivity;
import com.draromex.userlib.activity.UserActivity;
import com.draromex.userlib.activity.VipActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.DeleteDialog;
import com.draromex.zcpagelib.ZCAboutActivity;
import com.draromex.zcpagelib.ZCContractActivity;
import com.draromex.zcpagelib.ZCFeedbackActivity;
import com.elrera.nibiwocai.databinding.SettingActivityBinding;
import com.google.gson.JsonObject;

import java.io.File;

import ads.AdManager;
import app.user.UserSession;
import app.util.AppUtils;
import device.StorageHelper;

public class SettingActivity extends BaseActivity {
    private SettingActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);

        binding.layoutUser.setOnClickListener(this::onUserClick);
        binding.layoutVip.setOnClickListener(v -> VipActivity.start(this));
        binding.ivVipBtn.setOnClickListener(v -> VipActivity.start(this));
        binding.tvGame.setOnClickListener(v -> startActivity(new Intent(this, GameSettingActivity.class)));
        binding.tvAbout.setOnClickListener(v -> ZCAboutActivity.start(this));
        binding.tvYinsi.setOnClickListener(v -> ZCContractActivity.startPrivacy(this));
        binding.tvFeedback.setOnClickListener(v -> ZCFeedbackActivity.start(this));
        // The cache is cleared only when the confirmation dialog calls back.
        binding.tvClear.setOnClickListener(v -> new DeleteDialog(this, "确定清除缓存吗？", this::clearCache).show());
        binding.tvVideo.setOnClickListener(this::onVideoClick);

        AdManager.getInstance().loadBannerAd(this, binding.layoutAd, AppUtils.getScreenWidth(this), 0, "setting", ad -> {});
    }

    @Override
    protected void onResume() {
        super.onResume();
        JsonObject member = UserSession.getMember();
        // With no member object, the nickname slot becomes a "tap to log in" prompt.
        binding.tvNickname.setText(member != null ? member.get("nickname").getAsString() : "点击登录");
        binding.ivVipTag.setVisibility(UserSession.isVip() ? View.VISIBLE : View.GONE);
        binding.ivHeaderVip.setVisibility(UserSession.isVip() ? View.VISIBLE : View.GONE);
        // vipType "100" is checked before isVip(), so it wins over the plain member label;
        // non-members see the upsell text.
        binding.tvVipInfo.setText(UserSession.vipType.equals("100") ? "永久会员" : UserSession.isVip() ? "会员" : "开通会员，畅玩全部词库");
        showCacheSize();
    }

    private void showCacheSize() {
        binding.tvClear.setText("清除缓存 " + AppUtils.getFormattedFileSize(getCacheDir()));
    }

    private void onUserClick(View view) {
        if (UserSession.isLogin()) {
            UserActivity.start(this);
        } else {
            SignInActivity.start(this);
        }
    }

    private void clearCache() {
        // The size label is recomputed after deletion so it shows what remains.
        AppUtils.deleteRecursively(getCacheDir());
        showCacheSize();
    }

    // 分享最新的录像
    private void onVideoClick(View view) {
        // Picks the file in the recordings folder with the latest lastModified; on a tie the first
        // one seen is kept because the test is strict. listFiles returns null when the folder
        // can't be listed, and that case and an empty folder both show the "no recordings yet"
        // toast.
        File newest = null;
        File[] files = StorageHelper.getRecordDir(this).listFiles();
        if (files != null) {
            for (File file : files) {
                if (newest == null || file.lastModified() > newest.lastModified()) newest = file;
            }
        }
        if (newest == null) {
            showToast("还没有录像");
        } else {
            AppUtils.shareFile(this, newest);
        }
    }
}
