/*
 * Retrofit definition of the start call, returning the StartBean wrapped in BaseResult as an
 * Observable.
 */
package app.main.core.api;

import cn.dorrivio.vod.bean.BaseResult;
import cn.dorrivio.vod.bean.StartBean;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface StartBeanApi {

    @GET("app/start")
    Observable<BaseResult<StartBean>> fetch();
}
