/*
 * Holds one ad source's settings and reports its monitoring events for a single load attempt. init
 * parses the JSON config into the shared fields and into either selfRenderInfo or thirdParty,
 * stamps loadStartTime and sends step 9. It must run before reportStep or reportEvent, because
 * reportedTypes is only created there. reportEvent sends each action type at most once per init
 * through the EventHelper singleton, while reportLoadResult sends a timed load record on every
 * call. performClickAction and openWebPage act on a self-rendered ad by launching an activity,
 * after storing an AdSpec in AdRegistry.pendingSpecs under the ad's id.
 */
package app.ad.loader;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.yk.e.activity.AppDetailActivity;
import com.yk.e.activity.WebActivity;

import app.ad.sdk.AdEventBus;
import app.model.AdActionEvent;
import app.model.AdBaseInfo;
import app.model.AdInfo;
import app.model.SelfRenderAdInfo;
import app.model.AdSpec;

import app.ad.sdk.util.AdRegistry;
import app.ad.sdk.util.AppInstallHelper;
import app.ad.sdk.util.AppLogger;
import app.ad.sdk.util.EventHelper;
import app.ad.sdk.util.EventHelper.ResultCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public abstract class AdLoader {

    public JSONObject config;
    /**
     * platform 广告所属平台
     */
    public String platform;
    public String adId;
    public String sourceId;
    /**
     * 由配置直接给出素材时的广告参数
     */
    public SelfRenderAdInfo selfRenderInfo;
    /**
     * 第三方平台的广告参数
     */
    public AdBaseInfo thirdParty;

    /**
     * sdk监控参数
     */
    public int adKind; //广告类型
    public long requestTime;
    public long loadStartTime;//调用SDK加载开始时间
    public long loadEndTime;//加载结束时间
    public String logTag;//日志标签
    public String slotId;//广告位

    /**
     * Copied, with traceId and extra, into every action event that reportEvent builds; this class
     * never assigns sessionId or traceId itself.
     */
    public String sessionId;
    public String traceId;
    public String extra;
    public List<Integer> reportedTypes;  //已上报的事件类型，防止重复上报

    /**
     * Always creates a fresh selfRenderInfo and reportedTypes, so a second call on the same object
     * lets every event type be sent again.
     */
    public final void init(JSONObject config, int kind, String logTag, String slotId, String extra) {
        selfRenderInfo = new SelfRenderAdInfo();
        adKind = kind;
        this.logTag = logTag;
        this.slotId = slotId;
        this.extra = extra;

        // Created before the try block, so even when parsing the config throws, later reportEvent
        // calls still have a list to check.
        reportedTypes = new ArrayList<>();
        try {
            this.config = config;
            // optString and optInt return empty or zero for missing keys instead of throwing, so a
            // partial config still loads; a null config throws here and is only logged, leaving
            // platform and the ids null.
            platform = this.config.optString("platform");
            adId = this.config.optString("adID");
            sourceId = this.config.optString("sourceID");
            // Only the "fiio" platform fills selfRenderInfo from the config; every other platform
            // fills thirdParty instead, so one of the two stays empty (selfRenderInfo) or null
            // (thirdParty).
            if ("fiio".equals(platform)) {
                selfRenderInfo.platform = platform;
                selfRenderInfo.adId = adId;
                selfRenderInfo.sourceId = sourceId;
                selfRenderInfo.logoUrl = this.config.optString("logoUrl");
                selfRenderInfo.title = this.config.optString("title");
                selfRenderInfo.name = this.config.optString("name");
                selfRenderInfo.summary = this.config.optString("summary");
                selfRenderInfo.type = this.config.optInt("type");
                selfRenderInfo.clickUrl = this.config.optString("clickUrl");
                selfRenderInfo.webUrl = this.config.optString("webUrl");
                selfRenderInfo.packageName = this.config.optString("package");
                selfRenderInfo.imgUrl = this.config.optString("imgUrl");
                selfRenderInfo.videoUrl = this.config.optString("videoUrl");
                selfRenderInfo.countDownTime = this.config.optInt("countDownTime");
                selfRenderInfo.skipTime = this.config.optInt("skipTime");
            } else {
                //初始化广告信息
                thirdParty = new AdBaseInfo();
                thirdParty.platform = platform;
                thirdParty.adId = adId;
                thirdParty.sourceId = sourceId;
                thirdParty.thirdAppId = this.config.optString("thirdAppID");
                thirdParty.thirdPosId = this.config.optString("thirdPosID");
            }
            AppLogger.logDebug(AdRegistry.LOG_TAG, logTag + " platform = " + platform + " , 开始加载广告");
            // Start of the timing that reportLoadResult subtracts from.
            loadStartTime = (new Date()).getTime();
            reportStep(9);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    public final void reportStep(int type) {
        reportEvent(type, null);
    }

    public final void logError(String msg) {
        Log.e(AdRegistry.LOG_TAG, logTag + " platform = " + platform + " , " + msg);
    }

    /**
     * Unlike the opt calls in init, getString throws on a missing key, and a null config throws
     * too; both are logged and answered with an empty string.
     */
    public final String getConfigString(String key) {
        try {
            return config.getString(key);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return "";
    }

    /**
     * Same as getConfigString, but answers 0 when the key is missing or its value is not an int.
     */
    public final int getConfigInt(String key) {
        try {
            return config.getInt(key);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return 0;
    }

    /**
     * 记录SDK加载耗时并上报加载结果，type 为 1 表示成功
     */
    public final void reportLoadResult(int type) {
        // Example: with loadStartTime 1000 and now 1450, loadTime is 450 ms. Any type other than 1
        // is logged as a failure but still sent with its own value, and there is no duplicate
        // check, so each call sends another record.
        loadEndTime = (new Date()).getTime();
        long totalTime = loadEndTime - loadStartTime;
        String result = type == 1 ? "成功" : "失败";
        AppLogger.logInfo(logTag + " platform = " + platform + "," + result + "：加载sdk内容耗时 = " + totalTime + "ms");

        AdInfo adInfo = new AdInfo();
        adInfo.adId = adId;
        adInfo.slotId = slotId;
        adInfo.sourceId = sourceId;
        adInfo.platform = platform;
        adInfo.requestTime = requestTime;
        adInfo.loadTime = totalTime;
        adInfo.result = type;
        adInfo.extra = extra;
        EventHelper.getInstance().reportLoad(adInfo);
    }

    public final void reportEvent(final int type, final ResultCallback listener) {
        // Duplicates are checked per type: a second reportEvent(2, cb) after the first is skipped
        // entirely, and cb is never called, not even with an error.
        if (!reportedTypes.contains(type)) {
            reportedTypes.add(type);
            AdActionEvent actionEvent = new AdActionEvent();
            actionEvent.slotId = slotId;
            actionEvent.platform = platform;

            actionEvent.sourceId = sourceId;
            actionEvent.adKind = adKind;
            actionEvent.adId = adId;
            actionEvent.action = type;
            actionEvent.sessionId = sessionId;

            actionEvent.traceId = traceId;
            actionEvent.extra = extra;
            // The wrapper only forwards the outcome, so a null listener is allowed.
            EventHelper.getInstance().reportAction(actionEvent, new ResultCallback() {
                @Override
                public void onSuccess(Object... args) {
                    if (listener != null) {
                        listener.onSuccess(args);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (listener != null) {
                        listener.onError(msg);
                    }
                }
            });
        }
    }

    /**
     * Acts on a click on a self-rendered ad, by its type.
     */
    public final void performClickAction(Activity activity) {
        // 0: web page, 1: app download, 2: app page
        switch (selfRenderInfo.type) {
            // Launches the app if the package is installed, otherwise opens AppDetailActivity with
            // clickUrl as the apk address; types outside 0 to 2 match no case and the click does
            // nothing.
            case 1: {
                if (AppInstallHelper.isInstalled(activity, selfRenderInfo.packageName)) {
                    AppInstallHelper.launch(activity, selfRenderInfo.packageName);
                } else {
                    Intent intent = new Intent(activity, AppDetailActivity.class);
                    AdRegistry.pendingSpecs.put(selfRenderInfo.adId, new AdSpec(selfRenderInfo, slotId));
                    intent.putExtra("adID", selfRenderInfo.adId);
                    intent.putExtra("apkUrl", selfRenderInfo.clickUrl);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                break;
            }
            case 0: {
                openWebPage(activity, selfRenderInfo.clickUrl);
                break;
            }
            case 2: {
                // On success posts an action event straight to AdEventBus, bypassing reportEvent
                // and its duplicate check; if the link can't be opened in the app, falls back to
                // webUrl rather than clickUrl.
                if (AppInstallHelper.openInApp(activity, selfRenderInfo.clickUrl)) {
                    AdActionEvent event = new AdActionEvent();
                    event.slotId = slotId;
                    event.action = 6;
                    event.adId = selfRenderInfo.adId;
                    event.result = 7;
                    AdEventBus.getInstance().post(event);
                } else {
                    openWebPage(activity, selfRenderInfo.webUrl);
                }
                break;
            }
        }
    }

    public final void openWebPage(Activity activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        // The AdSpec is stored before startActivity, under the same adId that is passed as the
        // "adID" extra.
        AdRegistry.pendingSpecs.put(selfRenderInfo.adId, new AdSpec(selfRenderInfo, slotId));
        intent.putExtra("adID", selfRenderInfo.adId);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
