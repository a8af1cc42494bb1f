/*
 * Retrofit definitions for the app config, chosen by a type path segment, and for the advertising
 * settings; each call returns an Observable of a BaseResult-wrapped reply.
 */
package app.main.core.api;

import cn.dorrivio.vod.bean.BaseResult;
import cn.dorrivio.vod.bean.CheckAppInfo;
import cn.dorrivio.vod.entity.AdvEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConfigApi {

    @GET("app/config/{type}")
    Observable<BaseResult<CheckAppInfo>> fetchAppConfig(@Path("type") String type);

    @GET("app/adv")
    Observable<BaseResult<AdvEntity>> fetchAdv();
}
