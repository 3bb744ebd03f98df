/*
 * An about screen that shows the app's version, legal lines and a contact value, and links out to
 * store rating, a QQ group, the agreement and privacy pages and feedback. onCreate binds the
 * layout and wires each label to a click handler. Tapping the check-version label queries the
 * version endpoint through Retrofit and RxJava. When the reply carries data, a VersionDialog is
 * shown. Choosing update there downloads the file with FileDownloader into the cache directory
 * and, once done, opens it with the package installer through a FileProvider URI.
 */
package com.draromex.zcpagelib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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

import app.api.MerchantApi;
import app.api.RetrofitClient;

import app.config.ConfigManager;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import app.util.AppUtils;

public class ZCAboutActivity extends BaseActivity {

    private ZcAboutActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZcAboutActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        PackageManager pm = getPackageManager();
        try {
            String versionName = pm.getPackageInfo(getPackageName(), 0).versionName;
            // Concatenating with an empty string turns a null versionName into the text "null"
            // rather than passing null to setText; a failed package lookup leaves the layout's own
            // text.
            binding.versionText.setText("" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // setFlags replaces all paint flags with the underline flag alone, which clears
        // anti-aliasing, so the next line turns it back on.
        binding.checkVersionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.checkVersionText.getPaint().setAntiAlias(true);
        binding.checkVersionText.setOnClickListener(this::onCheckVersionClick);

        // The ICP line keeps its layout text when the configured value is empty or null.
        if (!TextUtils.isEmpty(ConfigManager.appIcp))
            binding.icpText.setText(ConfigManager.appIcp);
        binding.companyText.setText("© " + ConfigManager.companyName);
        binding.pingText.setOnClickListener(this::onMarketClick);
        binding.qqValueText.setText(ConfigManager.qq);
        binding.qqText.setOnClickListener(this::onJoinQqClick);
        binding.agreementText.setOnClickListener(this::onUserAgreementClick);
        binding.privacyText.setOnClickListener(this::onPrivacyClick);
        binding.feedbackText.setOnClickListener(this::onFeedbackClick);
    }

    private void checkVersion() {
        // Each tap builds a new API instance and subscription; the request runs on the io
        // scheduler and results arrive on the main thread, where toasts and the dialog can be
        // shown.
        RetrofitClient.getInstance().getApiRetrofit().create(MerchantApi.class).getVersions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        // A code of 200 with non-null data means a newer version is offered, and
                        // 200 with JSON null data means the app is current; any other code shows
                        // the server's message field.
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 200) {
                            if (!jsonObject.get("data").isJsonNull()) {
                                JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
                                int force = dataObject.get("is_enforce").getAsInt();
                                String versionName = dataObject.get("version").getAsString();
                                String content = dataObject.get("content").getAsString();
                                String fileUrl = dataObject.get("download_url").getAsString();

                                // The dialog text is the version line, then a line saying whether
                                // the update is forced (is_enforce equal to 1) or recommended,
                                // then the update notes; the force flag changes only this wording.
                                String tips = "发现新版本：" + versionName;
                                tips += "\n";
                                if (force == 1) {
                                    tips += "本次为强制更新\n";
                                } else {
                                    tips += "建议您立即更新\n";
                                }
                                tips += "更新内容：\n" + content;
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
                        showToast("网络错误，请稍后重试！");
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription's Disposable is handed to the activity's shared
                        // disposables collection as soon as the subscription starts.
                        ZCAboutActivity.this.disposables.add(d);
                    }
                });
    }

    private void downloadAndInstall(String url) {
        showProgressDialog();

        // The file name is the text after the last slash, so "a/b/app.apk" gives "app.apk"; a URL
        // without a slash gives -1 + 1 = 0 and keeps the whole string. The same URL therefore
        // always targets the same file in the cache directory.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(getCacheDir(), fileName);
        final String filePath = file.getAbsolutePath();

        FileDownloader.getImpl().create(url)
                .setPath(filePath)
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        hideProgressDialog();
                        //安装应用
                        File file = new File(filePath);
                        // The installer is started in a new task with read permission on the
                        // content URI. The authority is the package name plus ".fileprovider", and
                        // FileProvider needs a provider declared under that authority whose paths
                        // cover the cache directory.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(ZCAboutActivity.this, getPackageName() + ".fileprovider", file);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        startActivity(intent);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        hideProgressDialog();
                        showToast("下载失败，请稍后重试！");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Progress is shown as a whole percentage: 512 of 2048 bytes gives 512 *
                        // 100.0 / 2048 = 25.0, cast to 25. The float math keeps soFarBytes * 100
                        // from overflowing int on large files.
                        setLoadingText("下载新版本：" + ((int) ((soFarBytes * 100.0f) / totalBytes)) + "%");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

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
        // The market scheme lets an installed store open this package's details page; with none,
        // the ActivityNotFoundException becomes a toast instead of a crash.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("没有找到应用商店");
        }
    }

    private void onJoinQqClick(View view) {
        AppUtils.joinQqGroup(this, "", ConfigManager.qq);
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

    /**
     * Starts the about screen from the given Context; no extras are needed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ZCAboutActivity.class);
        context.startActivity(intent);
    }
}
