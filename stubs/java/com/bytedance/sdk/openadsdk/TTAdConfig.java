// 替身：穿山甲广告 SDK，只含广告代码调用的成员；不联网，不填充真实广告
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder setMediationConfig(MediationConfig config) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        /**
         * Returns an empty config and drops every value set, unlike the real builder.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
