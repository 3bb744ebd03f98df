/*
 * Turns splash-ad load and render events, received as Bridge calls, into calls on a
 * TTAdNative.CSJSplashAdListener. Load success (114102) carries no arguments. The failure and
 * render events carry Bridges that are wrapped before delivery: an error Bridge becomes a
 * com.bytedance.sdk.openadsdk.z.if_.if_.if_, and an ad Bridge becomes a
 * com.bytedance.sdk.openadsdk.z.if_.if_.x_2. A null listener or an unrecognised id makes call a
 * no-op that returns null.
 */
package com.bytedance.sdk.openadsdk.w.if_.if_.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;

import proto.ValueSets;

public class if_ implements Bridge {

    private final TTAdNative.CSJSplashAdListener listener;

    private ValueSet valueSet;

    public if_(TTAdNative.CSJSplashAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.DEFAULT;
    }


    @Override
    public <T> T call(int methodId, ValueSet obj, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (methodId) {
            case 114102: {
                listener.onSplashLoadSuccess();
            }
            break;
            case 114103: {
                // For a load failure the only argument, at slot 0, is the error's Bridge.
                Bridge bridge = (Bridge) obj.objectValue(0, Bridge.class);
                com.bytedance.sdk.openadsdk.z.if_.if_.if_ loadError = new com.bytedance.sdk.openadsdk.z.if_.if_.if_(bridge);
                listener.onSplashLoadFail(loadError);
            }
            break;
            case 114104: {
                // Render success carries just the ad's Bridge at slot 0, and it is wrapped the
                // same way as in the render-failure case below.
                Bridge bridge = (Bridge) obj.objectValue(0, Bridge.class);
                com.bytedance.sdk.openadsdk.z.if_.if_.x_2 adProxy = new com.bytedance.sdk.openadsdk.z.if_.if_.x_2(bridge);
                listener.onSplashRenderSuccess(adProxy);
            }
            break;
            case 114105: {
                // Render failure carries two Bridges, the ad at slot 0 and the error at slot 1.
                // Both wrappers are built before onSplashRenderFail is called.
                Bridge adProxyBridge = (Bridge) obj.objectValue(0, Bridge.class);
                com.bytedance.sdk.openadsdk.z.if_.if_.x_2 adProxy = new com.bytedance.sdk.openadsdk.z.if_.if_.x_2(adProxyBridge);

                Bridge errorBridge = (Bridge) obj.objectValue(1, Bridge.class);
                com.bytedance.sdk.openadsdk.z.if_.if_.if_ error = new com.bytedance.sdk.openadsdk.z.if_.if_.if_(errorBridge);
                listener.onSplashRenderFail(adProxy, error);
            }
            break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
