package app.model;

/**
 * A self-rendered ad handed to the page that a click opens.
 */
public class AdSpec {
    public AdInfo2 adInfo;
    public String slotId;

    public AdSpec(AdInfo2 adInfo, String slotId) {
        this.adInfo = adInfo;
        this.slotId = slotId;
    }
}
