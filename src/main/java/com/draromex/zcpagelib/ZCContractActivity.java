/*
 * Displays one of three agreement pages in a WebView, chosen by an int "type" that the static
 * start methods put in the Intent: 1 is the user agreement, 2 the privacy policy and 3 the
 * membership agreement. onCreate sets the heading and base address for that type, adds package,
 * version and market query parameters, and loads the result. The type is saved in
 * onSaveInstanceState so that a recreated activity shows the same page.
 */
package com.draromex.zcpagelib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.draromex.utillib.activity.BaseActivity;
import com.draromex.zcpagelib.databinding.ZcContractActivityBinding;

import app.util.AppUtils;

public class ZCContractActivity extends BaseActivity {

    private ZcContractActivityBinding binding;

    private int contractType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZcContractActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);


        // Saved state wins over the Intent; the Intent is read only while contractType is still 0,
        // which is also the value a missing extra gives.
        if (savedInstanceState != null)
            contractType = savedInstanceState.getInt("type");
        if (contractType == 0)
            contractType = getIntent().getIntExtra("type", 0);
        String url = "";
        //  1：用户协议
        //  2：隐私政策
        //  3：会员服务协议
        switch (contractType) {
            case 1:
                binding.topText.setText("用户服务协议");
                url = "https://app.example/merchants/protocol/user?";
                break;
            case 2:
                binding.topText.setText("隐私保护政策");
                url = "https://app.example/merchants/protocol/privacy?";
                break;
            case 3:
                binding.topText.setText("会员服务协议");
                url = "https://app.example/merchants/protocol/vip?";
                break;
        }

        PackageManager pm = getPackageManager();
        String versionName = "";
        try {
            versionName = pm.getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Each base address already ends in "?", so the parameters follow it as
        // package=<package>&version=<versionName>&market=<market_name string>; a failed version
        // lookup leaves version empty.
        url += "package=" + getPackageName() + "&version=" + versionName + "&market=" + getString(R.string.market_name);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is made visible only after a page finishes loading, and this runs
                // again for any later page it loads.
                binding.webView.setVisibility(View.VISIBLE);
            }
        });
        binding.webView.loadUrl(url);

        // The page load is still attempted without a network; the toast only asks the user to
        // reopen the screen once connected.
        if (!AppUtils.isNetworkConnected(this)) {
            showToast("网络未连接，请连网后重新打开！");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", contractType);
    }

    @Override
    protected void onDestroy() {
        // JavaScript is switched off before the base class teardown runs.
        binding.webView.getSettings().setJavaScriptEnabled(false);
        super.onDestroy();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static void startUserAgreement(Context context) {
        Intent intent = new Intent(context, ZCContractActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void startPrivacy(Context context) {
        Intent intent = new Intent(context, ZCContractActivity.class);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    public static void startMembership(Context context) {
        Intent intent = new Intent(context, ZCContractActivity.class);
        intent.putExtra("type", 3);
        context.startActivity(intent);
    }

}
