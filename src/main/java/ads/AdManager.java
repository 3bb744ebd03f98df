/*
 * Wraps a mediated ad SDK for the app. It initializes the SDK once, then loads and shows splash,
 * feed, banner, two kinds of full-screen interstitial, and rewarded video ads. Each request is
 * gated by the user's ad-free status, remote switches in ConfigManager and the initialized flag.
 * Frequency caps are last-shown timestamps in Paper storage, keyed by slot id; isExpired compares
 * them with intervals configured in minutes, and recordTime and the reset methods rewrite them.
 * For both interstitial kinds, a loading flag, a cached ad, a pending callback and a paused flag
 * link the load path to the show path, so a show requested mid-load waits for that load's result.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.JsonObject;
import com.draromex.utillib.R;

import io.reactivex.Observer;

import io.paperdb.Paper;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.MerchantApi;
import app.api.RetrofitClient;

import app.user.AppKeys;
import app.user.UserSession;

import app.util.AppUtils;

import app.config.ConfigManager;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AdManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    private static volatile AdManager instance;

    /**
     * Set only in notifySuccess after the SDK reports a successful init. Until then, every load
     * method returns at once, and the show and splash methods finish their listeners without an
     * ad.
     */
    private boolean initialized;

    /**
     * True from the start of loadHomeInterstitial until its error or cached callback. While true,
     * showHomeAd only registers homeCallback and leaves the running load to answer it.
     */
    private boolean homeLoading;
    /**
     * The cached home ad, set when its media is cached and cleared in its close callback, so each
     * ad object is shown at most once.
     */
    private TTFullScreenVideoAd homeInterstitialAd;
    /**
     * The single show request waiting on a home load. Each outcome invokes it once, and it then
     * clears itself.
     */
    private HomeLoadCallback homeCallback;
    /**
     * Set by pauseHome and cleared at the start of showHomeAd. A waiting callback that finds it
     * true closes the listener instead of showing the ad.
     */
    private boolean homePaused;

    /**
     * Same roles as the home fields, for the function interstitial. showFuncAd clears funcPaused,
     * and its waiting callbacks read it.
     */
    private boolean funcLoading;
    private TTFullScreenVideoAd funcInterstitialAd;
    private FuncLoadCallback funcCallback;
    private boolean funcPaused;

    /**
     * Non-null only while init is waiting for the SDK. Both the timeout and the SDK callbacks set
     * it back to null, and the SDK callbacks act only while it is non-null, so only one outcome
     * reaches the caller.
     */
    private Handler timeoutHandler;

    private AdManager() {

    }

    /**
     * Runs from the 9-second timer posted in init. It reports failure and nulls the handler, so a
     * late SDK success or fail callback finds null and is dropped, and initialized stays false.
     */
    private void onInitTimeout(InitCallback callback) {
        callback.onFail();
        timeoutHandler = null;
    }

    /**
     * Keeps a persisted JSON array of every slot id seen, which resetAllTimes later walks to zero
     * each timestamp. A linear scan skips duplicates without writing. For example, stored ["a"]
     * plus "b" becomes ["a","b"], while adding "a" again changes nothing. If the stored text fails
     * to parse, the id is dropped and only the stack trace is printed.
     */
    private void addSlotId(String slotId) {
        try {
            JSONArray slotIds = new JSONArray(SlotStore.getSlotIds());
            boolean contain = false;
            for (int i = 0; i < slotIds.length(); i++) {
                if (slotIds.getString(i).equals(slotId)) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                slotIds.put(slotId);
                SlotStore.saveSlotIds(slotIds.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking: the unsynchronized first test avoids locking once the instance
     * exists, and the second test inside the lock stops two racing threads from each creating one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * The body is empty, so each log message is built and then discarded.
     */
    final void log(String text) {

    }

    /**
     * Reads the last timestamp for the key, defaulting to 0 when it is absent, and converts the
     * time beyond the interval to whole seconds, truncating toward zero. With a 30-minute interval
     * (1,800,000 ms) and a timestamp 1,800,500 ms old, dt is 500 / 1000 = 0, so the slot is not
     * yet expired. It needs at least one full second past the interval. A missing key, or one
     * reset to 0, always counts as expired.
     */
    public boolean isExpired(String key, long interval) {
        long now = Calendar.getInstance().getTimeInMillis();
        long last = Paper.book().read(key, 0L);
        long dt = (now - last - interval) / 1000L;
        log(key + " 大于0是过期  " + dt + "秒");
        return dt > 0;
    }


    /**
     * Registers slotId before any gate, so the slot is reset later even while ads are off. slotId
     * serves only as the frequency-cap key. The request itself uses
     * ConfigManager.csjIndexBannerId. This method never records a timestamp, so the cap moves only
     * through recordTime, onAdDislike or the reset methods. The listener is called only when a
     * non-empty list arrives; on error it hears nothing.
     */
    public void loadFeedAd(@NonNull Context context, int width, int height, @NonNull String slotId, @NonNull FeedAdListener listener) {
        addSlotId(slotId);
        if (UserSession.isAdFree()) {
            return;
        }
        if (ConfigManager.ad != 1) {
            return;
        }
        if (ConfigManager.adIndexBannerStatus != 1) {
            return;
        }
        if (!initialized) {
            return;
        }

        // The interval is configured in minutes, so 5 becomes 5 * 1000 * 60 = 300,000 ms.
        if (!isExpired(slotId, ConfigManager.adXxlInterval * 1000L * 60L)) {
            return;
        }

        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setMuted(true)
                .build();

        // Asks for up to three ads in one request. The listener receives whatever non-empty list
        // comes back.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigManager.csjIndexBannerId)
                .setImageAcceptedSize(width, height)
                .setAdCount(3)
                .setMediationAdSlot(mediationAdSlot)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                log("轮播信息流 加载 " + message);
                reportError(ConfigManager.csjId, ConfigManager.csjIndexBannerId, "-1", "6", message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // An empty or null list is reported as an error, with the same codes as a real
                // load error, and the listener is not called.
                if (list == null || list.isEmpty()) {
                    log("轮播信息流 加载 广告为空");
                    reportError(ConfigManager.csjId, ConfigManager.csjIndexBannerId, "-1", "6", "广告为空");
                    return;
                }
                log("轮播信息流 加载 0");
                reportShow(ConfigManager.csjId, ConfigManager.csjIndexBannerId, "1", "6", null);
                listener.onFeedLoaded(list);
            }
        });
    }

    public interface FeedAdListener {
        void onFeedLoaded(@NonNull List<TTFeedAd> ads);
    }

    /**
     * Only affects a showHomeAd that is still waiting on a load. If the ad is already cached,
     * showHomeAd displays it right away.
     */
    public void pauseHome() {
        homePaused = true;
    }

    /**
     * Does nothing while ConfigManager.configRevision is 0. Otherwise it starts a function
     * interstitial load, so a later showFuncAd can find the ad cached or in flight.
     */
    public void preloadFuncInterstitial(@NonNull Context context, int orientation) {
        if (ConfigManager.configRevision == 0) {
            return;
        }
        loadFuncInterstitial(context, orientation);
    }

    /**
     * Returns nothing. The cached ad lands in homeInterstitialAd, and any waiting homeCallback is
     * told of success or failure. The gates match showHomeAd's, so a gate can never make
     * showHomeAd wait on a load that was not started.
     */
    public void loadHomeInterstitial(@NonNull Context context, int orientation) {
        if (UserSession.isAdFree()) {
            return;
        }
        if (ConfigManager.ad != 1) {
            return;
        }
        if (ConfigManager.adXcpStatus != 1) {
            return;
        }
        if (!initialized) {
            return;
        }

        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setMuted(true)
                .build();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigManager.csjChaFullHomeId)
                .setImageAcceptedSize(600, 600)
                .setOrientation(orientation)
                .setMediationAdSlot(mediationAdSlot)
                .build();

        // Set before the request so that a showHomeAd arriving during the load attaches a callback
        // instead of starting a second load.
        homeLoading = true;

        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                log("首页插屏 加载 " + message);
                reportError(ConfigManager.csjId, ConfigManager.csjChaFullHomeId, "-1", "2", message);

                homeLoading = false;
                if (homeCallback != null) {
                    homeCallback.onFailed();
                }
            }

            // Left empty because the ad is stored only once its media is cached, in the next
            // callback.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            // Stores the ad and clears the loading flag before notifying, so the waiting callback
            // finds the ad ready to show.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                log("首页插屏 加载 0");
                reportShow(ConfigManager.csjId, ConfigManager.csjChaFullHomeId, "1", "2", ttFullScreenVideoAd.getMediationManager());

                homeLoading = false;
                homeInterstitialAd = ttFullScreenVideoAd;

                if (homeCallback != null) {
                    homeCallback.onLoaded();
                }
            }

            // The overload without an ad argument is left empty; only the one that carries the ad
            // stores it.
            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /**
     * Same flow as loadHomeInterstitial, but it writes the func fields and uses csjChaFullFunId.
     * Its switch counts any non-zero adFunStatus as on, where the home switch needs exactly 1.
     */
    private void loadFuncInterstitial(@NonNull Context context, int orientation) {
        if (UserSession.isAdFree()) {
            return;
        }
        if (ConfigManager.ad != 1) {
            return;
        }
        if (ConfigManager.adFunStatus == 0) {
            return;
        }
        if (!initialized) {
            return;
        }

        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setMuted(true)
                .build();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigManager.csjChaFullFunId)
                .setImageAcceptedSize(600, 600)
                .setOrientation(orientation)
                .setMediationAdSlot(mediationAdSlot)
                .build();

        // Marks the load as running before the request, so showFuncAd waits on it instead of
        // loading again.
        funcLoading = true;

        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                log("功能插屏 加载 " + message);
                reportError(ConfigManager.csjId, ConfigManager.csjChaFullFunId, "-1", "3", message);

                funcLoading = false;
                if (funcCallback != null) {
                    funcCallback.onFailed();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                log("功能插屏 加载 0");
                reportShow(ConfigManager.csjId, ConfigManager.csjChaFullFunId, "1", "3", ttFullScreenVideoAd.getMediationManager());

                funcLoading = false;
                funcInterstitialAd = ttFullScreenVideoAd;

                if (funcCallback != null) {
                    funcCallback.onLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    //重置功能插屏
    public void resetFuncTime() {
        // When adFunXcpReset is non-zero, the stored time is back-dated so the ad is due
        // adFunXcpReset minutes from now. With an interval of 10 and a reset of 3, the stored
        // value is now minus 7 minutes, and isExpired turns true after 3 more minutes plus one
        // second. When it is 0, writing 0 makes the ad due at once.
        if (ConfigManager.adFunXcpReset != 0) {
            log("重置 功能插屏");
            // 上一次播放时间 = 当前时间 - 间隔 + 重置时间
            long now = Calendar.getInstance().getTimeInMillis();
            now = now - ConfigManager.adFunXcpInterval * 60L * 1000L;
            now += ConfigManager.adFunXcpReset * 60L * 1000L;
            Paper.book().write(ConfigManager.csjChaFullFunId, now);
        } else {
            Paper.book().write(ConfigManager.csjChaFullFunId, 0L);
        }
    }

    //重置所有广告
    public void resetAllTimes() {
        // The home timestamp is cleared only when adXcpReset is exactly 1. The function
        // interstitial's key is left alone here, while every registered feed and banner slot is
        // zeroed.
        if (ConfigManager.adXcpReset == 1) {
            log("重置 首页插屏");
            Paper.book().write(ConfigManager.csjChaFullHomeId, 0L);
        }

        try {
            // Walks the ids gathered by addSlotId. A parse failure leaves all slot timestamps as
            // they were.
            JSONArray slotIds = new JSONArray(SlotStore.getSlotIds());
            for (int i = 0; i < slotIds.length(); i++) {
                String slotId = slotIds.getString(i);
                Paper.book().write(slotId, 0L);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current time in milliseconds, which isExpired later treats as the last showing.
     */
    public void recordTime(String key) {
        log("设置当前时间 " + key);
        Paper.book().write(key, Calendar.getInstance().getTimeInMillis());
    }

    // 不感兴趣：记下该位置的时间
    public void onAdDislike(String tag) {
        log("不感兴趣 " + tag);
        // Saving the current time makes the slot count as just shown, so it stays hidden for a
        // full interval.
        recordTime(tag);
    }

    public interface HomeAdListener {
        void onFinish();

        void onAdClose();
    }

    /**
     * Same gate order as loadFeedAd, but using adBannerStatus and csjBannerId, and without a
     * mediation slot. slotId is registered and checked as the cap key, then passed on with the
     * container to BannerExpressAdListener, which handles the result.
     */
    public void loadBannerAd(
            @NonNull Activity activity,
            @NonNull ViewGroup container,
            int width,
            int height,
            @NonNull String slotId,
            @NonNull BannerAdListener listener
    ) {
        addSlotId(slotId);
        if (UserSession.isAdFree()) {
            return;
        }
        if (ConfigManager.ad != 1) {
            return;
        }
        if (ConfigManager.adBannerStatus != 1) {
            return;
        }
        if (!initialized) {
            return;
        }

        // The banner shares the feed's adXxlInterval, but each slotId keeps its own timestamp.
        if (!isExpired(slotId, ConfigManager.adXxlInterval * 1000L * 60L)) {
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigManager.csjBannerId)
                .setImageAcceptedSize(width, height)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadBannerExpressAd(adSlot, new BannerExpressAdListener(this, listener, activity, slotId, container));
    }

    public interface BannerAdListener {
        void onAdLoaded(@NonNull TTNativeExpressAd ad);
    }


    /**
     * The listener always ends up with onFinish followed by onAdClose. Each gate calls both at
     * once. When an ad shows, onFinish comes before it and onAdClose comes from the ad's close
     * callback. A failed load calls both.
     */
    public void showFuncAd(@NonNull Activity activity, int orientation, @NonNull FuncAdListener listener) {
        // Cleared first so that a pause from an earlier request cannot suppress this one.
        funcPaused = false;
        if (UserSession.isAdFree()) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }
        if (ConfigManager.ad != 1) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }
        if (ConfigManager.adFunStatus == 0) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }
        if (!initialized) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }
        // The cap uses the fixed key csjChaFullFunId, so every caller of this method shares one
        // interval.
        if (!isExpired(ConfigManager.csjChaFullFunId, ConfigManager.adFunXcpInterval * 60L * 1000L)) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }

        // A load is already running, so only a callback is registered and that load will invoke
        // it. There is one slot for it, so a second call during the same load replaces the first
        // callback.
        if (funcLoading) {
            funcCallback = new FuncLoadCallback() {
                @Override
                public void onFailed() {
                    listener.onFinish();
                    listener.onAdClose();
                    funcCallback = null;
                }

                @Override
                public void onLoaded() {
                    listener.onFinish();
                    if (funcPaused) {
                        log("功能插屏 暂停");
                        listener.onAdClose();
                    } else {
                        showFuncInterstitial(activity, listener);
                    }
                    funcCallback = null;
                }
            };
        } else {
            // A cached ad is shown at once, with onFinish signalled first.
            if (funcInterstitialAd != null) {
                listener.onFinish();
                showFuncInterstitial(activity, listener);
            } else {
                // Nothing is cached or loading. The callback is registered before the load starts,
                // so it is already in place when the SDK answers, whether it succeeds or fails.
                funcCallback = new FuncLoadCallback() {
                    @Override
                    public void onFailed() {
                        listener.onFinish();
                        listener.onAdClose();
                        funcCallback = null;
                    }

                    @Override
                    public void onLoaded() {
                        listener.onFinish();
                        if (funcPaused) {
                            log("功能插屏 暂停");
                            listener.onAdClose();
                        } else {
                            showFuncInterstitial(activity, listener);
                        }
                        funcCallback = null;
                    }
                };
                loadFuncInterstitial(activity, orientation);
            }
        }
    }

    /**
     * Mirrors showFuncAd for the home interstitial, using adXcpStatus, adXcpInterval and
     * csjChaFullHomeId. pauseHome can turn a waiting request into a plain close.
     */
    public void showHomeAd(@NonNull Activity activity, int orientation, @NonNull HomeAdListener listener) {
        homePaused = false;
        if (UserSession.isAdFree()) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }
        if (ConfigManager.ad != 1) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }
        if (ConfigManager.adXcpStatus != 1) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }
        if (!initialized) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }
        if (!isExpired(ConfigManager.csjChaFullHomeId, ConfigManager.adXcpInterval * 60L * 1000L)) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }

        // Registers only a callback while a load is in flight; as with the function ad, a later
        // call replaces it.
        if (homeLoading) {
            homeCallback = new HomeLoadCallback() {
                @Override
                public void onFailed() {
                    listener.onFinish();
                    listener.onAdClose();
                    homeCallback = null;
                }

                @Override
                public void onLoaded() {
                    listener.onFinish();
                    if (homePaused) {
                        log("首页插屏 暂停");
                        listener.onAdClose();
                    } else {
                        showHomeInterstitial(activity, listener);
                    }
                    homeCallback = null;
                }
            };
        } else {
            if (homeInterstitialAd != null) {
                listener.onFinish();
                showHomeInterstitial(activity, listener);
            } else {
                homeCallback = new HomeLoadCallback() {
                    @Override
                    public void onFailed() {
                        listener.onFinish();
                        listener.onAdClose();
                        homeCallback = null;
                    }

                    @Override
                    public void onLoaded() {
                        listener.onFinish();
                        if (homePaused) {
                            log("首页插屏 暂停");
                            listener.onAdClose();
                        } else {
                            showHomeInterstitial(activity, listener);
                        }
                        homeCallback = null;
                    }
                };
                loadHomeInterstitial(activity, orientation);
            }
        }
    }

    /**
     * Internal bridge from the load listener to a waiting show request. Each implementation clears
     * homeCallback after use, so a given load outcome reaches it only once.
     */
    interface HomeLoadCallback {
        void onFailed();

        void onLoaded();
    }

    interface FuncLoadCallback {
        void onFailed();

        void onLoaded();
    }

    /**
     * Requires homeInterstitialAd to be non-null, which both callers guarantee: one after
     * onLoaded, the other after a null check. The time is recorded before showing, so the cap
     * starts even if the close callback never arrives, and again on close, so the interval runs
     * from when the user leaves the ad.
     */
    private void showHomeInterstitial(Activity activity, HomeAdListener listener) {
        recordTime(ConfigManager.csjChaFullHomeId);
        homeInterstitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                log("首页插屏 展示 0");
                // The ad's own mediation manager supplies the eCPM details for the report.
                reportShow(ConfigManager.csjId, ConfigManager.csjChaFullHomeId, "2", "2", homeInterstitialAd.getMediationManager());
            }

            @Override
            public void onAdVideoBarClick() {
                log("首页插屏 点击");
                reportShow(ConfigManager.csjId, ConfigManager.csjChaFullHomeId, "3", "2", homeInterstitialAd.getMediationManager());
            }

            @Override
            public void onAdClose() {
                log("首页插屏 关闭");
                recordTime(ConfigManager.csjChaFullHomeId);
                // The listener is told before the ad is destroyed and the field nulled, so a new
                // showHomeAd made from this callback still sees the old ad and shows it again.
                listener.onAdClose();
                if (homeInterstitialAd != null && homeInterstitialAd.getMediationManager() != null) {
                    homeInterstitialAd.getMediationManager().destroy();
                }
                // Clearing the field forces the next showHomeAd to load a fresh ad.
                homeInterstitialAd = null;
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        homeInterstitialAd.showFullScreenVideoAd(activity);
    }

    /**
     * Same steps as showHomeInterstitial, on funcInterstitialAd, with type "3" in the reports. It
     * requires funcInterstitialAd to be non-null.
     */
    private void showFuncInterstitial(Activity activity, FuncAdListener listener) {
        recordTime(ConfigManager.csjChaFullFunId);
        funcInterstitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                log("功能插屏 展示 0");
                reportShow(ConfigManager.csjId, ConfigManager.csjChaFullFunId, "2", "3", funcInterstitialAd.getMediationManager());
            }

            @Override
            public void onAdVideoBarClick() {
                log("功能插屏 点击");
                reportShow(ConfigManager.csjId, ConfigManager.csjChaFullFunId, "3", "3", funcInterstitialAd.getMediationManager());
            }

            @Override
            public void onAdClose() {
                log("功能插屏 关闭");
                recordTime(ConfigManager.csjChaFullFunId);
                // The same ordering holds here: the listener runs before the ad is destroyed and
                // cleared.
                listener.onAdClose();
                if (funcInterstitialAd != null && funcInterstitialAd.getMediationManager() != null) {
                    funcInterstitialAd.getMediationManager().destroy();
                }
                funcInterstitialAd = null;
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        funcInterstitialAd.showFullScreenVideoAd(activity);
    }

    public interface FuncAdListener {
        void onFinish();

        void onAdClose();
    }

    /**
     * Loads a rewarded video and shows it as soon as it is cached, with no cache kept between
     * calls. It does not check UserSession.isAdFree or any timestamp. When a gate fails it returns
     * without calling the listener, so onPreload never fires in that case.
     */
    public void loadRewardVideo(@NonNull Activity activity, int orientation, @NonNull RewardAdListener listener) {
        if (ConfigManager.ad != 1) {
            return;
        }
        if (ConfigManager.adAwardJili == 0) {
            return;
        }
        if (!initialized) {
            return;
        }

        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setMuted(true)
                .build();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigManager.csjJiliId)
                .setOrientation(orientation)
                .setMediationAdSlot(mediationAdSlot)
                .build();

        // Called before the request, so the caller learns a load has begun. onStart follows on
        // both outcomes.
        listener.onPreload();

        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                log("激励 加载 " + message);
                reportError(ConfigManager.csjId, ConfigManager.csjJiliId, "-1", "5", message);

                // On error, onStart is the only further call: no onReady and no onRewarded.
                listener.onStart();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                log("激励 加载 0");
                reportShow(ConfigManager.csjId, ConfigManager.csjJiliId, "1", "5", ad.getMediationManager());

                // The caller gets the ad object, then onStart, and only then is the interaction
                // listener attached and the video shown.
                listener.onReady(ad);
                listener.onStart();
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        log("激励 展示 0");
                        reportShow(ConfigManager.csjId, ConfigManager.csjJiliId, "2", "5", ad.getMediationManager());
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        log("激励 点击");
                        reportShow(ConfigManager.csjId, ConfigManager.csjJiliId, "3", "5", ad.getMediationManager());
                    }

                    @Override
                    public void onAdClose() {
                        log("激励 关闭");
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        log("激励 展示 视频错误");
                        reportError(ConfigManager.csjId, ConfigManager.csjJiliId, "-2", "5", "视频错误");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        log("激励 奖励");
                        // onRewarded fires only when the SDK marks the reward as valid. An invalid
                        // reward is logged and nothing else happens.
                        if (isRewardValid) {
                            listener.onRewarded();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    public interface RewardAdListener {

        // 准备加载
        void onPreload();

        void onStart();

        void onReady(@NonNull TTRewardVideoAd ad);

        void onRewarded();
    }

    /**
     * Every path calls onFinish followed by onAdClose. Gates and failures call both at once. A
     * rendered ad calls onFinish at render time and onAdClose when it closes. Unlike the other
     * formats, there is no ad-free check and no frequency cap here.
     */
    public void loadSplashAd(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull SplashAdListener listener) {
        if (ConfigManager.ad != 1) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }
        if (ConfigManager.adKpStatus != 1) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }
        if (!initialized) {
            listener.onFinish();
            listener.onAdClose();
            return;
        }

        // A separate request info carrying csjSplashId2 and csjId goes into the mediation slot,
        // alongside the main code id csjSplashId on the AdSlot.
        MediationSplashRequestInfo mediationSplashRequestInfo = new MediationSplashRequestInfo("pangle", ConfigManager.csjSplashId2, ConfigManager.csjId, "") {
        };

        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setMediationSplashRequestInfo(mediationSplashRequestInfo)
                .build();

        // The requested image size is the full screen width and height of the activity.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigManager.csjSplashId)
                .setImageAcceptedSize(AppUtils.getScreenWidth(activity), AppUtils.getScreenHeight(activity))
                .setMediationAdSlot(mediationAdSlot)
                .build();

        // The 3500 passed after the listener is the load timeout in milliseconds given to the SDK.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                log("开屏 加载 " + csjAdError.getMsg());
                reportError(ConfigManager.csjId, ConfigManager.csjSplashId, "-1", "1", csjAdError.getMsg());
                listener.onFinish();
                listener.onAdClose();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                log("开屏 渲染 0");
                reportShow(ConfigManager.csjId, ConfigManager.csjSplashId, "1", "1", csjSplashAd.getMediationManager());

                // onFinish comes here, before the view is attached; onAdClose waits until the
                // splash is closed.
                listener.onFinish();
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        log("开屏 展示 0");
                        reportShow(ConfigManager.csjId, ConfigManager.csjSplashId, "2", "1", csjSplashAd.getMediationManager());
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        log("开屏 点击");
                        reportShow(ConfigManager.csjId, ConfigManager.csjSplashId, "3", "1", csjSplashAd.getMediationManager());
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        log("开屏 关闭");
                        // The mediation manager is destroyed before the caller is told of the
                        // close.
                        if (csjSplashAd.getMediationManager() != null) {
                            csjSplashAd.getMediationManager().destroy();
                        }
                        listener.onAdClose();
                    }
                });
                // The container is cleared so that the splash view is its only child.
                container.removeAllViews();
                csjSplashAd.showSplashView(container);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                log("开屏 渲染 " + csjAdError.getMsg());
                reportError(ConfigManager.csjId, ConfigManager.csjSplashId, "-1", "1", csjAdError.getMsg());
                // The failed ad's mediation manager is released before the listener is finished.
                if (csjSplashAd.getMediationManager() != null) {
                    csjSplashAd.getMediationManager().destroy();
                }
                listener.onFinish();
                listener.onAdClose();
            }
        }, 3500);

    }

    public interface SplashAdListener {
        void onFinish();

        void onAdClose();
    }

    public interface InitCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * Reports a load ("1"), show ("2") or click ("3") to the log API. When the manager provides
     * show eCPM data, its slot id, request id, full text and price fill the request. Otherwise
     * they stay empty and the price is "0", as for feed ads, which pass null. The request runs on
     * the IO scheduler, and its observer ignores every result and error, so a failed report is
     * dropped silently.
     */
    public void reportShow(String sdkid, String sdkAdId, String state, String type, @Nullable MediationBaseManager manager) {
        String slotId = "";
        String requestId = "";
        String logInfo = "";
        String price = "0";

        if (manager != null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm != null) {
                slotId = showEcpm.getSlotId();
                requestId = showEcpm.getRequestId();
                logInfo = showEcpm.toString();
                price = showEcpm.getEcpm();
            }
        }

        // state：1 加载，2 展示，3 点击；type：1 开屏，2 首页插屏，3 功能插屏，5 激励，6 信息流
        RetrofitClient.getInstance().getLogRetrofit()
                .create(MerchantApi.class)
                .logAd(
                        ConfigManager.logId,
                        AppKeys.getAppKey(),
                        sdkid,
                        sdkAdId,
                        slotId,
                        requestId,
                        state,
                        type,
                        logInfo,
                        price
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same endpoint as reportShow, with slot and request ids empty, the error text in the
     * log-info field and a price of "0". Callers pass "-1" for load failures and "-2" for the
     * rewarded video error, and any failure of the report itself is ignored.
     */
    public void reportError(String sdkid, String sdkAdId, String state, String type, String msg) {
        RetrofitClient.getInstance().getLogRetrofit()
                .create(MerchantApi.class)
                .logAd(
                        ConfigManager.logId,
                        AppKeys.getAppKey(),
                        sdkid,
                        sdkAdId,
                        "",
                        "",
                        state,
                        type,
                        msg,
                        "0"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fails at once when csjId is empty, and succeeds at once if init already succeeded. Otherwise
     * it builds the config, starts a 9-second timeout, and starts the SDK. The SDK result is
     * delivered 500 ms after it arrives, unless the timeout has already fired, in which case it is
     * ignored. Either way, the callback gets exactly one answer per call.
     */
    public void init(@NonNull Context context, @Nullable String assetConfigName, @NonNull InitCallback callback) {
        if (TextUtils.isEmpty(ConfigManager.csjId)) {
            callback.onFail();
            return;
        }

        if (initialized) {
            callback.onSuccess();
            return;
        }

        JSONObject customLocalConfig = null;

        // The optional local mediation config comes from an asset file. A missing, empty or
        // unparsable file leaves it null and init carries on.
        if (!TextUtils.isEmpty(assetConfigName)) {
            String content = AppUtils.readAssetFile(context, assetConfigName);
            if (!TextUtils.isEmpty(content)) {
                try {
                    customLocalConfig = new JSONObject(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        MediationConfig mediationConfig = new MediationConfig.Builder()
                .setCustomLocalConfig(customLocalConfig)
                .build();

        // Denies the SDK location, phone state, Wi-Fi state, external storage writes and the
        // Android ID. The privacy config leaves personal ads unlimited and allows programmatic
        // recommendation.
        TTCustomController ttCustomController = new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return true;
                    }
                };
            }
        };

        TTAdConfig ttAdConfig = new TTAdConfig.Builder()
                .appId(ConfigManager.csjId)
                .appName(context.getString(R.string.app_name))
                .useMediation(true)
                .debug(false)// 关闭调试
                .supportMultiProcess(false)
                .setMediationConfig(mediationConfig)
                .customController(ttCustomController)
                .build();

        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one, such as the main thread.
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(() -> onInitTimeout(callback), 9000);

        TTAdSdk.init(context, ttAdConfig, new TTAdSdk.InitCallback() {

            private void notifySuccess(InitCallback callback) {
                // initialized is set before the caller's onSuccess, so ads requested from inside
                // that callback get past the initialized check.
                initialized = true;
                callback.onSuccess();
                timeoutHandler = null;
            }

            private void notifyFail(InitCallback callback) {
                callback.onFail();
                timeoutHandler = null;
            }

            @Override
            public void success() {
                // Cancels the pending timeout and posts the success 500 ms later. If the timeout
                // already fired, the handler is null and this result is dropped.
                if (timeoutHandler != null) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                    timeoutHandler.postDelayed(() -> notifySuccess(callback), 500);
                }
            }

            @Override
            public void fail(int i, String s) {
                if (timeoutHandler != null) {
                    // Failure follows the same path: the timeout is cancelled and onFail comes 500
                    // ms later, with initialized left false.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    timeoutHandler.postDelayed(() -> notifyFail(callback), 500);
                }
            }
        });
    }
}
