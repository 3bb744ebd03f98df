// 替身：支付宝 PayTask，总是回答未支付（6001）；只有测试可以让它回答已支付（9000）
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean paid;

    public PayTask(Activity activity) {
    }

    // 仅供测试
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /**
     * Ignores orderInfo and contacts nothing, unlike the real Alipay payV2.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        return result;
    }
}
