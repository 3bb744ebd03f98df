package wordapi;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 词库的Api接口类
 */
public interface WordApi {

    // 一个游戏的词
    @GET("api/merchants/v3/article/article/view")
    Observable<JsonObject> getWords(@Query("id") String id);
}
