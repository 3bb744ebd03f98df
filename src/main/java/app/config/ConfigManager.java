/*
 * Keeps app-wide settings as mutable static fields, starting from built-in defaults and
 * overwritten from the server's app-index response. loadConfig runs MerchantApi.getAppIndex on an
 * IO thread. parseConfig updates the fields on that thread before the callback fires on the main
 * thread. The callback gets the raw JSON, or null when anything fails, including exceptions thrown
 * by parseConfig. Keys missing from the response leave their fields at the current values. When
 * the response disables both login and register, the stored user session is cleared.
 */
package app.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import app.api.MerchantApi;
import app.api.RetrofitClient;
import app.user.UserSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ConfigManager {

    /**
     * Defaults to 10 until ad_fun_xcp_interval is received.
     */
    public static int adFunXcpInterval = 10;

    /**
     * The reward and free-count fields start at 0, except adAwardFree, which starts at 200. These
     * six are the values hasFreeAdCredits checks.
     */
    public static int adAwardJili;
    public static int adAwardFree = 200;
    public static int adWechatFree;
    public static int adWechatCircleFree;
    public static int adQqFree;
    public static int adRegisterFree;
    public static int adVipFreeMultiple = 1;
    public static int adXxlInterval = 10;
    public static int adXxlVideoInterval = 2;

    //登录及注册
    public static int loginEnabled; // 登录
    /**
     * loginEnabled and registerEnabled start at 0, so isLoginOrRegister is false until the server
     * sends 1 for either.
     */
    public static int registerEnabled; // 注册

    //支付
    public static int orderWechatPay = 1; // 微信支付
    /**
     * The payment and third-party login switches are int flags read from the keys of the same
     * names in snake case.
     */
    public static int orderAliPay = 1; // 支付宝支付

    public static int wxPartyLogin = 1; // 第三方微信登录
    public static int qqPartyLogin = 0; // 第三方QQ登录

    /**
     * Both app ids stay empty strings until the response supplies them.
     */
    public static String wechatOpenAppid = ""; // 微信开放平台appid
    public static String loginQqAppid = ""; // QQ登录的appid

    /**
     * Defaults to -1 until the "sort" key arrives.
     */
    public static int sort = -1; // 排序

    public static int configRevision = 1;

    public static String logId = "0";

    /**
     * These string fields keep the default "x" until the response contains the matching key.
     */
    public static String companyName = "x"; // 公司名称
    public static String qq = "x";
    public static String appIcp = "x";

    public static String csjId = "x"; //穿山甲appId
    public static String csjSplashId = "x"; //开屏广告
    public static String csjSplashId2 = "x"; //开屏广告
    public static String csjIndexBannerId = "x"; //首页广告
    public static String csjBannerId = "x";
    public static String csjJiliId = "x"; //激励视频
    public static String csjChaFullHomeId = "x"; //插屏
    public static String csjChaFullFunId = "x"; //插屏
    public static String csjInfoId = "x"; //信息流
    public static String csjInfoVideoId = "x"; //信息流视频

    public static String shareUrl = "x"; // 分享链接

    //广告控制
    public static int ad = 1; //主开关
    /**
     * The per-placement ad statuses, reset counts and intervals all come from the nested ad_config
     * object.
     */
    public static int adKpStatus = 1; //开屏广告
    public static int adXxlStatus = 1;
    public static int adIndexBannerStatus = 1;
    public static int adBannerStatus = 1;
    public static int adXcpStatus = 1;
    public static int adXcpReset = 1;
    public static int adXcpInterval = 10;
    public static int adFunStatus = 0;
    public static int adFunXcpReset = 2;

    /**
     * Requires RetrofitClient.init to have run; otherwise getApiRetrofit returns null and create
     * throws. doOnNext runs parseConfig before the value is handed to the main thread, so the
     * static fields are already updated when onConfigLoaded fires. callback must not be null.
     */
    public static void loadConfig(final ConfigCallback callback) {
        RetrofitClient.getInstance().getApiRetrofit()
            .create(MerchantApi.class)
            .getAppIndex()
            .doOnNext(ConfigManager::parseConfig)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<JsonObject>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    // Hands over the Disposable so the caller can cancel the request. Disposing
                    // before a result arrives stops both callbacks from firing.
                    callback.onSubscribe(disposable);
                }

                @Override
                public void onNext(@NonNull JsonObject data) {
                    // Delivers the whole response even when code is not 200, so callers must check
                    // code themselves.
                    callback.onConfigLoaded(data);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Every failure becomes null: network and HTTP errors, and exceptions from
                    // parseConfig. The Throwable itself is dropped.
                    callback.onConfigLoaded(null);
                }

                @Override
                public void onComplete() {

                }
            });
    }

    public interface ConfigCallback {

        void onSubscribe(Disposable disposable);

        void onConfigLoaded(@Nullable JsonObject data);
    }

    /**
     * Only the exact value 1 counts. For example, login=2 with register=0 gives false.
     */
    public static boolean isLoginOrRegister() {
        return loginEnabled == 1 || registerEnabled == 1;
    }

    /**
     * True if any of the six credit values is nonzero. With the defaults it is already true,
     * because adAwardFree starts at 200. adVipFreeMultiple and the intervals are not considered.
     */
    public static boolean hasFreeAdCredits() {
        return adAwardJili != 0 || adAwardFree != 0 || adWechatFree != 0 || adWechatCircleFree != 0 || adQqFree != 0 || adRegisterFree != 0;
    }

    /**
     * Gson's get returns null for an absent key, so a response without "code" or "data" throws
     * here and loadConfig passes null to the callback. Fields are written in order, so an
     * exception partway through leaves the earlier fields updated and the later ones unchanged.
     */
    private static void parseConfig(JsonObject data) throws Exception {
        // A code other than 200 leaves every field unchanged, but onNext still receives the
        // response.
        if (data.get("code").getAsInt() == 200) {
            JsonObject jsonData = data.get("data").getAsJsonObject();
            // has is true even for a JSON null value, and getAsString or getAsInt on JsonNull
            // throws, which aborts the rest of the parse.
            if (jsonData.has("company_name")) {
                companyName = jsonData.get("company_name").getAsString();
            }
            if (jsonData.has("qq")) {
                qq = jsonData.get("qq").getAsString();
            }
            if (jsonData.has("app_icp")) {
                appIcp = jsonData.get("app_icp").getAsString();
            }
            if (jsonData.has("csj_id")) {
                csjId = jsonData.get("csj_id").getAsString();
            }
            if (jsonData.has("csj_splash_id")) {
                csjSplashId = jsonData.get("csj_splash_id").getAsString();
            }
            if (jsonData.has("csj_splash_id_2")) {
                csjSplashId2 = jsonData.get("csj_splash_id_2").getAsString();
            }
            if (jsonData.has("csj_index_banner_id")) {
                csjIndexBannerId = jsonData.get("csj_index_banner_id").getAsString();
            }
            if (jsonData.has("csj_banner_id")) {
                csjBannerId = jsonData.get("csj_banner_id").getAsString();
            }
            if (jsonData.has("csj_jili_id")) {
                csjJiliId = jsonData.get("csj_jili_id").getAsString();
            }
            if (jsonData.has("csj_cha_full_home_id")) {
                csjChaFullHomeId = jsonData.get("csj_cha_full_home_id").getAsString();
            }
            if (jsonData.has("csj_cha_full_fun_id")) {
                csjChaFullFunId = jsonData.get("csj_cha_full_fun_id").getAsString();
            }
            if (jsonData.has("csj_info_id")) {
                csjInfoId = jsonData.get("csj_info_id").getAsString();
            }
            if (jsonData.has("csj_info_video_id")) {
                csjInfoVideoId = jsonData.get("csj_info_video_id").getAsString();
            }
            if (jsonData.has("share_url")) {
                shareUrl = jsonData.get("share_url").getAsString();
            }
            if (jsonData.has("ad")) {
                ad = jsonData.get("ad").getAsInt();
            }
            // ad_config is not checked with has. A response without it throws after the top-level
            // string fields are set, so the ad fields and the login and payment flags below keep
            // their old values.
            JsonObject adConfig = jsonData.get("ad_config").getAsJsonObject();
            if (adConfig.has("ad_kp_status")) {
                adKpStatus = adConfig.get("ad_kp_status").getAsInt();
            }
            if (adConfig.has("ad_xxl_status")) {
                adXxlStatus = adConfig.get("ad_xxl_status").getAsInt();
            }
            if (adConfig.has("ad_index_banner_status")) {
                adIndexBannerStatus = adConfig.get("ad_index_banner_status").getAsInt();
            }
            if (adConfig.has("ad_banner_status")) {
                adBannerStatus = adConfig.get("ad_banner_status").getAsInt();
            }
            if (adConfig.has("ad_xcp_status")) {
                adXcpStatus = adConfig.get("ad_xcp_status").getAsInt();
            }
            if (adConfig.has("ad_xcp_reset")) {
                adXcpReset = adConfig.get("ad_xcp_reset").getAsInt();
            }
            if (adConfig.has("ad_xcp_interval")) {
                adXcpInterval = adConfig.get("ad_xcp_interval").getAsInt();
            }
            if (adConfig.has("ad_fun_status")) {
                adFunStatus = adConfig.get("ad_fun_status").getAsInt();
            }
            if (adConfig.has("ad_fun_xcp_reset")) {
                adFunXcpReset = adConfig.get("ad_fun_xcp_reset").getAsInt();
            }
            if (adConfig.has("ad_fun_xcp_interval")) {
                adFunXcpInterval = adConfig.get("ad_fun_xcp_interval").getAsInt();
            }
            if (adConfig.has("ad_award_jili")) {
                adAwardJili = adConfig.get("ad_award_jili").getAsInt();
            }
            if (adConfig.has("ad_award_free")) {
                adAwardFree = adConfig.get("ad_award_free").getAsInt();
            }
            if (adConfig.has("ad_wechat_free")) {
                adWechatFree = adConfig.get("ad_wechat_free").getAsInt();
            }
            if (adConfig.has("ad_wechat_circle_free")) {
                adWechatCircleFree = adConfig.get("ad_wechat_circle_free").getAsInt();
            }
            if (adConfig.has("ad_qq_free")) {
                adQqFree = adConfig.get("ad_qq_free").getAsInt();
            }
            if (adConfig.has("ad_register_free")) {
                adRegisterFree = adConfig.get("ad_register_free").getAsInt();
            }
            if (adConfig.has("ad_vip_free_multiple")) {
                adVipFreeMultiple = adConfig.get("ad_vip_free_multiple").getAsInt();
            }
            if (adConfig.has("ad_xxl_interval")) {
                adXxlInterval = adConfig.get("ad_xxl_interval").getAsInt();
            }
            if (adConfig.has("ad_xxl_video_interval")) {
                adXxlVideoInterval = adConfig.get("ad_xxl_video_interval").getAsInt();
            }
            if (jsonData.has("login")){
                loginEnabled = jsonData.get("login").getAsInt();
            }
            if (jsonData.has("register")){
                registerEnabled = jsonData.get("register").getAsInt();
            }
            if (jsonData.has("order_wechat_pay")){
                orderWechatPay = jsonData.get("order_wechat_pay").getAsInt();
            }
            if (jsonData.has("order_ali_pay")){
                orderAliPay = jsonData.get("order_ali_pay").getAsInt();
            }
            if (jsonData.has("wx_party_login")){
                wxPartyLogin = jsonData.get("wx_party_login").getAsInt();
            }
            if (jsonData.has("qq_party_login")){
                qqPartyLogin = jsonData.get("qq_party_login").getAsInt();
            }
            if (jsonData.has("wechat_open_appid")){
                wechatOpenAppid = jsonData.get("wechat_open_appid").getAsString();
            }
            if (jsonData.has("login_qq_appid")){
                loginQqAppid = jsonData.get("login_qq_appid").getAsString();
            }
            if (jsonData.has("sort")){
                sort = jsonData.get("sort").getAsInt();
            }

            // 后台不允许登录或注册时，清除用户数据
            if ((jsonData.has("login") || jsonData.has("register")) && !isLoginOrRegister()) {
                UserSession.clear();
            }
        }
    }
}
