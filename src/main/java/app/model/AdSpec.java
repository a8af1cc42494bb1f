package app.model;

/**
 * A self-rendered ad handed to the page that a click opens.
 */
public class AdSpec {
    public SelfRenderAdInfo adInfo;
    public String slotId;

    /**
     * Neither argument is checked, so both may be null.
     */
    public AdSpec(SelfRenderAdInfo adInfo, String slotId) {
        this.adInfo = adInfo;
        this.slotId = slotId;
    }
}
