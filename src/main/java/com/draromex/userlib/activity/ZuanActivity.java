/*
 * Screen listing ways to earn diamonds, where each row is shown or hidden by its configured award.
 * Tapping a row plays a reward video, claims the daily award, opens a share target, or opens
 * sign-up. The video, daily and share rows all end in recharge, which posts the award and type to
 * the member API on an IO thread. On a 200 reply, recharge adds the returned amount to
 * UserSession.diamonds and the total label on the main thread. onResume shows the cached count at
 * once and, when logged in, refreshes it from the server.
 */
package com.draromex.userlib.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.draromex.userlib.databinding.ZuanActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.google.gson.JsonObject;

import ads.AdManager;
import app.api.MemberApi;
import app.api.RetrofitClient;
import app.config.ConfigManager;
import app.user.UserSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

// 赚钻石：看激励视频、每日领取、分享、注册
public class ZuanActivity extends BaseActivity {

    // rechargeMember 的 type
    static final String TYPE_JILI = "jili";
    static final String TYPE_FREE = "free";
    static final String TYPE_WECHAT = "wechat";
    static final String TYPE_CIRCLE = "circle";
    static final String TYPE_QQ = "qq";

    private ZuanActivityBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZuanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZuanActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        showRow(binding.jiliLayout, binding.jiliText, "看视频领钻石", binding.jiliCount, binding.jiliVip, ConfigManager.adAwardJili);
        showRow(binding.lingLayout, binding.lingText, "每日领取", binding.lingCount, binding.lingVip, ConfigManager.adAwardFree);
        showRow(binding.shareWxLayout, binding.shareWxText, "分享到微信", binding.shareWxCount, binding.shareWxVip, ConfigManager.adWechatFree);
        showRow(binding.sharePengLayout, binding.sharePengText, "分享到朋友圈", binding.sharePengCount, binding.sharePengVip, ConfigManager.adWechatCircleFree);
        showRow(binding.shareQqLayout, binding.shareQqText, "分享到QQ", binding.shareQqCount, binding.shareQqVip, ConfigManager.adQqFree);
        // The sign-up row passes no VIP label, so showRow shows its raw award even to VIP users.
        showRow(binding.zhuLayout, binding.zhuText, "注册账号", binding.zhuCount, null, ConfigManager.adRegisterFree);

        binding.jiliLayout.setOnClickListener(v -> loadRewardVideo());
        // The amount is computed at tap time, so it follows the current VIP state even if the row
        // text was set before a change.
        binding.lingLayout.setOnClickListener(v -> recharge(count(ConfigManager.adAwardFree), "每日领取", TYPE_FREE));
        // Chat and Moments share through two explicit activities of the WeChat package; each row
        // claims its own configured award.
        binding.shareWxLayout.setOnClickListener(v -> share("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", ConfigManager.adWechatFree, TYPE_WECHAT));
        binding.sharePengLayout.setOnClickListener(v -> share("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", ConfigManager.adWechatCircleFree, TYPE_CIRCLE));
        binding.shareQqLayout.setOnClickListener(v -> share("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", ConfigManager.adQqFree, TYPE_QQ));
        binding.zhuLayout.setOnClickListener(v -> SignUpActivity.start(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the cached count first, so the label is filled before any refresh returns.
        binding.totalCount.setText(String.valueOf(UserSession.diamonds));
        // 登录时从服务器取回会员，显示其钻石数
        if (UserSession.isLogin()) {
            // On a 200 reply the saved member and its diamonds are replaced before onFinished
            // redraws; a 401 logs out and the total then shows 0.
            UserSession.refreshLogin(this, "", new UserSession.LoginCallback() {
                @Override public void onSubscribe(Disposable d) { disposables.add(d); }
                @Override public void onFinished() { binding.totalCount.setText(String.valueOf(UserSession.diamonds)); }
            });
        }
    }

    // 会员按倍数领取
    private int count(int award) {
        // Example: award 5 with a multiple of 2 gives a VIP 10 and anyone else 5; the multiple is
        // read from ConfigManager on each call.
        return UserSession.isVip() ? award * ConfigManager.adVipFreeMultiple : award;
    }

    // 数量为 0 的一行不显示
    private void showRow(View layout, TextView title, String text, TextView countView, TextView vipView, int award) {
        layout.setVisibility(award == 0 ? View.GONE : View.VISIBLE);
        title.setText(text);
        // Rows with a VIP label show the amount for the current user; the null-label row always
        // shows the raw award, such as +5.
        countView.setText("+" + (vipView == null ? award : count(award)));
        if (vipView != null) {
            vipView.setText("VIP×" + ConfigManager.adVipFreeMultiple);
            vipView.setVisibility(UserSession.isVip() ? View.VISIBLE : View.GONE);
        }
    }

    private void loadRewardVideo() {
        // Diamonds are claimed only from onRewarded; the progress dialog covers the wait between
        // onPreload and onStart.
        AdManager.getInstance().loadRewardVideo(this, 1, new AdManager.RewardAdListener() {
            @Override public void onPreload() { showProgressDialog(); }
            @Override public void onStart() { hideProgressDialog(); }
            @Override public void onReady(@NonNull TTRewardVideoAd ad) {}
            @Override public void onRewarded() { recharge(count(ConfigManager.adAwardJili), "看视频领钻石", TYPE_JILI); }
        });
    }

    // 分享链接，发出后领取
    private void share(String packageName, String className, int award, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An explicit class makes a missing app surface as ActivityNotFoundException instead of
        // opening a chooser.
        intent.setClassName(packageName, className);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, ConfigManager.shareUrl);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("未安装该应用");
            return;
        }
        // Runs as soon as startActivity returns, before the user does anything in the other app.
        recharge(count(award), "分享", type);
    }

    private void recharge(int award, String remark, String type) {
        RetrofitClient.getInstance().getApiRetrofit().create(MemberApi.class)
                .rechargeMember(1, award, remark, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onNext(@NonNull JsonObject json) {
                        hideProgressDialog();
                        if (json.get("code").getAsInt() == 200) {
                            // Adds the server's data value, not the requested award, to the cached
                            // count: data 10 turns 40 into 50. Nothing here saves the new count to
                            // Paper.
                            UserSession.diamonds += json.get("data").getAsInt();
                            binding.totalCount.setText(String.valueOf(UserSession.diamonds));
                            showToast("领取成功");
                        } else {
                            showToast(json.get("message").getAsString());
                        }
                    }

                    // Opening the dialog here and closing it in onNext or onError pairs one dialog
                    // with each request.
                    @Override public void onSubscribe(@NonNull Disposable d) { disposables.add(d); showProgressDialog(); }
                    @Override public void onError(@NonNull Throwable e) { hideProgressDialog(); showToast("网络连接错误，请重试！"); }
                    @Override public void onComplete() {}
                });
    }
}
