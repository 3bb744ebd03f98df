/*
 * Maps feed ad load results from Bridge calls onto a TTAdNative.FeedAdListener. Id 164101 reports
 * an error as an int code and a String message. Id 164102 reads a List of ad Bridges from slot 0,
 * constructs an sl for each, and passes the TTFeedAd list to onFeedAdLoad. A null listener or an
 * unknown id makes call a no-op, and it returns null in every case.
 */
package com.bytedance.sdk.openadsdk.w.if_.if_.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.z.if_.if_.sl;

import java.util.ArrayList;
import java.util.List;

import proto.ValueSets;

public class z_2 implements Bridge {
    private final TTAdNative.FeedAdListener listener;
    private ValueSet valueSet;

    public z_2(TTAdNative.FeedAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.DEFAULT;
    }

    @Override
    public <T> T call(int methodId, ValueSet obj, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (methodId) {
            case 164101: {
                int code = (int) obj.intValue(0);
                String message = (String) obj.objectValue(1, String.class);
                listener.onError(code, message);
            }
            break;
            case 164102: {
                // The unchecked List cast assumes every element is a Bridge, and each element is
                // only used as one inside the loop.
                List<Bridge> bridges = (List<Bridge>) obj.objectValue(0, List.class);
                // A missing list is treated as empty, so the listener still hears onFeedAdLoad,
                // with zero ads.
                if (bridges == null) {
                    bridges = new ArrayList<>(0);
                }
                // Ads are collected in input order. For example, an incoming list of two Bridges
                // yields a two-element list whose sl entries follow the same order.
                List<TTFeedAd> ads = new ArrayList<>();
                for (Bridge bridge : bridges) {
                    ads.add(new sl(bridge));
                }
                listener.onFeedAdLoad(ads);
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
