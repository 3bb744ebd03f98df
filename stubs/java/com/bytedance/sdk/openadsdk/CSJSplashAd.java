// 替身：穿山甲广告 SDK，只含广告代码调用的成员；不联网，不填充真实广告
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

// 开屏：往容器里放一块空白 View，展示后即关闭
public class CSJSplashAd {

    private SplashAdListener listener;

    public MediationBaseManager getMediationManager() {
        return null;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Show and close fire at once; the real SDK closes on skip or countdown.
     */
    public void showSplashView(ViewGroup container) {
        container.addView(new View(container.getContext()));
        listener.onSplashAdShow(this);
        listener.onSplashAdClose(this, 1);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
