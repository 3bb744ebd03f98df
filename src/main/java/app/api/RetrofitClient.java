/*
 * Process-wide singleton that builds two Retrofit instances, one for the API host and one for the
 * log host, sharing a single OkHttpClient. The client's interceptor attaches a fixed map of
 * headers to every request: app id, timestamp, nonce, version, channel, merchant id, signature,
 * user and device data, plus an API key read per request. init must run before getApiRetrofit or
 * getLogRetrofit return anything but null, and calls after the first one do nothing. The header
 * map is built once during init, so time, nonce, sign and user stay the same for every request for
 * the life of the process. An optional listener sees each raw response.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.draromex.utillib.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.paperdb.Paper;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.util.AppUtils;

import app.user.AppKeys;

public class RetrofitClient {
    /**
     * Set on the first init call so that later calls skip building the clients.
     */
    private boolean initialized;
    private ResponseListener listener;

    private Retrofit apiRetrofit;
    private Retrofit logRetrofit;

    /**
     * volatile is required by the double-checked locking in getInstance, so other threads never
     * see a partly constructed object.
     */
    private static volatile RetrofitClient instance = null;

    private RetrofitClient() {
    }

    // 调用的实体
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }

        return instance;
    }

    /**
     * Copies the shared header map into a new TreeMap for each request and adds x-api-key at
     * request time. A changed key therefore applies without re-running init. Headers are added in
     * sorted key order. addHeader appends rather than replaces, so a request that already sets one
     * of these names sends both values.
     */
    private Response intercept(Map<String, String> commonParams, Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // 提供特殊用途的key（各请求在自己的副本上加，共用的参数不被并发修改）
        Map<String, String> params = new TreeMap<>(commonParams);
        params.put("x-api-key", AppKeys.getApiKey());

        // 添加公共Header参数
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        // 网络请求
        Response response = chain.proceed(builder.build());

        // Runs on the OkHttp thread before Retrofit converts the response. If the listener reads
        // the body, it consumes it and the Gson converter then has nothing left to parse.
        if (listener != null) {
            listener.onResponse(response);
        }

        return response;
    }

    /**
     * Returns null until init has run.
     */
    public Retrofit getLogRetrofit() {
        return logRetrofit;
    }

    public Retrofit getApiRetrofit() {
        return apiRetrofit;
    }

    public void init(Context context, String secret, String merchantId) {
        if (!initialized) {
            initialized = true;

            // Paper是一个用于Android存储库，键值对数据库，允许你保存任何数据类型
            Paper.init(context);

            // The package name becomes the appid header, and its version name becomes the version
            // header.
            String packageName = context.getPackageName();
            PackageManager manager = context.getPackageManager();

            String version;
            try {
                PackageInfo info = manager.getPackageInfo(packageName, 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the package lookup fails, the version header is sent as an empty string.
                version = "";
            }

            // A TreeMap iterates in key order, and that order fixes the sequence in which values
            // are chained into the signature.
            Map<String, String> commonParams = new TreeMap<>();
            commonParams.put("appid", packageName);
            // Unix time in seconds, captured once here and reused on every later request.
            commonParams.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            commonParams.put("device", "1");
            commonParams.put("nonce", AppUtils.randomString(10));
            commonParams.put("terminal", "main");
            commonParams.put("version", version);
            commonParams.put("secret", secret);
            // 当前软件所属市场
            commonParams.put("channel", context.getString(R.string.market_name));
            // 商家编号
            commonParams.put("merchant-id", merchantId);

            // 签名规则：secret
            String sign = "";
            // Chains only the values, in key order: appid, channel, device, merchant-id, nonce,
            // secret, terminal, time, version. Each step computes sign = md5(md5(value) + previous
            // sign), starting from an empty string. The first step is md5(md5(appid value)), the
            // next is md5(md5(channel value) + that result), and so on.
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                sign = AppUtils.md5(AppUtils.md5(entry.getValue()) + sign);
            }
            commonParams.put("sign", sign);

            // The secret is part of the signature chain above but is removed before the map
            // becomes headers.
            commonParams.remove("secret"); // 移除secret字段，该值用于sign签名使用

            // This and the device headers below are added after signing, so they are not covered
            // by the sign. The user value is read once here, so a later login does not change this
            // header for the life of the process.
            commonParams.put("user", AppKeys.getUser());

            commonParams.put("device-brand", Build.BRAND); // 手机品牌型号
            commonParams.put("device-model", Build.MODEL); // 手机型号
            commonParams.put("android-version", Build.VERSION.SDK_INT + ""); //系统版本
            // Connect, read and write each time out after 10 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> intercept(commonParams, chain))
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

            // The base URL can be overridden with the system property merchant.api; otherwise the
            // built-in default is used.
            apiRetrofit = new Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("merchant.api", "https://app.merchant-api.example/"))
                    .build();

            // Shares the same client, so log requests carry the same headers and timeouts as API
            // requests.
            logRetrofit = new Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("merchant.log", "https://log.merchant-api.example/"))
                    .build();
        }
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public interface ResponseListener {
        void onResponse(Response response);
    }
}
