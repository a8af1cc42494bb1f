package app.model;

/**
 * One ad source's load result, as reported to the ad server.
 */
public class AdInfo {
    /**
     * A plain holder with no checks; any field may be left null or 0.
     */
    public String adId;
    public String slotId;
    public String sourceId;
    public String platform;
    public long requestTime;
    public long loadTime;
    public int result;
    public String extra;
}
