/*
 * Opens AppDetailActivity for a self-rendered download ad registered in AdRegistry.pendingSpecs
 * and checks each page state: download, install, retry after a failed download, open when the
 * package is installed, and finishing when no spec is pending. Downloads run in MainService, which
 * the activity starts but Robolectric does not run, so the tests run it by hand.
 */
package com.yk.e.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import app.ad.AdServerTest;
import app.ad.sdk.util.AdRegistry;
import app.model.SelfRenderAdInfo;
import app.model.AdSpec;

import com.yk.e.service.MainService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

public class AppDetailActivityTest extends AdServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers the spec under id d1 before building the activity, which looks it up by the adID
     * extra and removes it, as the first test checks.
     */
    private AppDetailActivity open(String apkPath, String packageName) {
        SelfRenderAdInfo info = new SelfRenderAdInfo();
        info.name = "Star Game";
        info.logoUrl = url("/logo.png");
        info.packageName = packageName;
        AdRegistry.pendingSpecs.put("d1", new AdSpec(info, "pos1"));
        Intent intent = new Intent(app, AppDetailActivity.class).putExtra("adID", "d1").putExtra("apkUrl", url(apkPath));
        return Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
    }

    private void runService() {
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the recorded intent is run through create
        // and one onStartCommand with start id 1.
        Robolectric.buildService(MainService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void downloadsThenInstallsAndCloses() {
        files.put("/logo.png", PNG);
        files.put("/game.apk", new byte[]{1, 2, 3});
        // With a null package name the page offers the download; no summary is set, so that view
        // is hidden.
        AppDetailActivity page = open("/game.apk", null);
        assertFalse(AdRegistry.pendingSpecs.containsKey("d1"));
        assertEquals("Star Game", page.detailNameText.getText().toString());
        assertEquals(View.GONE, page.detailSummaryText.getVisibility());
        assertEquals("立即下载", page.downloadButton.getText().toString());
        runService();
        waitFor(() -> "立即安装".equals(page.downloadButton.getText().toString()));
        waitFor(() -> page.detailLogo.getVisibility() == View.VISIBLE);
        page.detailLayout.performClick();
        assertEquals("application/vnd.android.package-archive", shadowOf(page).getNextStartedActivity().getType());
        page.closeButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedDownloadOffersTheDownloadAgain() {
        AppDetailActivity page = open("/missing.apk", null);
        // Writing a progress-like label first shows that the failure path itself resets the
        // button, since /missing.apk has no registered reply.
        page.downloadButton.setText("50%");
        runService();
        waitFor(() -> "立即下载".equals(page.downloadButton.getText().toString()));
        assertFalse(AdRegistry.isDownloading(url("/missing.apk")));
    }

    @Test
    public void closesWhenTheAdIsNoLongerPending() {
        Intent intent = new Intent(app, AppDetailActivity.class).putExtra("adID", "gone");
        // The id gone was never registered, so the activity finishes during setup.
        assertTrue(Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void opensTheAppWhenItIsInstalled() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.star.game";
        ComponentName main = new ComponentName("com.star.game", "com.star.game.Main");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // An installed package plus a main activity with a launcher filter lets the package
        // manager resolve a launch intent for com.star.game.
        packages.installPackage(game);
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        AppDetailActivity page = open("/game3.apk", "com.star.game");
        assertEquals("立即打开", page.downloadButton.getText().toString());
        // No click is made: the launcher activity is the first one the page starts after setup.
        assertEquals(main, shadowOf(page).getNextStartedActivity().getComponent());
    }
}
