/*
 * Entry screen that runs startup in a fixed order: load remote config, then send a device log and
 * initialise ads, then show a splash ad, then open MainActivity. Each step starts from the
 * previous step's callback. Ad initialisation failure skips straight to the main screen, and
 * closing the splash ad also leads there. openMain finishes this activity so back does not return
 * to it.
 */
package com.elrera.nibiwocai;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.draromex.utillib.activity.BaseActivity;
import com.elrera.nibiwocai.databinding.SplashActivityBinding;
import com.google.gson.JsonObject;

import ads.AdManager;
import app.api.MerchantApi;
import app.api.RetrofitClient;
import app.config.ConfigManager;
import app.user.AppKeys;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {
    private SplashActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigManager.loadConfig(new ConfigManager.ConfigCallback() {
            @Override public void onSubscribe(Disposable disposable) { disposables.add(disposable); }
            // Any loaded result, including null data, moves startup on.
            @Override public void onConfigLoaded(@Nullable JsonObject data) { onConfig(); }
        });
    }

    private void onConfig() {
        // The device log is sent alongside ad initialisation, and its response is ignored.
        postDeviceLog();
        AdManager.getInstance().init(this, null, new AdManager.InitCallback() {
            @Override public void onSuccess() { showSplashAd(); }
            // If ads fail to initialise, no splash ad is attempted.
            @Override public void onFail() { openMain(); }
        });
    }

    private void showSplashAd() {
        AdManager.getInstance().loadSplashAd(this, binding.layoutAd, new AdManager.SplashAdListener() {
            @Override public void onFinish() {}
            // Only closing the ad leads to the main screen; onFinish does nothing.
            @Override public void onAdClose() { openMain(); }
        });
    }

    private void openMain() {
        // The isFinishing check stops a second launch of MainActivity once this screen is already
        // closing.
        if (!isFinishing()) {
            MainActivity.start(this);
            finish();
        }
    }

    // 设备日志
    private void postDeviceLog() {
        String version = "";
        try {
            // If the package info can't be read, the version is sent as an empty string.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getLogRetrofit()
                .create(MerchantApi.class)
                .getLogIndex(AppKeys.getUser(), Build.BRAND, Build.MODEL, Build.VERSION.SDK_INT, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override public void onSubscribe(Disposable d) { disposables.add(d); }
                    @Override public void onNext(JsonObject jsonObject) {}
                    @Override public void onError(Throwable e) {}
                    @Override public void onComplete() {}
                });
    }
}
