/*
 * Relays an express render result, received as a Bridge call, to a
 * TTNativeAd.ExpressRenderListener. Only id 142101 is handled, and it maps to onRenderSuccess.
 * Other ids and a null listener are ignored, and call returns null.
 */
package com.bytedance.sdk.openadsdk.sl.if_.if_.if_;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import proto.ValueSets;

public class x_2 implements Bridge {
    private final TTNativeAd.ExpressRenderListener listener;
    private ValueSet valueSet;

    public x_2(TTNativeAd.ExpressRenderListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.DEFAULT;
    }

    @Override
    public <T> T call(int methodId, ValueSet obj, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (methodId) {
            case 142101: {
                // Slots are positional: 0 is the rendered View, 1 and 2 are the width and height
                // as floats, and 3 is the boolean passed through as the last onRenderSuccess
                // argument.
                View view = (View) obj.objectValue(0, View.class);
                float width = (float) obj.floatValue(1);
                float height = (float) obj.floatValue(2);
                boolean create = (boolean) obj.booleanValue(3);
                listener.onRenderSuccess(view, width, height, create);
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
