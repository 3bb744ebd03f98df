// 替身：穿山甲广告 SDK，只含广告代码调用的成员；不联网，不填充真实广告
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

// 信息流：渲染出一块空白 View
public class TTNativeAd {

    private final View adView;
    private ExpressRenderListener listener;

    TTNativeAd(Context context) {
        adView = new View(context);
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // 空白广告没有“不感兴趣”按钮
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        this.listener = listener;
    }

    /**
     * Reports success at once with a blank 0×0 view; the real ad renders its content.
     */
    public void render() {
        listener.onRenderSuccess(adView, 0, 0, true);
    }

    public View getAdView() {
        return adView;
    }

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }
}
