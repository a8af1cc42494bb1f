package app.model;

/**
 * A self-rendered ad handed to the page that a click opens.
 */
public class AdSpec {
    public AdInfo2 owner;
    public String adId;

    public AdSpec(AdInfo2 owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }
}
