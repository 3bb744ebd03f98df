/*
 * Forwards reward video ad loading results from Bridge calls to a
 * TTAdNative.RewardVideoAdListener. Id 124101 reports an error as an int code and a String
 * message. Ids 124102 and 124103 each build an la from the ad Bridge at slot 0, for
 * onRewardVideoAdLoad and the one-argument onRewardVideoCached. A null listener or an unrecognised
 * id makes call a no-op returning null.
 */
package com.bytedance.sdk.openadsdk.w.if_.if_.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.z.if_.if_.la;

import proto.ValueSets;

public class w_2 implements Bridge {

    private final TTAdNative.RewardVideoAdListener listener;

    private ValueSet valueSet;

    public w_2(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.DEFAULT;
    }


    @Override
    public <T> T call(int methodId, ValueSet obj, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (methodId) {
            case 124101: {
                // Slot 0 holds the int error code and slot 1 the String message, matching the
                // order of onError's parameters.
                int code = (int) obj.intValue(0);
                String message = (String) obj.objectValue(1, String.class);
                listener.onError(code, message);
            }
            break;
            case 124102: {
                Bridge bridge = (Bridge) obj.objectValue(0, Bridge.class);
                la adProxy = new la(bridge);
                listener.onRewardVideoAdLoad(adProxy);
            }
            break;
            case 124103: {
                Bridge bridge = (Bridge) obj.objectValue(0, Bridge.class);
                // This la is a new instance, separate from any built for the load event, even when
                // both come from the same ad Bridge.
                la adProxy = new la(bridge);
                listener.onRewardVideoCached(adProxy);
            }
            break;
            // Id 124104 selects the no-argument onRewardVideoCached overload, so obj is never
            // read.
            case 124104: {
                listener.onRewardVideoCached();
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
