package app.api;

import com.google.gson.JsonObject;

import f3.g_2;

import f4.e_2;
import f4.f_2;
import f4.l_2;
import f4.o_2;
import f4.p_2;
import f4.q_2;
import f4.t_2;
import f4.y_2;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 *  个人中心的Api接口类
 */
public interface MemberApi {

    // 注册
    @e_2
    @o_2("api/merchants/v3/site/register")
    g_2<JsonObject> register(@f4.c_2("username") String username,
                             @f4.c_2("password") String password,
                             @f4.c_2("password_repetition") String repetition,
                             @f4.c_2("group") String group);

    // 修改密码
    @e_2
    @o_2("api/merchants/v3/site/ref-pwd")
    g_2<JsonObject> resetPassword(@f4.c_2("mobile") String mobile,
                                  @f4.c_2("code") String smsCode,
                                  @f4.c_2("password") String password,
                                  @f4.c_2("password_repetition") String passwordRepetition,
                                  @f4.c_2("group") String group);

    // 登录
    @e_2
    @o_2("api/merchants/v3/site/login")
    g_2<JsonObject> login(@f4.c_2("username") String userName,
                          @f4.c_2("password") String password,
                          @f4.c_2("group") String group);

    // 登出
    @f_2("api/merchants/v3/member/member/logout")
    g_2<JsonObject> logout();

    // 注销
    @f_2("api/merchants/v3/member/member/account-cancel")
    g_2<JsonObject> accountCancel();

    // 修改密码
    @e_2
    @o_2("api/merchants/v3/member/member/up-pwd")
    g_2<JsonObject> updatePassword(@f4.c_2("password_old") String oldPassword,
                                   @f4.c_2("password") String password,
                                   @f4.c_2("password_repetition") String passwordRepetition,
                                   @f4.c_2("group") String group);

    // 绑定手机号
    @e_2
    @o_2("api/merchants/v3/member/mobile/bind")
    g_2<JsonObject> bindMobile(@f4.c_2("mobile") String mobile, @f4.c_2("code") String smsCode);

    // 检测手机是否已经通过验证码
    @e_2
    @o_2("api/merchants/v3/member/mobile/check")
    g_2<JsonObject> checkMobile(@f4.c_2("code") String smsCode);

    // 图片上传
    @l_2
    @o_2("api/merchants/v3/common/file/images")
    g_2<JsonObject> uploadImage(@q_2 MultipartBody.Part file);

    @f_2
    g_2<JsonObject> fetchThirdPartyUser(@y_2 String url,
                                        @t_2("access_token") String accessToken,
                                        @t_2("unionid") int unionid,
                                        @t_2("fmt") String fmt);

    @e_2
    @o_2("api/merchants/v3/third-party/qq")
    g_2<JsonObject> thirdPartyQq(@f4.c_2("oauth_client_user_id") String openId,
                                 @f4.c_2("group") String group,
                                 @f4.c_2("unionid") String unionid,
                                 @f4.c_2("head_portrait") String headPortrait,
                                 @f4.c_2("gender") String gender,
                                 @f4.c_2("nickname") String nickName);

    @e_2
    @o_2("api/merchants/v3/third-party/wechat-open-platform")
    g_2<JsonObject> thirdPartyWechat(@f4.c_2("code") String weChatCode,
                                     @f4.c_2("group") String group);

    @e_2
    @o_2("api/merchants/v3/site/sms-code")
    g_2<JsonObject> sendSmsCode(@f4.c_2("mobile") String mobile, @f4.c_2("usage") String usage);

    // 获取用户相关
    @f_2("api/merchants/v3/member/member/index")
    g_2<JsonObject> getMemberIndex(@t_2("is_open") String isOpen);

    // 保存用户信息
    @p_2("api/merchants/v3/member/member/update")
    @e_2
    g_2<JsonObject> updateMember(@f4.d_2 Map<String, String> data, @t_2("id") String id);

    // 获取V雷特权
    @f_2("api/merchants/v3/member/vip/index")
    g_2<JsonObject> getVipIndex();

    // 提交订单
    @e_2
    @o_2("api/merchants/v3/order/vip-order/create")
    g_2<JsonObject> createVipOrder(@f4.c_2("vip_id") String vipId);

    // 创建支付
    @e_2
    @o_2("api/merchants/v3/common/pay/create")
    g_2<JsonObject> createPay(@f4.c_2("order_group") String orderGroup,
                              @f4.c_2("pay_type") int payType,
                              @f4.c_2("trade_type") String tradeType,
                              @f4.c_2("data") String data);

    // 充值会员
    @e_2
    @o_2("api/merchants/v3/member/member/recharge")
    g_2<JsonObject> rechargeMember(@f4.c_2("change") int change,
                                   @f4.c_2("int") int changeInt,
                                   @f4.c_2("remark") String message,
                                   @f4.c_2("type") String type);
}
