// 替身：穿山甲广告 SDK，只含广告代码调用的成员；不联网，不填充真实广告
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

// 插屏：空白广告，展示后即关闭
public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;

    public MediationBaseManager getMediationManager() {
        return null;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing and fires onAdShow then onAdClose at once; no video completes or is skipped.
     */
    public void showFullScreenVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
