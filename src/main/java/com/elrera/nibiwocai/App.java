/*
 * Initializes app-wide services at start: Paper storage, the Sdk, the Retrofit client with
 * merchant values from string resources, and the file downloader.
 */
package com.elrera.nibiwocai;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.database.NoDatabaseImpl;

import app.api.RetrofitClient;
import app.sdk.Sdk;
import io.paperdb.Paper;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because UserSession and SdkSettings read from Paper.
        Paper.init(this);
        Sdk.init(this);
        RetrofitClient.getInstance().init(this, getString(R.string.merchant_secret), getString(R.string.merchant_id));
        // 下载记录不入库
        FileDownloader.setupOnApplicationOnCreate(this).database(new NoDatabaseImpl.Maker()).commit();
    }
}
