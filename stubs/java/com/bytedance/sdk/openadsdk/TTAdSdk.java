// 替身：穿山甲广告 SDK，只含广告代码调用的成员；不联网，不填充真实广告
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    // 初始化总是成功
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Succeeds at once and never calls fail, unlike the real init.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
