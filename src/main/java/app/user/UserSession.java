/*
 * Keeps the current member as static fields backed by a JSON string in the "user" Paper book. The
 * static block loads it on first use, save writes and applies a new member, and clear removes it
 * along with the login token. Login state depends only on whether a member object is held, while
 * vipType and diamonds are copies that apply takes from it. refreshLogin fetches the member on an
 * IO thread, handles the reply on the main thread and calls onFinished when the request ends or
 * fails.
 */
package app.user;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api.MemberApi;
import app.api.RetrofitClient;
import app.util.AppUtils;
import io.paperdb.Paper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 当前会员的状态，存于 Paper，重启后仍在
 */
public class UserSession {
    private static final String KEY_MEMBER = "member";

    // "0" 非会员，"100" 永久会员
    public static String vipType = "0";
    public static int diamonds;
    private static JsonObject member;

    static {
        // Runs when the class is first used, so Paper must be initialized by then; App.onCreate
        // calls Paper.init first.
        load();
    }

    // 取回上次保存的会员
    static void load() {
        String json = Paper.book("user").read(KEY_MEMBER);
        if (json == null) {
            member = null;
            vipType = "0";
            diamonds = 0;
        } else {
            apply(JsonParser.parseString(json).getAsJsonObject());
        }
    }

    private static void apply(JsonObject data) {
        member = data;
        // The member JSON must contain vip_type and diamonds; a missing key makes get return null
        // and the chained call throws.
        vipType = data.get("vip_type").getAsString();
        diamonds = data.get("diamonds").getAsInt();
    }

    public static boolean isVip() {
        return !"0".equals(vipType);
    }

    public static boolean isAdFree() {
        // With no member the check stops before reading is_ad_free, so a logged-out non-VIP is
        // never ad-free.
        return isVip() || (member != null && member.get("is_ad_free").getAsInt() == 1);
    }

    public static boolean isLogin() {
        return member != null;
    }

    public static JsonObject getMember() {
        return member;
    }

    public static void save(JsonObject data) {
        Paper.book("user").write(KEY_MEMBER, data.toString());
        apply(data);
    }

    // 退出登录
    public static void clear() {
        Paper.book("user").delete(KEY_MEMBER);
        AppKeys.setApiKey("");
        member = null;
        vipType = "0";
        diamonds = 0;
    }

    /**
     * 从服务器重新取会员信息
     */
    public static void refreshLogin(Activity activity, String isOpen, LoginCallback callback) {
        RetrofitClient.getInstance().getApiRetrofit().create(MemberApi.class)
                .getMemberIndex(isOpen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(JsonObject json) {
                        int code = json.get("code").getAsInt();
                        if (code == 200) {
                            // Only a 200 reply replaces the saved member with its data object; a
                            // 401 logs out, and other codes leave the member as it was.
                            save(json.getAsJsonObject("data"));
                        } else {
                            // 401：登录已失效
                            if (code == 401) clear();
                            AppUtils.showToast(activity, json.get("message").getAsString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFinished();
                    }

                    @Override
                    public void onComplete() {
                        callback.onFinished();
                    }
                });
    }

    public interface LoginCallback {
        void onSubscribe(Disposable d);

        void onFinished();
    }
}
