/*
 * Holds the values of an app check as public fields with matching getters and setters. Nothing is
 * computed or validated here, so callers read back exactly what was set.
 */
package cn.dorrivio.vod.bean;

public class CheckAppInfo {
    /**
     * This field and publicity and ad are boxed Booleans, so an unset value stays null, and
     * unboxing one into a plain boolean throws NullPointerException.
     */
    public Boolean forceUpdate;
    public String url;
    public String title;
    public String text;
    public String btnText;
    public Boolean publicity;
    /**
     * Stored as given, with no hashing or format check.
     */
    public String signMd5;
    public Boolean ad;

    public Boolean getAd() {
        return ad;
    }

    public void setSignMd5(String signMd5) {
        this.signMd5 = signMd5;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSignMd5() {
        return signMd5;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAd(Boolean ad) {
        this.ad = ad;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getPublicity() {
        return publicity;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setPublicity(Boolean publicity) {
        this.publicity = publicity;
    }
}
