package app.model;

/**
 * An outside platform's ad source: its ids at that platform.
 */
public class AdBaseInfo {
    /**
     * A plain holder with no checks; any field may be null.
     */
    public String platform;
    public String adId;
    public String sourceId;
    public String thirdAppId;
    public String thirdPosId;
}
