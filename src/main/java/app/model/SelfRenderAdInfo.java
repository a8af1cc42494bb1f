package app.model;

/**
 * A self-rendered ad's material, as the source config gives it.
 */
public class SelfRenderAdInfo {
    public String platform;
    public String adId;
    public String sourceId;
    public String logoUrl;
    public String title;
    public String name;
    public String summary;
    /**
     * What a click does: 0 web page, 1 app download, 2 app page.
     */
    public int type;
    public String clickUrl;
    public String webUrl;
    public String packageName;
    public String imgUrl;
    public String videoUrl;
    /**
     * countDownTime and skipTime are whole seconds.
     */
    public int countDownTime;
    public int skipTime;
}
