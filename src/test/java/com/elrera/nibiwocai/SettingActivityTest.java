/*
 * Robolectric tests of the settings pages. The first test fills the cache directory and records a
 * video, then confirms the clear-cache dialog. It checks that the cache file is gone and that the
 * label has been refreshed, and that the video row starts a send intent. The second test changes
 * the camera switch, the X sensitivity bar and the orientation on GameSettingActivity, and checks
 * that AppSettings reports each new value.
 */
package com.elrera.nibiwocai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import device.StorageHelper;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void clearsTheCacheAndSharesTheNewestRecording() throws Exception {
        // FileProvider 按授权缓存目录，而每个测试的应用目录不同
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The private static field is reached by reflection; getDeclaredField throws
        // NoSuchFieldException if the library renames it.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A 2048-byte file gives the clear-cache action something to delete.
        new FileOutputStream(new File(activity.getCacheDir(), "old.tmp")).write(new byte[2048]);
        // A one-byte recording in the record directory gives the video row a newest recording to
        // share.
        File recording = new File(StorageHelper.getRecordDir(activity), "录像-1.mp4");
        new FileOutputStream(recording).write(1);

        activity.findViewById(R.id.tv_clear).performClick();
        // Clearing only happens after the confirm button in the dialog; idling runs the deletion
        // and the label refresh.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(activity.getCacheDir(), "old.tmp").exists());
        // Only the label's prefix is checked, since the size shown after it depends on what else
        // is in the cache.
        assertTrue(((TextView) activity.findViewById(R.id.tv_clear)).getText().toString().startsWith("清除缓存"));

        activity.findViewById(R.id.tv_video).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void gameSettingsAreKept() {
        GameSettingActivity activity = Robolectric.buildActivity(GameSettingActivity.class).setup().get();
        // Clicking the switch, setting the bar to 80 and clicking the orientation row each store
        // their value, which the static AppSettings getters then read back.
        activity.findViewById(R.id.sw_camera).performClick();
        ((SeekBar) activity.findViewById(R.id.sb_x)).setProgress(80);
        activity.findViewById(R.id.tv_orientation).performClick();
        assertTrue(AppSettings.needsCamera());
        assertEquals(80, AppSettings.getSensitivityX());
        assertTrue(AppSettings.isPortrait());
        // The orientation label must show portrait to match the stored setting.
        assertEquals("竖屏", ((TextView) activity.findViewById(R.id.tv_orientation_value)).getText().toString());
    }
}
