package app.api;

import com.google.gson.JsonObject;

import f3.g_2;

import f4.e_2;
import f4.f_2;
import f4.o_2;
import f4.t_2;

public interface MerchantApi {

    @f_2("api/merchants/v3/app/index")
    g_2<JsonObject> getAppIndex();

    @e_2
    @o_2("api/merchants/v3/log/ad")
    g_2<JsonObject> logAd(@f4.c_2("log_id") String logId,
                          @f4.c_2("user") String user,
                          @f4.c_2("adn_id") String adnId,
                          @f4.c_2("ad_id") String adId,
                          @f4.c_2("ad_code_id") String adCodeId,
                          @f4.c_2("request_id") String requestId,
                          @f4.c_2("status") String status,
                          @f4.c_2("type") String type,
                          @f4.c_2("content") String content,
                          @f4.c_2("cpm") String cpm
    );

    @f_2("api/merchants/v3/log/index")
    g_2<JsonObject> getLogIndex(@t_2("user") String user,
                                @t_2("device_brand") String deviceBrand,
                                @t_2("device_model") String deviceModel,
                                @t_2("android_version") int androidVersion,
                                @t_2("app_version") String appVersion);

    /**
     * 获取文章分类
     */
    @f_2("api/merchants/v3/article/article/cate")
    g_2<JsonObject> getType(@t_2("pid") String pid);


    // 意见反馈列表
    @f_2("api/merchants/v3/member/opinion/index")
    g_2<JsonObject> getOpinionIndex(@t_2("page") int page,
                                    @t_2("user") String user);

    @f_2("api/merchants/v3/member/opinion/index2")
    g_2<JsonObject> getOpinionIndex2(@t_2("page") int page,
                                     @t_2("user") String user);

    // 提交意见反馈
    @e_2
    @o_2("api/merchants/v3/member/opinion/create")
    g_2<JsonObject> createOpinion(@f4.c_2("type") int type,
                                  @f4.c_2("content") String content,
                                  @f4.c_2("contact_way") String contactWay,
                                  @f4.c_2("user") String user);

    // 检测更新
    @f_2("api/merchants/v3/common/versions/index")
    g_2<JsonObject> getVersions();
}
