/*
 * Adapts a TTAdDislike.DislikeInteractionCallback to the Bridge interface. The other side calls
 * call with a numeric method id and a ValueSet of arguments, and the matching callback method
 * runs: ids 244101, 244102 and 244103 go to onShow, onSelected and onCancel. Any other id is
 * ignored, call returns null on every path, and values() hands back the ValueSets.DEFAULT set
 * assigned in the constructor.
 */
package com.bytedance.sdk.openadsdk.r.if_.if_.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdDislike;

import proto.ValueSets;

public class if_ implements Bridge {

    private final TTAdDislike.DislikeInteractionCallback callback;

    private ValueSet valueSet;

    public if_(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
        this.valueSet = ValueSets.DEFAULT;
    }


    @Override
    public <T> T call(int methodId, ValueSet obj, Class<T> returnType) {
        // A null callback makes every call a no-op that returns null before any argument is read.
        if (callback == null) {
            return null;
        }
        switch (methodId) {
            case 244101: {
                callback.onShow();
            }
            break;
            case 244102: {
                // Arguments are read by position: slot 0 is the int position, slot 1 the String
                // value and slot 2 the boolean flag, so the sender must pack them in exactly this
                // order.
                int position = (int) obj.intValue(0);
                String value = (String) obj.objectValue(1, String.class);
                boolean enforce = (boolean) obj.booleanValue(2);
                callback.onSelected(position, value, enforce);
            }
            break;
            case 244103:{
                callback.onCancel();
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
