/*
 * Passes full-screen video ad loading results from Bridge calls to a
 * TTAdNative.FullScreenVideoAdListener. An error (132101) is unpacked into an int code and a
 * String message. A load (132102) or a cache with an ad (132103) builds an hz from the ad Bridge
 * at slot 0. With a null listener or an unknown id, call does nothing and returns null.
 */
package com.bytedance.sdk.openadsdk.w.if_.if_.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.z.if_.if_.hz;

import proto.ValueSets;

public class j_2 implements Bridge {

    private final TTAdNative.FullScreenVideoAdListener listener;
    private ValueSet valueSet;

    public j_2(TTAdNative.FullScreenVideoAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.DEFAULT;
    }


    @Override
    public <T> T call(int methodId, ValueSet obj, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (methodId) {
            case 132101: {
                // Error slots are positional: slot 0 holds the int code and slot 1 the String
                // message.
                int code = (int) obj.intValue(0);
                String message = (String) obj.objectValue(1, String.class);
                listener.onError(code, message);
            }
            break;

            case 132102: {
                Bridge bridge = (Bridge) obj.objectValue(0, Bridge.class);
                hz adProxy = new hz(bridge);
                listener.onFullScreenVideoAdLoad(adProxy);
            }
            break;

            // Each call constructs its own hz, so the object given to onFullScreenVideoCached is a
            // different instance from the one given to onFullScreenVideoAdLoad, even for the same
            // ad Bridge.
            case 132103: {
                Bridge bridge = (Bridge) obj.objectValue(0, Bridge.class);
                hz adProxy = new hz(bridge);
                listener.onFullScreenVideoCached(adProxy);
            }
            break;

            // Id 132104 selects the no-argument onFullScreenVideoCached overload, so the ValueSet
            // is not read.
            case 132104: {
                listener.onFullScreenVideoCached();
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
