/*
 * Handles one express banner load from the ad SDK. A load error or an empty list is logged and
 * reported through the AdManager. Otherwise the first ad is reported, given an interaction
 * listener and rendered. Only onRenderSuccess puts the view into the container, records the slot's
 * time and tells the caller's listener, so the caller hears nothing about failures.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.config.ConfigManager;

// Banner 加载回调：上报加载/展示，渲染到容器，记下该位置的时间
public class BannerExpressAdListener implements TTAdNative.NativeExpressAdListener {

    private final AdManager manager;
    private final AdManager.BannerAdListener listener;
    /**
     * Used only by recordTime; every report uses the ids from ConfigManager instead.
     */
    private final String slotId;
    private final ViewGroup container;

    public BannerExpressAdListener(AdManager manager, AdManager.BannerAdListener listener, Activity activity, String slotId, ViewGroup container) {
        this.manager = manager;
        this.listener = listener;
        this.slotId = slotId;
        this.container = container;
    }

    @Override
    public void onError(int code, String message) {
        manager.log("Banner 加载 " + message);
        manager.reportError(ConfigManager.csjId, ConfigManager.csjBannerId, "-1", "4", message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            manager.log("Banner 加载 广告为空");
            manager.reportError(ConfigManager.csjId, ConfigManager.csjBannerId, "-1", "4", "广告为空");
            return;
        }
        manager.log("Banner 加载 0");
        // Only the first ad is used; the rest of the list is never rendered.
        TTNativeExpressAd ad = list.get(0);
        manager.reportShow(ConfigManager.csjId, ConfigManager.csjBannerId, "1", "4", ad.getMediationManager());
        // The click, show and render callbacks each report the same ids, with a different third
        // argument.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                manager.reportShow(ConfigManager.csjId, ConfigManager.csjBannerId, "3", "4", ad.getMediationManager());
            }

            @Override
            public void onAdShow(View view, int type) {
                manager.log("Banner 展示 0");
                manager.reportShow(ConfigManager.csjId, ConfigManager.csjBannerId, "2", "4", ad.getMediationManager());
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                manager.log("Banner 渲染 " + msg);
                manager.reportError(ConfigManager.csjId, ConfigManager.csjBannerId, "-2", "4", msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first leaves the newest banner as the container's only child, so
                // repeated loads replace rather than stack.
                container.removeAllViews();
                container.addView(view);
                manager.recordTime(slotId);
                listener.onAdLoaded(ad);
            }
        });
        // render is called after the listener is set, so its outcome reaches onRenderSuccess or
        // onRenderFail above.
        ad.render();
    }
}
