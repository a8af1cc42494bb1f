/*
 * Start data: the ad slot for each of six screens plus the advertising settings, with a getter and
 * setter for each slot. It and its nested slot types are Serializable, so the bean can be put in
 * an Intent or Bundle as it is.
 */
package cn.dorrivio.vod.bean;

import cn.dorrivio.vod.entity.AdvEntity;

import java.io.Serializable;
import java.util.List;

/**
 * What the app loads at start: the ad slots of its screens and the advertising settings.
 */
public class StartBean implements Serializable {
    /**
     * Null when the reply has no ads, so callers check it before reading a slot.
     */
    public Ads ads;
    /**
     * Has a getter but no setter, so it is filled by deserialization or direct field access.
     */
    public AdvEntity advEntity;

    public Ads getAds() {
        return ads;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    public AdvEntity getAdvEntity() {
        return advEntity;
    }

    /**
     * One field per screen; any may be null when the reply omits that screen.
     */
    public static class Ads implements Serializable {
        public Ad index;
        public Ad cartoon;
        public Ad sitcom;
        public Ad vod;
        public Ad searcher;
        public Ad variety;

        public Ad getIndex() {
            return index;
        }

        public void setIndex(Ad index) {
            this.index = index;
        }

        public Ad getCartoon() {
            return cartoon;
        }

        public void setCartoon(Ad cartoon) {
            this.cartoon = cartoon;
        }

        public Ad getSitcom() {
            return sitcom;
        }

        public void setSitcom(Ad sitcom) {
            this.sitcom = sitcom;
        }

        public Ad getVod() {
            return vod;
        }

        public void setVod(Ad vod) {
            this.vod = vod;
        }

        public Ad getSearcher() {
            return searcher;
        }

        public void setSearcher(Ad searcher) {
            this.searcher = searcher;
        }

        public Ad getVariety() {
            return variety;
        }

        public void setVariety(Ad variety) {
            this.variety = variety;
        }
    }

    /**
     * One screen's ad slot; its items are kept whole, as the server sends them.
     */
    public static class Ad implements Serializable {
        /**
         * Items stay raw Objects, so Gson builds whatever each JSON value maps to by default, e.g.
         * a number becomes a Double and an object becomes a map of its fields.
         */
        public List<Object> items;

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }
    }
}
