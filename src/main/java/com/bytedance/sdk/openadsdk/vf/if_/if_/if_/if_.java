/*
 * Maps full-screen video interaction events, delivered as Bridge calls, onto a
 * TTFullScreenVideoAd.FullScreenVideoAdInteractionListener. Ids 131101 to 131105 go, in that
 * order, to onAdShow, onAdVideoBarClick, onAdClose, onVideoComplete and onSkippedVideo. None of
 * these cases reads obj, so the events carry no arguments.
 */
package com.bytedance.sdk.openadsdk.vf.if_.if_.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import proto.ValueSets;

public class if_ implements Bridge {
    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
    private ValueSet valueSet;

    public if_(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.DEFAULT;
    }

    @Override
    public <T> T call(int methodId, ValueSet obj, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        // Ids outside 131101 to 131105 fall through the switch silently. call returns null whether
        // or not an event matched, so a caller cannot tell that an id was unknown.
        switch (methodId) {
            case 131101: {
                listener.onAdShow();
            }
            break;
            case 131102:{
                listener.onAdVideoBarClick();
            }
            break;
            case 131103:{
                listener.onAdClose();
            }
            break;
            case 131104: {
                listener.onVideoComplete();
            }
            break;
            case 131105: {
                listener.onSkippedVideo();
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
