package com.draromex.zcpagelib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;
import com.draromex.zcpagelib.databinding.ZcAboutActivityBinding;

import api.ApiService;
import api.RetrofitManager;

import config.AppConfig;

import download.DownloadListener;
import download.DownloadTask;
import download.Downloader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import util.AppUtils;

public class ZCAboutActivity extends BaseActivity {

    private ZcAboutActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZcAboutActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        PackageManager pm = getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
            String versionName = pi.versionName;
            binding.versionText.setText("" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        binding.checkVersionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.checkVersionText.getPaint().setAntiAlias(true);
        binding.checkVersionText.setOnClickListener(this::onCheckVersionClick);

        if (!TextUtils.isEmpty(AppConfig.icp)
                && !AppConfig.icp.equals(""))
            binding.icpText.setText(AppConfig.icp);
        binding.companyText.setText("" + AppConfig.company);
        binding.pingText.setOnClickListener(this::onMarketClick);
        binding.qqValueText.setText(AppConfig.qq);
        binding.qqText.setOnClickListener(this::onJoinQqClick);
        binding.agreementText.setOnClickListener(this::onUserAgreementClick);
        binding.privacyText.setOnClickListener(this::onPrivacyClick);
        binding.feedbackText.setOnClickListener(this::onFeedbackClick);
    }

    private void checkVersion() {
        RetrofitManager.getInstance().getRetrofit().create(ApiService.class).checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 200) {
                            if (!jsonObject.get("data").isJsonNull()) {
                                JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
                                int force = dataObject.get("is_enforce").getAsInt();
                                String versionName = dataObject.get("version").getAsString();
                                String content = dataObject.get("content").getAsString();
                                String fileUrl = dataObject.get("download_url").getAsString();

                                String tips = "" + versionName;
                                tips += "";
                                if (force == 1) {
                                    tips += "";
                                } else {
                                    tips += "";
                                }
                                tips += "" + content;
                                new VersionDialog(ZCAboutActivity.this, new VersionDialog.Callback() {
                                    @Override
                                    public void onUpdate() {
                                        downloadAndInstall(fileUrl);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).show(tips);
                            } else {
                                showToast("已是最新版！");
                            }
                        } else {
                            String error = jsonObject.get("message").getAsString();
                            showToast(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showToast("");
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        ZCAboutActivity.this.compositeDisposable.add(d);
                    }
                });
    }

    private void downloadAndInstall(String url) {
        showLoading();

        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(getCacheDir(), fileName);
        final String filePath = file.getAbsolutePath();

        Downloader.getInstance().create(url)
                .setPath(filePath)
                .setListener(new DownloadListener() {

                    @Override
                    protected void completed(DownloadTask task) {
                        hideLoading();
                        //安装应用
                        File file = new File(filePath);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(ZCAboutActivity.this, getPackageName() + ".fileprovider", file);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        startActivity(intent);
                    }

                    @Override
                    protected void error(DownloadTask task, Throwable e) {
                        hideLoading();
                        showToast("");
                    }

                    @Override
                    protected void paused(DownloadTask task, int taskId, int readyCount) {

                    }

                    @Override
                    protected void pending(DownloadTask task, int totalTime, int totalSize) {

                    }

                    @Override
                    protected void progress(DownloadTask task, int percent, int speed) {
                        setLoadingText("下载新版本：" + ((int) ((percent * 100.0f) / speed)) + "%");
                    }

                    @Override
                    protected void warn(DownloadTask task) {

                    }
                }).start();
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    private void onCheckVersionClick(View view) {
        checkVersion();
    }

    //跳转商店评分
    private void onMarketClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void onJoinQqClick(View view) {
        AppUtils.joinQqGroup(this, "", AppConfig.qq);
    }

    private void onUserAgreementClick(View view) {
        ZCContractActivity.startUserAgreement(this);
    }

    private void onPrivacyClick(View view) {
        ZCContractActivity.startPrivacy(this);
    }

    private void onFeedbackClick(View view) {
        ZCFeedbackListActivity.start(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ZCAboutActivity.class);
        context.startActivity(intent);
    }
}
