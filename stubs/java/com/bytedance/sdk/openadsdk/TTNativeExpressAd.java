// 替身：穿山甲广告 SDK，只含广告代码调用的成员；不联网，不填充真实广告
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

// Banner：渲染出一块空白 View 并展示
public class TTNativeExpressAd {

    private final View adView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        adView = new View(context);
    }

    public MediationBaseManager getMediationManager() {
        return null;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Fires success and show at once with a blank 0×0 view; onAdClicked never fires, unlike a real
     * ad.
     */
    public void render() {
        listener.onRenderSuccess(adView, 0, 0);
        listener.onAdShow(adView, 0);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
