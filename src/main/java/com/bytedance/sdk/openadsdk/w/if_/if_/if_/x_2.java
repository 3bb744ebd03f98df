/*
 * Delivers draw feed ad load results, received as Bridge calls, to a
 * TTAdNative.DrawFeedAdListener. Id 172101 passes an int code and a String message to onError. Id
 * 172102 reads a List of ad Bridges from slot 0, constructs a vf from each, and passes the
 * TTDrawFeedAd list to onDrawFeedAdLoad. A null listener or any other id does nothing, and call
 * returns null.
 */
package com.bytedance.sdk.openadsdk.w.if_.if_.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.z.if_.if_.vf;

import java.util.ArrayList;
import java.util.List;

import proto.ValueSets;

public class x_2 implements Bridge {

    private final TTAdNative.DrawFeedAdListener listener;

    private ValueSet valueSet;

    public x_2(TTAdNative.DrawFeedAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.DEFAULT;
    }


    @Override
    public <T> T call(int methodId, ValueSet obj, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (methodId) {
            case 172101: {
                int code = (int) obj.intValue(0);
                String message = (String) obj.objectValue(1, String.class);
                listener.onError(code, message);
            }
            break;
            case 172102: {
                // The cast is unchecked, so the elements must already be Bridge instances when
                // they reach the loop.
                List<Bridge> bridges = (List<Bridge>) obj.objectValue(0, List.class);
                // A null list becomes an empty one, so onDrawFeedAdLoad is still called, with an
                // empty list, rather than skipped.
                if (bridges == null) {
                    bridges = new ArrayList<>(0);
                }
                // One vf is added per Bridge in iteration order, so the listener's list has the
                // same length and order as the incoming list.
                List<TTDrawFeedAd> list = new ArrayList<>();
                for (Bridge bridge : bridges) {
                    list.add(new vf(bridge));
                }
                listener.onDrawFeedAdLoad(list);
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
