/*
 * Receives an API result: data on success, or a non-null ApiError on failure.
 */
package app.main.core.net.callback;

import app.main.core.net.error.ApiError;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFailure(@NotNull ApiError error);
}
