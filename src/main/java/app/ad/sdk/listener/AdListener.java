package app.ad.sdk.listener;

/**
 * What every ad listener hears when its ad can't be had.
 */
public interface AdListener {
    /**
     * error is free text for logging: an SDK code and message, an HTTP status or exception text.
     */
    void onAdFailed(String error);
}
