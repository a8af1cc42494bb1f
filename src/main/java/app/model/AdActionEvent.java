package app.model;

/**
 * One action on an ad (show, click, close...), as reported to the ad server.
 */
public class AdActionEvent {
    /**
     * A plain holder with no checks; any field may be left null or 0.
     */
    public String slotId;
    public String platform;
    public String sourceId;
    public int adKind;
    public String adId;
    public int action;
    public String sessionId;
    public String traceId;
    public String extra;
    public int result;
}
