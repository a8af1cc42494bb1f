/*
 * Runs app startup: it shows a splash ad when AdConfig.Kaipin.enabled is set, asks for phone-state
 * and storage permissions, and runs an init chain on a worker thread. The chain picks a reachable
 * API host, loads two app configs, then loads the start bean and merges its ad slots with copies
 * saved earlier. The chain sets the static initDone flag and the ad sets adDone, and
 * startMainActivity opens MainActivity only when both are set, with mainLaunched making that
 * happen once. Hosts are kept as Base64-encoded strings and decoded only when written to
 * ApiUrls.currentUrl or logged. Host probing blocks its thread, so the whole chain stays off the
 * main thread.
 */
package cn.dorrivio.vod;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.dorrivio.vod.base.BaseActivity;
import cn.dorrivio.vod.bean.BaseResult;
import cn.dorrivio.vod.bean.CheckAppInfo;
import cn.dorrivio.vod.bean.DomainConfig;
import cn.dorrivio.vod.bean.StartBean;
import cn.dorrivio.vod.entity.AdvEntity;
import cn.dorrivio.vod.entity.Callback;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;

import app.main.core.ApiUrls;
import app.main.core.DelayedJumpTask;
import app.main.core.api.ConfigApi;
import app.main.core.api.StartBeanApi;
import app.main.core.net.callback.ResultCallback;
import app.main.core.net.error.ApiError;
import app.main.core.rx.RetryWithDelay;
import app.main.core.utils.AdConfig;
import app.main.core.utils.AppCache;
import app.main.core.utils.ChannelUtil;
import app.main.core.utils.Guard;
import app.main.core.utils.HttpUtil;
import app.main.core.utils.ParamServiceLocator;
import app.main.core.utils.ServiceLocator;

