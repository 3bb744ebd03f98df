/*
 * Keeps the login token in the "user" Paper book, empty until set. Hands out the device id stored
 * by SdkSettings as both user and app key, so getUser and getAppKey always match.
 */
package app.user;

import app.ouid.SdkSettings;
import io.paperdb.Paper;

/**
 * 请求头里的登录令牌与本机编号
 */
public class AppKeys {
    private static final String KEY_API_KEY = "api_key";

    // 登录令牌，未登录时为 ""
    public static String getApiKey() {
        return Paper.book("user").read(KEY_API_KEY, "");
    }

    public static void setApiKey(String token) {
        Paper.book("user").write(KEY_API_KEY, token);
    }

    // 本机编号（Sdk 的 OUID）；存于 Paper，读时不用 context
    public static String getUser() {
        return SdkSettings.Storage.INSTANCE.read(null, "OUID");
    }

    public static String getAppKey() {
        return getUser();
    }
}
