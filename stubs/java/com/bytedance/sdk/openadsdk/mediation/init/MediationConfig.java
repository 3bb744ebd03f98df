// 替身：穿山甲广告 SDK，只含广告代码调用的成员；不联网，不填充真实广告
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {

    public static class Builder {

        public Builder setCustomLocalConfig(JSONObject config) {
            return this;
        }

        /**
         * Discards the JSON; the real builder keeps it.
         */
        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