import app.ad.loader.SplashAd;
import app.ad.sdk.listener.SplashEventCallback;
import lib.net.http.rx.request.util.RequestHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends BaseActivity {

    /**
     * Holds the start-bean subscription. onSubscribe disposes any live earlier one before storing
     * the new one, and onDestroy disposes it.
     */
    public Disposable disposable;
    public SplashAd splashAd;
    public FrameLayout adContainer;
    public String logTag = "Test-->";

    /**
     * Collects the entries of permissions not yet granted. It is filled in onCreate only on API 23
     * and above.
     */
    public List<String> mPermissionList = new ArrayList<>();
    public final static String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public StartBeanApi startBeanApi ;

    public static final String startBeanKey = "KEY_START_BEAN";

    /**
     * The longest time measureLatency waits for one probe. pickFastestUrl probes candidates one
     * after another, so a list of n unreachable hosts can block for up to n times 30 s.
     */
    public static final long probeTimeoutMs = 30000L;


    /**
     * Static, so this flag and the two below are shared by every SplashActivity instance in the
     * process. compareAndSet on it lets only the first qualifying startMainActivity call open
     * MainActivity.
     */
    public static final AtomicBoolean mainLaunched = new AtomicBoolean(false);

    /**
     * Set when the ad fails or closes, or at once in onCreate when splash ads are disabled.
     */
    public static final AtomicBoolean adDone = new AtomicBoolean(false);

    /**
     * Set only by the final callback of the init chain started in startInitChain.
     */
    public static final AtomicBoolean initDone = new AtomicBoolean(false);

    /**
     * True between onResume and onPause. jumpIfReady clears it when it fires, so it fires at most
     * once per resume.
     */
    public boolean resumed;
    /**
     * Set by both onAdClick and onAdClose. Together with resumed it gates jumpIfReady.
     */
    public boolean adClicked;
    /**
     * One Timer for this activity. startMainActivity schedules its 200 ms retries on it.
     */
    private final Timer jumpTimer = new Timer();
    /**
     * Fires when the activity is in the foreground and the ad has been clicked or closed. For
     * example, if the user taps the ad and later returns, onResume sets resumed and this calls
     * startMainActivity, which still waits for both flags.
     */
    private void jumpIfReady() {
        if (resumed && adClicked) {
            resumed = false;
            startMainActivity();
        }
    }

    /**
     * Runs blocking on the init thread. It tries the cached host, or the default when none is
     * cached, and falls back to selectBaseUrl(false) when that probe fails. ServiceLocator.reset
     * runs only after ApiUrls.currentUrl is settled and before onReady starts the config requests.
     */
    private void resolveBaseUrl(Callback onReady) {
        String cached = getCachedBaseUrl();
        if (cached != null) {
            // The cached value is probed in encoded form. It is decoded only after it answers.
            if (measureLatency(cached) > 0) {
                String host = new String(Base64.decode(cached.getBytes(), Base64.DEFAULT));
                Log.i(logTag, "接口连通：" + host);
                ApiUrls.currentUrl = host;
            } else {
                selectBaseUrl(false);
            }
        } else {
            // No host is cached yet. If the default answers, its encoded form is stored, so the
            // next launch takes the cached branch above.
            if (measureLatency(ApiUrls.defaultUrlEncoded) > 0) {
                String host = new String(Base64.decode(ApiUrls.defaultUrlEncoded.getBytes(), Base64.DEFAULT));
                ApiUrls.currentUrl = host;
                AppCache.getInstance().setBaseUrl(ApiUrls.defaultUrlEncoded);
                Log.i(logTag, "接口连通：" + host);
            } else {
                selectBaseUrl(false);
            }
        }
        ServiceLocator.reset();
        onReady.run();
    }

    /**
     * Last stage of the init chain. It fetches the start bean, caches it and merges its ad slots,
     * and onReady runs from onNext or onError.
     */
    private void loadStartBean(Callback onReady) {
        Log.i("xxxxxxx","startbean========001");

        if (startBeanApi == null) {
            startBeanApi = ServiceLocator.INSTANCE.get(StartBeanApi.class);
        }
        if (Guard.isUnavailable(startBeanApi)){
            return;
        }
        // The request runs on the io scheduler and its results arrive on the main thread, so
        // onReady, and with it initDone, runs there. onTerminateDetach drops the observer
        // references once the stream ends.
        startBeanApi.fetch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach().retryWhen(new RetryWithDelay(3L, 30)).subscribe(new Observer<BaseResult<StartBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                Log.i("xxxxxxx","disposable========haha111");
                // Disposes a still-live earlier subscription before keeping the new one, so one
                // disposable field tracks only the latest request.
                if(disposable == null || disposable.isDisposed()){
                }else {
                    disposable.dispose();
                    disposable = null;
                }
                disposable = d;
            }

            @Override
            public void onNext(BaseResult<StartBean> baseResult) {
                // Only a successful result with non-null data is cached and merged. In every case
                // the chain continues at the onReady call below.
                if(baseResult != null && baseResult.isSuccess()){
                    if(baseResult.getData() != null){
                        StartBean data = baseResult.getData();
                        // The bean goes to disk under startBeanKey and into AppCache.
                        CacheDiskStaticUtils.put(startBeanKey, data);
                        if(data != null){
                            AppCache.getInstance().putStartBean(data);
                            // Fire-and-forget advert request. Its result is stored when it
                            // arrives, possibly after onReady, and a failure is ignored.
                            RequestHelper.request(ServiceLocator.INSTANCE.get(ConfigApi.class).fetchAdv(), new ResultCallback<AdvEntity>() {
                                        @Override
                                        public void onSuccess(AdvEntity advEntity) {
                                            AppCache.getInstance().putAdvEntity(advEntity);
                                        }

                                        @Override
                                        public void onFailure(@NotNull ApiError error) {

                                        }
                                    });
                            // savedAds is rebuilt from the JSON strings the merge below saved on
                            // earlier launches. A slot never saved parses to null, and the merge
                            // then skips it.
                            StartBean.Ads ads = data.getAds();
                            StartBean.Ads savedAds = new StartBean.Ads();
                            Gson gson = new Gson();
                            savedAds.setIndex(gson.fromJson(SPUtils.getInstance().getString("ad_index"), StartBean.Ad.class));
                            savedAds.setCartoon(gson.fromJson(SPUtils.getInstance().getString("ad_cartoon"), StartBean.Ad.class));
                            savedAds.setSitcom(gson.fromJson(SPUtils.getInstance().getString("ad_sitcom"), StartBean.Ad.class));
                            savedAds.setVod(gson.fromJson(SPUtils.getInstance().getString("ad_vod"), StartBean.Ad.class));
                            savedAds.setSearcher(gson.fromJson(SPUtils.getInstance().getString("ad_searcher"), StartBean.Ad.class));
                            savedAds.setVariety(gson.fromJson(SPUtils.getInstance().getString("ad_variety"), StartBean.Ad.class));
                            AppCache.getInstance().putStartBean(data);
                            // The slots are merged only when the response carries an ads object;
                            // onReady runs either way.
                            if(ads != null){
                                // Slot merge rule: if the server slot has null or empty items and
                                // the saved slot has items, the saved items are reused. For
                                // example, server index items [] and saved index items of 3
                                // entries leave index with those 3. Each slot of a non-null ads is
                                // dereferenced directly here.
                                if((ads.getIndex().getItems() == null || ads.getIndex().getItems().isEmpty()) && savedAds.getIndex() != null && savedAds.getIndex().getItems() != null && !savedAds.getIndex().getItems().isEmpty()){
                                    ads.getIndex().setItems(savedAds.getIndex().getItems());
                                }
                                // The merged slot is saved, so it becomes the fallback on the next
                                // launch.
                                String index_ad = gson.toJson(ads.getIndex(), StartBean.Ad.class);
                                SPUtils.getInstance().put("ad_index",index_ad);

                                // The same merge-then-save runs for the cartoon, sitcom, vod,
                                // searcher and variety slots, each under its own ad_ key.
                                if((ads.getCartoon().getItems() == null || ads.getCartoon().getItems().isEmpty()) && savedAds.getCartoon() != null && savedAds.getCartoon().getItems() != null && !savedAds.getCartoon().getItems().isEmpty()){
                                    ads.getCartoon().setItems(savedAds.getCartoon().getItems());
                                }
                                String cartoon_ad = gson.toJson(ads.getCartoon(), StartBean.Ad.class);
                                SPUtils.getInstance().put("ad_cartoon",cartoon_ad);

                                if((ads.getSitcom().getItems() == null || ads.getSitcom().getItems().isEmpty()) && savedAds.getSitcom() != null && savedAds.getSitcom().getItems() != null && !savedAds.getSitcom().getItems().isEmpty()){
                                    ads.getSitcom().setItems(savedAds.getSitcom().getItems());
                                }
                                String sitcom_ad = gson.toJson(ads.getSitcom(), StartBean.Ad.class);
                                SPUtils.getInstance().put("ad_sitcom",sitcom_ad);

                                if((ads.getVod().getItems() == null || ads.getVod().getItems().isEmpty()) && savedAds.getVod() != null && savedAds.getVod().getItems() != null && !savedAds.getVod().getItems().isEmpty()){
                                    ads.getVod().setItems(savedAds.getVod().getItems());
                                }
                                String vod_ad = gson.toJson(ads.getVod(), StartBean.Ad.class);
                                SPUtils.getInstance().put("ad_vod",vod_ad);

                                if((ads.getSearcher().getItems() == null || ads.getSearcher().getItems().isEmpty()) && savedAds.getSearcher() != null && savedAds.getSearcher().getItems() != null && !savedAds.getSearcher().getItems().isEmpty()){
                                    ads.getSearcher().setItems(savedAds.getSearcher().getItems());
                                }
                                String searcher_ad = gson.toJson(ads.getSearcher(), StartBean.Ad.class);
                                SPUtils.getInstance().put("ad_searcher",searcher_ad);

                                if((ads.getVariety().getItems() == null || ads.getVariety().getItems().isEmpty()) && savedAds.getVariety() != null && savedAds.getVariety().getItems() != null && !savedAds.getVariety().getItems().isEmpty()){
                                    ads.getVariety().setItems(savedAds.getVariety().getItems());
                                }
                                String variety_ad = gson.toJson(ads.getVariety(), StartBean.Ad.class);
                                SPUtils.getInstance().put("ad_variety",variety_ad);

                                // The bean already in AppCache gets the merged ads and is stored
                                // again, replacing the unmerged copy put earlier.
                                if(AppCache.getInstance().getStartBean("") != null){
                                    StartBean bean = AppCache.getInstance().getStartBean("");
                                    bean.setAds(ads);
                                    AppCache.getInstance().putStartBean(bean);
                                }
                                // Stores the start bean's own advert entity. The separate fetchAdv
                                // callback also writes this value, so the later of the two wins.
                                AppCache.getInstance().putAdvEntity(data.getAdvEntity());

                            }

                        }
                    }
                }
                // Runs once per onNext, whether or not the result could be used.
                onReady.run();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i("xxxxxxx", "startbean========555"+e.getMessage());
                onReady.run();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fixed chain order: host first, then the two configs, then the start bean. Each stage starts
     * the next one from its own completion callback.
     */
    private void initInBackground(Callback onReady) {
        new Thread(() -> {
            resolveBaseUrl(() -> loadAppConfig(() -> loadStartBean(onReady)));
        }).start();
    }

    /**
     * Static accessor used by the ad callbacks to set adDone.
     */
    public static AtomicBoolean getAdDoneFlag() {
        return adDone;
    }


    private String getCachedBaseUrl() {
        return AppCache.getInstance().getBaseUrl();
    }

    /**
     * Label passed to the Umeng init calls, with "Not Sign" when no channel can be read.
     */
    @NonNull
    private String getChannelName() {
        final String res = ChannelUtil.readChannel(this);
        return res == null ? "Not Sign" : res;
    }

    /**
     * Called from onCreate or from onRequestPermissionsResult. When the chain ends, initDone is
     * set before startMainActivity checks it, so that call can launch at once if the ad is already
     * done.
     */
    private void startInitChain() {
        new Thread(() -> initInBackground(() -> {
            initDone.set(true);
            startMainActivity();
        })).start();
    }

    /**
     * Main opens only once both initDone and adDone are set, and only if mainLaunched is not yet
     * set. Until then it is retried after 200 ms through DelayedJumpTask, on this activity's one
     * Timer.
     */
    private void startMainActivity() {
        new Thread(() -> {
            if (initDone.get() && adDone.get()) {
                // If the ad close and the end of init both pass the check above, only the first
                // compareAndSet from false to true starts MainActivity.
                if (mainLaunched.compareAndSet(false, true)) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
            } else jumpTimer.schedule(new DelayedJumpTask(this), 200);

        }).start();
    }

    /**
     * Returns the same layout that onCreate sets directly.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adContainer = findViewById(R.id.flContainer);
        // Top padding of 35, in pixels, for the ad container.
        adContainer.setPadding(0, 35, 0, 0);
        if (AdConfig.Kaipin.enabled) {
            // 设置SplashEventCallback
            System.out.println("对接开屏广告");
            // onAdShow hides the bottom view. onAdFailed marks the ad done and tries to launch.
            // onAdClick only marks the click, so the launch waits for onResume. onAdClose marks
            // both click and done, then launches only if the activity is resumed.
            splashAd = new SplashAd(this, "321", adContainer, new SplashEventCallback() {
                @Override
                public void onAdLoaded() {
                    Log.i(logTag, "开屏广告缓存成功");
                }

                @Override
                public void onAdShow() {
                    Log.i(logTag, "开屏广告展示了");
                    findViewById(R.id.bottom).setVisibility(View.GONE);
                }

                @Override
                public void onAdFailed(String error) {
                    Log.i(logTag, "开屏广告加载失败:" + error);
                    // A failed ad counts as done, so MainActivity opens as soon as init also
                    // finishes.
                    SplashActivity.getAdDoneFlag().set(true);
                    jumpToMain(SplashActivity.this);
                }

                @Override
                public void onAdClick() {
                    Log.i(logTag, "开屏广告被点击了");
                    adClicked = true;

                }

                @Override
                public void onAdComplete() {
                    Log.i(logTag, "开屏广告播放完成");
                }

                @Override
                public void onAdSkipped() {
                    Log.i(logTag, "开屏广告跳过了");

                }

                @Override
                public void onAdClose() {
                    Log.i(logTag, "开屏广告关闭");
                    adClicked = true;
                    // adClicked is set here too, so closing the ad lets jumpIfReady fire without a
                    // click.
                    SplashActivity.getAdDoneFlag().set(true);
                    checkJumpReady(SplashActivity.this);
                }
            });
        } else {
            adDone.set(true);
        }
        // Runtime permission checks exist only from API 23. Below that, permissions are granted at
        // install, so the ad and the chain start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission);
                }
            }
            if (!mPermissionList.isEmpty()) {
                // The ad and init chain then start from onRequestPermissionsResult instead.
                requestPermissions(mPermissionList.toArray(new String[0]), 0x01);
            } else {//已经获得了所有权限，开始加载广告
                if (AdConfig.Kaipin.enabled) splashAd.start();
                startInitChain();
            }
        } else {
            if (AdConfig.Kaipin.enabled) splashAd.start();
            startInitChain();
        }

    }


    @Override
    public void onDestroy() {
        // Stops the start-bean request and clears the ad's listener field when the activity goes
        // away.
        if (disposable != null) disposable.dispose();
        if (splashAd != null) splashAd.listener = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back and Home, so they do not leave the splash screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so an ad click handled while away cannot jump until the user returns.
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the ad and the chain whatever grantResults hold, so a denied permission does not
        // stop startup.
        if (AdConfig.Kaipin.enabled) splashAd.start();
        startInitChain();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume after an ad click or close may be the moment both gates are met.
        resumed = true;
        jumpIfReady();
    }


    /**
     * Both config requests (types "1" and "2") must answer, loaded or failed, before onReady runs.
     * Whichever answer arrives second triggers it, so it runs once. New flags are created on every
     * call, so earlier calls do not affect the result.
     */
    public void loadAppConfig(Callback onReady) {

        ConfigApi configApi = ServiceLocator.INSTANCE.get(ConfigApi.class);
        if (Guard.isUnavailable(configApi)) return;
        // New flags are made on each call, so answers to an earlier call cannot count toward this
        // one.
        AtomicBoolean secondaryAnswered = new AtomicBoolean(false);
        AtomicBoolean primaryAnswered = new AtomicBoolean(false);
        // Type "2" fills the secondary config. A failure still counts as an answer, so one failing
        // request cannot hold up the chain.
        RequestHelper.request(this, configApi.fetchAppConfig("2"), new ResultCallback<CheckAppInfo>() {
            @Override
            public void onSuccess(CheckAppInfo data) {
                AppCache.getInstance().putSecondaryConfig(data);
                secondaryAnswered.set(true);
                if (secondaryAnswered.get() && primaryAnswered.get()) {
                    onReady.run();
                }
            }

            @Override
            public void onFailure(@NotNull ApiError e) {
                System.out.println(1);
                secondaryAnswered.set(true);
                if (secondaryAnswered.get() && primaryAnswered.get()) {
                    onReady.run();
                }
            }
        });

        // Type "1" fills the primary config under the same answered-either-way rule.
        RequestHelper.request(this, configApi.fetchAppConfig("1"), new ResultCallback<CheckAppInfo>() {
            @Override
            public void onSuccess(CheckAppInfo data) {
                AppCache.getInstance().putPrimaryConfig(data);
                primaryAnswered.set(true);
                if (secondaryAnswered.get() && primaryAnswered.get()) {
                    onReady.run();
                }
            }

            @Override
            public void onFailure(@NotNull ApiError e) {
                System.out.println(1);
                primaryAnswered.set(true);
                if (secondaryAnswered.get() && primaryAnswered.get()) {
                    onReady.run();
                }
            }
        });
    }

    /**
     * Blocks the calling thread, so it must never run on the main thread. It polls every 1 ms
     * until the probe subscription is disposed or probeTimeoutMs (30000 ms) has passed. It returns
     * the elapsed milliseconds on success and -1 when the API is missing, unavailable or
     * unreachable. For example, a reply after 120 ms returns about 120, and the Base64 decode and
     * API lookup are counted in that time.
     */
    private long measureLatency(String origin) {
        long startTime = System.currentTimeMillis();
        // The probe API is built for the decoded host, not for ApiUrls.currentUrl.
        String host = new String(Base64.decode(origin.getBytes(), Base64.DEFAULT));
        long latency = -1L;
        AtomicBoolean connected = new AtomicBoolean(false);
        ConfigApi configApi = ParamServiceLocator.INSTANCE.get(ConfigApi.class, host);
        if (configApi == null) return latency;
        if (Guard.isUnavailable(configApi)) return latency;
        // Subscribed with no scheduler. The lambda subscription disposes itself when the stream
        // ends, which ends the wait loop below. Only a success leaves connected set.
        Disposable disposable = configApi.fetchAppConfig("1").subscribe(it -> {
            connected.set(true);
        }, it -> {
            connected.set(false);
        });
        // Busy-wait until the probe request finishes or times out
        while (!disposable.isDisposed()) {
            if (System.currentTimeMillis() - startTime > probeTimeoutMs) break;
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        disposable.dispose();
        // Elapsed time is reported only on success. A timeout or an error leaves -1.
        if (connected.get()) latency = System.currentTimeMillis() - startTime;
        return latency;
    }

    /**
     * Returns the candidate with the lowest positive latency, or null for a null list or when none
     * answers. For example, latencies 250, -1 and 120 pick the third. On a tie the earlier
     * candidate stays, since only a strictly lower value replaces it.
     */
    private String pickFastestUrl(List<String> urls) {
        Long lastLatency = null;
        String res = null;
        if (urls == null) return res;
        for (String candidate : urls) {
            long latency = measureLatency(candidate);
            if (latency > 0 && ((lastLatency == null) || (lastLatency > latency))) {
                Log.i(logTag, "测试接口连通(" + latency + "ms)：" + new String(Base64.decode(candidate.getBytes(), Base64.DEFAULT)));
                res = candidate;
                lastLatency = latency;
            } else Log.i(logTag, "测试接口不通：" + new String(Base64.decode(candidate.getBytes(), Base64.DEFAULT)));
        }
        return res;
    }

    /**
     * Blocking host selection. It reprobes the cached host first. Otherwise it walks
     * ApiUrls.candidateUrls, fetches a DomainConfig from each, caches the host it picks and calls
     * itself again, so the cached-host probe at the top sets ApiUrls.currentUrl.
     */
    private void selectBaseUrl(boolean forceNotUpdate) {
        AppCache cache = AppCache.getInstance();
        String baseUrl = cache.getBaseUrl();
        String host = null;
        if (baseUrl != null && measureLatency(baseUrl) > 0) {
            host = new String(Base64.decode(baseUrl.getBytes(), Base64.DEFAULT));
            Log.i(logTag, "接口连通：" + host);
            ApiUrls.currentUrl = host;
        } else {
            for (String domainUrl : ApiUrls.candidateUrls) {
                domainUrl = HttpUtil.decodeUrl(domainUrl);
                // The timestamp query gives each fetch a distinct URL, so a cached reply is not
                // reused.
                domainUrl += "?t=" + System.currentTimeMillis();
                // Umeng is initialised with a label naming the candidate URL and the channel.
                UMConfigure.init(SplashActivity.this,
                        "YOUR_UMENG_APP_KEY"
                        , "备线【" + domainUrl + "】："
                                + getChannelName()
                        , UMConfigure.DEVICE_TYPE_PHONE
                        , "");
                String json = HttpUtil.get(domainUrl);
                if (json != null) {
                    DomainConfig config = JSON.parseObject(json, DomainConfig.class);
                    String primary = config.getPrimary();
                    // forceNotUpdate is true only on the call made right after adopting a primary.
                    // If that cached host fails again there, the primary is skipped and the list
                    // is tried instead.
                    if (primary != null && primary.length() > 0 && measureLatency(primary) > 0 && !forceNotUpdate) {
                        UMConfigure.init(SplashActivity.this,
                                "YOUR_UMENG_APP_KEY"
                                , "通过【" + primary + "】："
                                        + getChannelName()
                                , UMConfigure.DEVICE_TYPE_PHONE
                                , "");
                        Log.i(logTag, "接口连通：" + new String(Base64.decode(primary.getBytes(), Base64.DEFAULT)));
                        cache.setBaseUrl(primary);
                        selectBaseUrl(true);
                        return;
                    } else {
                        // The list is used when the primary is empty, unreachable or skipped. The
                        // first reachable fastest entry is cached and selection runs again with
                        // the same flag.
                        List<String> urls = config.getList();
                        if (urls.size() > 0) {
                            String fastest = pickFastestUrl(urls);
                            if (fastest != null) {
                                UMConfigure.init(SplashActivity.this,
                                        "YOUR_UMENG_APP_KEY"
                                        , "通过【" + fastest + "】："
                                                + getChannelName()
                                        , UMConfigure.DEVICE_TYPE_PHONE
                                        , "");
                                Log.i(logTag, "接口连通：" + new String(Base64.decode(fastest.getBytes(), Base64.DEFAULT)));
                                cache.setBaseUrl(fastest);
                                selectBaseUrl(forceNotUpdate);
                                return;
                            }
                        }

                    }
                } else {
                    // When a candidate's config cannot be fetched, the default host is cached and
                    // made current, and the loop moves on to the next candidate.
                    cache.setBaseUrl(ApiUrls.defaultUrlEncoded);
                    host = new String(Base64.decode(ApiUrls.defaultUrlEncoded.getBytes(), Base64.DEFAULT));
                    ApiUrls.currentUrl = host;
                }
            }
            // Reached only when no candidate led to a cached, reachable host. The toast is posted
            // to the UI thread because this runs on the init thread.
            runOnUiThread(() -> Toast.makeText(mContext, "网络异常！", Toast.LENGTH_LONG).show());
        }
    }

    /**
     * Static entry used by onAdFailed to run startMainActivity on a given instance.
     */
    public static void jumpToMain(SplashActivity splashActivity) {
        splashActivity.startMainActivity();
    }

    /**
     * Static entry used by onAdClose to run jumpIfReady on a given instance.
     */
    public static void checkJumpReady(SplashActivity splashActivity) {
        splashActivity.jumpIfReady();
    }

    public static Disposable getDisposable(SplashActivity splashActivity) {
        return splashActivity.disposable;
    }

    /**
     * Replaces the stored subscription without disposing the old one and returns the value it
     * stored.
     */
    public static Disposable setDisposable(SplashActivity splashActivity, Disposable disposable) {
        splashActivity.disposable = disposable;
        return disposable;
    }
}
