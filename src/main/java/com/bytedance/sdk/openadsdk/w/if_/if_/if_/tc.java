/*
 * Converts native ad load results, delivered as Bridge calls, into calls on a
 * TTAdNative.NativeAdListener. Id 143101 reports an error as an int code and a String message. Id
 * 143102 takes a List of ad Bridges from slot 0, constructs an un for each, and passes the
 * TTNativeAd list to onNativeAdLoad. A null listener or an unknown id leaves call doing nothing
 * and returning null.
 */
package com.bytedance.sdk.openadsdk.w.if_.if_.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.z.if_.if_.un;

import java.util.ArrayList;
import java.util.List;

import proto.ValueSets;

public class tc implements Bridge {
    private final TTAdNative.NativeAdListener listener;
    private ValueSet valueSet;

    public tc(TTAdNative.NativeAdListener listener) {
        this.listener = listener;
        valueSet = ValueSets.DEFAULT;
    }

    @Override
    public <T> T call(int methodId, ValueSet obj, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (methodId) {
            case 143101: {
                int code = (int) obj.intValue(0);
                String message = (String) obj.objectValue(1, String.class);
                listener.onError(code, message);
            }
            break;
            case 143102: {
                // The List cast is unchecked, so elements are assumed to be Bridge instances until
                // the loop reads them.
                List<Bridge> bridges = (List<Bridge>) obj.objectValue(0, List.class);
                // A null list is treated as empty, so onNativeAdLoad is still called, with zero
                // ads.
                if (bridges == null) {
                    bridges = new ArrayList<>(0);
                }
                // The output keeps the input order one-to-one. For example, Bridges b0 and b1
                // become an un for b0 followed by an un for b1.
                List<TTNativeAd> list = new ArrayList<>();
                for (Bridge bridge : bridges) {
                    list.add(new un(bridge));
                }
                listener.onNativeAdLoad(list);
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
