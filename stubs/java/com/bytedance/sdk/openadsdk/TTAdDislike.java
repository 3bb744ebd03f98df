// 替身：穿山甲广告 SDK，只含广告代码调用的成员；不联网，不填充真实广告
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
