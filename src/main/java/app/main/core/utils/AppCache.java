package app.main.core.utils;

import cn.dorrivio.vod.bean.CheckAppInfo;
import cn.dorrivio.vod.bean.StartBean;
import cn.dorrivio.vod.entity.AdvEntity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

/**
 * What the app keeps between runs, in SPUtils; beans are kept as Gson JSON.
 */
public class AppCache {

    private static final AppCache INSTANCE = new AppCache();

    public static AppCache getInstance() {
        return INSTANCE;
    }

    private final Gson gson = new Gson();

    /**
     * The Base64-encoded API host last found working, or null.
     */
    public String getBaseUrl() {
        // The value is in Base64 form, like ApiUrls.defaultUrlEncoded; decode before use.
        return SPUtils.getInstance().getString("base_url", null);
    }

    public void setBaseUrl(String baseUrl) {
        SPUtils.getInstance().put("base_url", baseUrl);
    }

    /**
     * The saved start bean; defaultJson is read when none is saved.
     */
    public StartBean getStartBean(String defaultJson) {
        // defaultJson is parsed as if it were saved; Gson gives null for a null string.
        return gson.fromJson(SPUtils.getInstance().getString("start_bean", defaultJson), StartBean.class);
    }

    public void putStartBean(StartBean bean) {
        put("start_bean", bean);
    }

    public void putAdvEntity(AdvEntity advEntity) {
        put("adv_entity", advEntity);
    }

    public void putPrimaryConfig(CheckAppInfo config) {
        // The two configs are kept under separate keys, so neither overwrites the other.
        put("app_config_1", config);
    }

    public void putSecondaryConfig(CheckAppInfo config) {
        put("app_config_2", config);
    }

    private void put(String key, Object value) {
        // Each bean is kept whole as JSON under its key, replacing what was there.
        SPUtils.getInstance().put(key, gson.toJson(value));
    }
}
