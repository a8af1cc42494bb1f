/*
 * Both entry points end in the three-argument request. It subscribes on the io scheduler and
 * observes on the main thread, so callbacks run on the UI thread. The server's result decides
 * success, and its code and msg become the ApiError. A stream error becomes an ApiError with code
 * -1 and the error's string.
 */
package lib.net.http.rx.request.util;

import android.app.Activity;
import android.content.Context;

import app.main.core.net.callback.ResultCallback;
import app.main.core.net.error.ApiError;

import cn.dorrivio.vod.bean.BaseResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs an API call on the io thread and answers on the main thread: onSuccess with the data of a
 * successful result, else onFailure.
 */
public class RequestHelper {

    /**
     * With a null context the finishing check never matches, so every result is delivered.
     */
    public static <T> void request(Observable<BaseResult<T>> observable, ResultCallback<T> callback) {
        request(null, observable, callback);
    }

    /**
     * Nothing is delivered to an Activity that is finishing.
     */
    public static <T> void request(final Context context, Observable<BaseResult<T>> observable, final ResultCallback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<T>>() {
                    @Override
                    public void accept(BaseResult<T> result) {
                        // The same check guards both consumers; a context that is not an Activity
                        // is never filtered.
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        // A failed result never has its data passed on; the callback gets only its
                        // code and msg.
                        if (result.isSuccess()) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailure(new ApiError(result.code, result.msg));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        callback.onFailure(new ApiError(-1, String.valueOf(error)));
                    }
                });
    }
}
