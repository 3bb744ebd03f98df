/*
 * Robolectric tests of the about page. setUp clears FileProvider's static cache, resets the
 * server, loads the config and waits for it, and only then builds ZCAboutActivity. The tests check
 * the company, version and ICP texts and the version check in both directions. When a newer
 * version exists, a VersionDialog with release notes appears and confirming it downloads the APK
 * into the cache directory and starts an install intent. The tests also check that each agreement
 * link opens ZCContractActivity with the right title and URL.
 */
package com.draromex.zcpagelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.draromex.utillib.dialog.VersionDialog;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.config.ConfigManager;
import io.reactivex.disposables.Disposable;
import merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class ZCAboutActivityTest {

    private ZCAboutActivity activity;

    @Before
    public void setUp() throws Exception {
        // FileProvider 按授权缓存目录，而每个测试的应用目录不同
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection is needed to reach it; getDeclaredField
        // throws NoSuchFieldException if the library renames it.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        MerchantServer.ensureStarted();
        MerchantServer.reset();
        // 同启动时一样先取配置
        final boolean[] loaded = {false};
        // Only onConfigLoaded sets the flag. If the config never loads, waitFor fails on its final
        // assertion.
        ConfigManager.loadConfig(new ConfigManager.ConfigCallback() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onConfigLoaded(com.google.gson.JsonObject data) {
                loaded[0] = true;
            }
        });
        waitFor(() -> loaded[0]);
        activity = Robolectric.buildActivity(ZCAboutActivity.class).setup().get();
    }

    // 主线程回调要等网络，短轮询；FileDownloader 的消息是延时投递的，时钟也要走
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Unlike the VIP test's idleUntil, idleFor advances the main looper clock by 20 ms each
        // round, so delayed messages fall due. The method also asserts the condition once the loop
        // ends, so a timeout fails the test here.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCompanyAndVersion() {
        assertTrue(text(R.id.tv_company).contains("你比我猜工作室"));
        assertTrue(text(R.id.tv_version).contains("1.0.0"));
        // The exact ICP number comes from the loaded config.
        assertEquals("京ICP备00000000号-1A", text(R.id.tv_icp));
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // Robolectric 不会真的绑定服务：把 FileDownloader 服务实例的 binder 交给绑定
        Application app = RuntimeEnvironment.getApplication();
        // The service is created and its own onBind binder is registered for its component, so the
        // downloader's bindService call receives a working binder.
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service);
        shadowOf(app).setComponentNameAndServiceForBindService(service.getComponent(), binder);

        // The check finds 1.1.0 as latest, which is newer than the installed 1.0.0, so a
        // VersionDialog listing that version and its notes is expected.
        activity.findViewById(R.id.tv_check_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String tips = ((TextView) dialog.findViewById(com.draromex.utillib.R.id.tv_content)).getText().toString();
        assertTrue(tips.contains("1.1.0"));
        assertTrue(tips.contains("新增成语词库"));

        dialog.findViewById(com.draromex.utillib.R.id.tv_commit).performClick();
        // Confirming starts the download; when it finishes, an install intent is started, and the
        // test waits for it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is saved in the cache directory as app-<version>.apk, and its bytes must equal
        // the body the server sent.
        File apk = new File(activity.getCacheDir(), "app-1.1.0.apk");
        assertEquals("nbwc 1.1.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void noNewerVersionSaysLatest() throws InterruptedException {
        // With the latest version equal to the installed 1.0.0, no dialog is shown and only the
        // up-to-date toast appears.
        MerchantServer.setLatestVersion("1.0.0");
        activity.findViewById(R.id.tv_check_version).performClick();
        waitFor(() -> "已是最新版！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void agreementPagesOpenWithTitleAndUrl() {
        activity.findViewById(R.id.tv_agreement).performClick();
        assertContract("用户服务协议", "user");
        activity.findViewById(R.id.tv_privacy).performClick();
        assertContract("隐私保护政策", "privacy");
        ZCContractActivity.startMembership(activity);
        assertContract("会员服务协议", "vip");
    }

    // 刚打开的协议页：标题和 WebView 收到的地址
    private void assertContract(String title, String page) {
        // Each call takes the next started intent, so the clicks and the asserts must alternate in
        // the same order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ZCContractActivity contract = Robolectric.buildActivity(ZCContractActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) contract.findViewById(R.id.tv_top)).getText().toString());
        WebView webView = contract.findViewById(R.id.wv);
        // The URL is the protocol base plus the page name, with package, version and market as
        // query parameters.
        assertEquals("https://app.example/merchants/protocol/" + page
                + "?package=com.elrera.nibiwocai&version=1.0.0&market=official", shadowOf(webView).getLastLoadedUrl());
    }
}
