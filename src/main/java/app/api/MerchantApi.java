/*
 * Declares the Retrofit endpoints for app-wide data: the app index that ConfigManager.loadConfig
 * parses, ad event logging, device log reporting, article categories, feedback lists and
 * submission, and the version check. Every method returns an Observable of a raw JsonObject, which
 * callers must interpret themselves.
 */
package app.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MerchantApi {

    /**
     * ConfigManager.parseConfig reads "code", then "data", then "data.ad_config" from this
     * response.
     */
    @GET("api/merchants/v3/app/index")
    Observable<JsonObject> getAppIndex();

    /**
     * All ten values, including status and cpm, are form-encoded as strings. Any argument passed
     * as null is dropped from the body.
     */
    @FormUrlEncoded
    @POST("api/merchants/v3/log/ad")
    Observable<JsonObject> logAd(@Field("log_id") String logId,
                          @Field("user") String user,
                          @Field("adn_id") String adnId,
                          @Field("ad_id") String adId,
                          @Field("ad_code_id") String adCodeId,
                          @Field("request_id") String requestId,
                          @Field("status") String status,
                          @Field("type") String type,
                          @Field("content") String content,
                          @Field("cpm") String cpm
    );

    /**
     * These device details are also sent as headers on every request by RetrofitClient. Here
     * androidVersion is an int query value rather than a string.
     */
    @GET("api/merchants/v3/log/index")
    Observable<JsonObject> getLogIndex(@Query("user") String user,
                                @Query("device_brand") String deviceBrand,
                                @Query("device_model") String deviceModel,
                                @Query("android_version") int androidVersion,
                                @Query("app_version") String appVersion);

    /**
     * 获取文章分类
     */
    @GET("api/merchants/v3/article/article/cate")
    Observable<JsonObject> getType(@Query("pid") String pid);


    // 意见反馈列表
    @GET("api/merchants/v3/member/opinion/index")
    Observable<JsonObject> getOpinionIndex(@Query("page") int page,
                                    @Query("user") String user);

    /**
     * Takes the same page and user parameters as getOpinionIndex; only the request path differs.
     */
    @GET("api/merchants/v3/member/opinion/index2")
    Observable<JsonObject> getOpinionIndex2(@Query("page") int page,
                                     @Query("user") String user);

    // 提交意见反馈
    @FormUrlEncoded
    @POST("api/merchants/v3/member/opinion/create")
    Observable<JsonObject> createOpinion(@Field("type") int type,
                                  @Field("content") String content,
                                  @Field("contact_way") String contactWay,
                                  @Field("user") String user,
                                  @Field("covers") String covers);

    // 检测更新
    @GET("api/merchants/v3/common/versions/index")
    Observable<JsonObject> getVersions();
}
