/*
 * Its signature fits Observable.retryWhen: each upstream error maps to a timer, whose emission
 * makes retryWhen resubscribe, until the budget is spent.
 */
package app.main.core.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Resubscribes after each error, delayMs later, up to times times; then passes the error on.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final long times;
    private final int delayMs;
    /**
     * Counts every error seen and is never reset, so the budget covers the whole subscription, not
     * only consecutive failures.
     */
    private int retries;

    public RetryWithDelay(long times, int delayMs) {
        this.times = times;
        this.delayMs = delayMs;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable error) {
                // E.g. times 3, delayMs 500: errors one to three each resubscribe after 500 ms,
                // and the fourth error is passed on.
                if (++retries <= times) {
                    return Observable.timer(delayMs, TimeUnit.MILLISECONDS);
                }
                return Observable.error(error);
            }
        });
    }
}
