/*
 * Robolectric tests of user feedback. Submitting without content is refused with a toast. A
 * submission with two picked images and contact details finishes the page, and it then appears
 * first in ZCFeedbackListActivity with its two images and no reply. After MerchantServer adds a
 * reply, a newly opened list shows the reply text and icon.
 */
package com.draromex.zcpagelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class ZCFeedbackActivityTest {

    private ZCFeedbackActivity activity;

    @Before
    public void setUp() {
        MerchantServer.ensureStarted();
        MerchantServer.reset();
        activity = Robolectric.buildActivity(ZCFeedbackActivity.class).setup().get();
    }

    /**
     * Polls up to 250 rounds, each idling the main looper and then sleeping 20 ms, and asserts the
     * condition at the end.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void emptyContentIsRefused() {
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        // The refused form stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedbackWithImageIsSentAndListed() throws Exception {
        // 系统选择器两次交回一张图片
        Uri image = Uri.parse("content://picker/images/1");
        // The path is relative to the working directory, so the test must run from the module
        // root. The supplier returns a new stream on each call, so the same URI can be opened more
        // than once.
        byte[] png = Files.readAllBytes(new File("src/test/resources/image.png").toPath());
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(png));
        // Each click starts a GET_CONTENT request for a result, and the same URI is returned both
        // times. Two rows are expected, so a repeated image is added rather than merged.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.iv_select).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        }
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_image)).getAdapter().getItemCount());

        ((TextView) activity.findViewById(R.id.et_content)).setText("倒计时太快了");
        ((TextView) activity.findViewById(R.id.et_contact)).setText("13800000000");
        activity.findViewById(R.id.btn_commit).performClick();
        // Submission uploads and posts asynchronously; the page finishes once the server accepts
        // it.
        waitFor(activity::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());

        ZCFeedbackListActivity list = Robolectric.buildActivity(ZCFeedbackListActivity.class).setup().get();
        RecyclerView feedbackList = list.findViewById(R.id.rv_feedback);
        // The cast is unchecked; rows are raw server objects read by field name below.
        BaseQuickAdapter<JsonObject, ?> adapter = (BaseQuickAdapter<JsonObject, ?>) feedbackList.getAdapter();
        // The list loads from the server, so the test waits for data before indexing row 0.
        waitFor(() -> !adapter.getData().isEmpty());
        List<JsonObject> data = adapter.getData();
        assertEquals("倒计时太快了", data.get(0).get("content").getAsString());
        assertEquals("13800000000", data.get(0).get("contact_way").getAsString());
        assertEquals(View.GONE, list.findViewById(R.id.iv_nodata).getVisibility());
        View item = firstItem(feedbackList);
        assertEquals(2, ((RecyclerView) item.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        // Without a reply, both the reply text and its icon are gone.
        assertEquals(View.GONE, item.findViewById(R.id.tv_reply).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.iv_reply).getVisibility());

        // 商家回复后，再打开列表可见回复
        MerchantServer.reply(data.get(0).get("id").getAsString(), "已放慢倒计时");
        // A new list activity fetches again, which is how it sees the reply added after the first
        // list loaded.
        item = firstItem(Robolectric.buildActivity(ZCFeedbackListActivity.class).setup().get().findViewById(R.id.rv_feedback));
        assertEquals("已放慢倒计时", ((TextView) item.findViewById(R.id.tv_reply)).getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_reply).getVisibility());
    }

    // 等列表的第一条显示出来
    private static View firstItem(RecyclerView list) throws InterruptedException {
        // A row has no view holder until it is laid out, so the method waits for position 0 before
        // returning its view.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
