/*
 * Robolectric test that a cover image arriving late does not overwrite a recycled grid cell. A
 * local HTTP server holds one cover request until released. The test points the first game's cover
 * at that server, waits until the image is requested, restores the original list and then lets the
 * late 3-pixel image arrive. Every visible cell must still show the expected 16-pixel cover.
 */
package com.elrera.nibiwocai;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // 格子回收后换了游戏：上一个游戏迟到的封面（3 像素宽）不能盖住新游戏的封面（替身的 16 像素宽）
    @Test
    public void lateCoverDoesNotReplaceTheCellsNewCover() throws Exception {
        MerchantServer.ensureStarted();
        MerchantServer.reset();
        // asked signals that the slow request reached the server; release holds the response until
        // the test allows it.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 takes any free port. The cached pool keeps the blocked handler from stalling
        // other requests.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.createContext("/", ex -> {
            asked.countDown();
            try {
                // The handler waits at most 10 seconds, then answers with a 3 by 5 PNG.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(3, 5, BufferedImage.TYPE_INT_RGB), "png", png);
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        slow.start();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = main.findViewById(R.id.rv_ci);
            @SuppressWarnings("unchecked")
            BaseQuickAdapter<JsonObject, ?> adapter = (BaseQuickAdapter<JsonObject, ?>) list.getAdapter();
            // Waits up to 400 steps for the game list to load from the server.
            for (int i = 0; i < 400 && adapter.getItemCount() == 0; i++) step();
            List<JsonObject> games = new ArrayList<>(adapter.getData());
            List<JsonObject> withLate = new ArrayList<>(games);
            // The first game is deep-copied so changing its cover leaves the original object in
            // games untouched.
            withLate.set(0, games.get(0).deepCopy());
            withLate.get(0).addProperty("cover", "http://127.0.0.1:" + slow.getAddress().getPort() + "/late.png");

            adapter.setList(withLate);
            // Waits until the slow image is actually being fetched, so the late load is in flight
            // when the list changes back.
            for (int i = 0; i < 400 && asked.getCount() > 0; i++) step();
            // Restoring the original list rebinds the same cells to their normal covers; 40 steps
            // let those load first.
            adapter.setList(games);
            for (int i = 0; i < 40; i++) step();
            release.countDown();
            // The sleep gives the released response time to arrive before the main looper runs its
            // callbacks.
            Thread.sleep(500);
            for (int i = 0; i < 10; i++) step();

            for (int n = 0; n < list.getChildCount(); n++) {
                ImageView cover = list.getChildAt(n).findViewById(R.id.iv_image);
                // A width of 3 means the late image replaced the cell's current cover.
                assertEquals(16, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
            }
        } finally {
            // The server is stopped in finally so its port is freed even when an assertion fails.
            slow.stop(0);
        }
    }

    private static void step() throws InterruptedException {
        // Runs main-looper work due within the next 50 ms of clock time; the short sleep lets
        // background threads make progress.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Thread.sleep(5);
    }
}
