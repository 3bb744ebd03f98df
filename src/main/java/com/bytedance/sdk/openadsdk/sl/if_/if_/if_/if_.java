/*
 * Forwards native-ad interaction events that arrive as Bridge calls to a
 * TTNativeAd.AdInteractionListener. For ids 141101 and 141102 the ValueSet holds a View at slot 0
 * and the ad's Bridge at slot 1. For 141103 it holds only the ad's Bridge, at slot 0. Each event
 * builds an un from that Bridge and passes it to onAdClicked, onAdCreativeClick or onAdShow.
 * Unknown ids and a null listener do nothing, and call returns null in every case.
 */
package com.bytedance.sdk.openadsdk.sl.if_.if_.if_;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.z.if_.if_.un;

import proto.ValueSets;

public class if_ implements Bridge {
    private final TTNativeAd.AdInteractionListener listener;
    private ValueSet valueSet;

    public if_(TTNativeAd.AdInteractionListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.DEFAULT;
    }

    @Override
    public <T> T call(int methodId, ValueSet obj, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (methodId) {
            case 141101: {
                View view = (View) obj.objectValue(0, View.class);
                Bridge bridge = (Bridge) obj.objectValue(1, Bridge.class);
                // A new un is constructed for each event, so the listener receives a different
                // object on every callback even when the underlying Bridge is the same.
                un ttNativeAd = new un(bridge);
                listener.onAdClicked(view, ttNativeAd);
            }
            break;
            case 141102: {
                View view = (View) obj.objectValue(0, View.class);
                Bridge bridge = (Bridge) obj.objectValue(1, Bridge.class);
                un ttNativeAd = new un(bridge);
                listener.onAdCreativeClick(view, ttNativeAd);
            }
            break;
            case 141103: {
                // Show events carry no View, so here the ad Bridge is at slot 0 rather than slot
                // 1.
                Bridge bridge = (Bridge) obj.objectValue(0, Bridge.class);
                un ttNativeAd = new un(bridge);
                listener.onAdShow(ttNativeAd);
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
