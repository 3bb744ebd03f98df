/*
 * Declares the Retrofit endpoints for member accounts: registration, login and logout, account
 * cancellation, passwords, mobile binding, image upload, third-party login, profile, VIP orders,
 * payment and recharge. Every method returns an RxJava Observable of a raw Gson JsonObject, so
 * each caller reads the response fields itself. Methods marked FormUrlEncoded send their Field
 * arguments as a form body, uploadImage sends one multipart part, and GET methods send Query
 * arguments in the URL. Relative paths resolve against the base URL of whichever Retrofit instance
 * creates the interface. Retrofit leaves out Field and Query arguments whose value is null.
 */
package app.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 *  个人中心的Api接口类
 */
public interface MemberApi {

    // 注册
    @FormUrlEncoded
    @POST("api/merchants/v3/site/register")
    Observable<JsonObject> register(@Field("username") String username,
                             @Field("password") String password,
                             @Field("password_repetition") String repetition,
                             @Field("group") String group);

    // 重置密码
    @FormUrlEncoded
    @POST("api/merchants/v3/site/ref-pwd")
    Observable<JsonObject> resetPassword(@Field("mobile") String mobile,
                                  @Field("code") String smsCode,
                                  @Field("password") String password,
                                  @Field("password_repetition") String passwordRepetition,
                                  @Field("group") String group);

    // 登录
    @FormUrlEncoded
    @POST("api/merchants/v3/site/login")
    Observable<JsonObject> login(@Field("username") String userName,
                          @Field("password") String password,
                          @Field("group") String group);

    // 登出
    @GET("api/merchants/v3/member/member/logout")
    Observable<JsonObject> logout();

    // 注销
    @GET("api/merchants/v3/member/member/account-cancel")
    Observable<JsonObject> accountCancel();

    // 修改密码
    @FormUrlEncoded
    @POST("api/merchants/v3/member/member/up-pwd")
    Observable<JsonObject> updatePassword(@Field("password_old") String oldPassword,
                                   @Field("password") String password,
                                   @Field("password_repetition") String passwordRepetition,
                                   @Field("group") String group);

    // 绑定手机号
    @FormUrlEncoded
    @POST("api/merchants/v3/member/mobile/bind")
    Observable<JsonObject> bindMobile(@Field("mobile") String mobile, @Field("code") String smsCode);

    // 检测手机是否已经通过验证码
    @FormUrlEncoded
    @POST("api/merchants/v3/member/mobile/check")
    Observable<JsonObject> checkMobile(@Field("code") String smsCode);

    // 图片上传
    @Multipart
    @POST("api/merchants/v3/common/file/images")
    Observable<JsonObject> uploadImage(@Part MultipartBody.Part file);

    /**
     * The Url argument replaces the base URL with the full address passed in, so this call can
     * reach a host other than the merchant API. The three Query values are appended to that
     * address. unionid is an int here, while thirdPartyQq sends its unionid as a String.
     */
    @GET
    Observable<JsonObject> fetchThirdPartyUser(@Url String url,
                                        @Query("access_token") String accessToken,
                                        @Query("unionid") int unionid,
                                        @Query("fmt") String fmt);

    /**
     * The openId argument goes out under the key oauth_client_user_id. The profile fields (avatar,
     * gender, nickname) are sent exactly as the caller passes them.
     */
    @FormUrlEncoded
    @POST("api/merchants/v3/third-party/qq")
    Observable<JsonObject> thirdPartyQq(@Field("oauth_client_user_id") String openId,
                                 @Field("group") String group,
                                 @Field("unionid") String unionid,
                                 @Field("head_portrait") String headPortrait,
                                 @Field("gender") String gender,
                                 @Field("nickname") String nickName);

    /**
     * Unlike thirdPartyQq, only the WeChat code and group are posted. No profile fields are sent
     * with this request.
     */
    @FormUrlEncoded
    @POST("api/merchants/v3/third-party/wechat-open-platform")
    Observable<JsonObject> thirdPartyWechat(@Field("code") String weChatCode,
                                     @Field("group") String group);

    /**
     * usage is sent as a plain string with no checks here. The SMS code this request triggers is
     * what resetPassword, bindMobile and checkMobile send under the field name "code".
     */
    @FormUrlEncoded
    @POST("api/merchants/v3/site/sms-code")
    Observable<JsonObject> sendSmsCode(@Field("mobile") String mobile, @Field("usage") String usage);

    // 获取用户相关
    @GET("api/merchants/v3/member/member/index")
    Observable<JsonObject> getMemberIndex(@Query("is_open") String isOpen);

    // 保存用户信息
    @PUT("api/merchants/v3/member/member/update")
    @FormUrlEncoded
    Observable<JsonObject> updateMember(@FieldMap Map<String, String> data, @Query("id") String id);

    // 获取VIP特权
    @GET("api/merchants/v3/member/vip/index")
    Observable<JsonObject> getVipIndex();

    // 提交订单
    @FormUrlEncoded
    @POST("api/merchants/v3/order/vip-order/create")
    Observable<JsonObject> createVipOrder(@Field("vip_id") String vipId);

    // 创建支付
    @FormUrlEncoded
    @POST("api/merchants/v3/common/pay/create")
    Observable<JsonObject> createPay(@Field("order_group") String orderGroup,
                              @Field("pay_type") int payType,
                              @Field("trade_type") String tradeType,
                              @Field("data") String data);

    // 充值会员
    @FormUrlEncoded
    @POST("api/merchants/v3/member/member/recharge")
    Observable<JsonObject> rechargeMember(@Field("change") int change,
                                   @Field("int") int changeInt,
                                   @Field("remark") String remark,
                                   @Field("type") String type);
}
