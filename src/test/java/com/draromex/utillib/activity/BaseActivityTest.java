/*
 * Robolectric tests of BaseActivity's progress dialog and permission flow. When the permission is
 * already granted, checkAndRequestPermissions runs the callback at once without a dialog.
 * Otherwise it shows a tip dialog, and confirming that dialog issues the system request. The test
 * then feeds onRequestPermissionsResult by hand: a grant runs the callback, and a denial opens the
 * app's details page in system settings.
 */
package com.draromex.utillib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.draromex.utillib.R;
import com.draromex.utillib.entity.MyPermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private BaseActivity activity;
    /**
     * The lambda passed as callback can only capture an effectively final variable, so a
     * one-element array records whether it ran. JUnit creates a new instance for each test, so the
     * flag starts false every time.
     */
    private final boolean[] ran = {false};
    private final List<MyPermission> camera = Collections.singletonList(
            new MyPermission(Manifest.permission.CAMERA, 0, "摄像头", "镜子"));

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    // 点说明框的“确定”，返回向系统申请的那一次
    private ShadowActivity.PermissionsRequest commitTip() {
        // The tip dialog must already be showing, or findViewById below throws on null. Idling
        // after the click lets the system request be issued, and Robolectric records it as the
        // last requested permission.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void progressDialogReopensWithLoadingText() {
        // Loading text set while the dialog is open does not carry over: after hide and show, the
        // message is back to the default "加载中...".
        activity.showProgressDialog();
        activity.setLoadingText("下载新版本：100%");
        activity.hideProgressDialog();
        activity.showProgressDialog();
        assertEquals("加载中...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void grantedRunsAtOnce() {
        // The grant is set on the application before the call, so the check succeeds immediately.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.checkAndRequestPermissions(camera, () -> ran[0] = true);
        assertTrue(ran[0]);
        // Robolectric resets dialogs between tests, so null here means no tip dialog was shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void grantedByUserRuns() {
        activity.checkAndRequestPermissions(camera, () -> ran[0] = true);
        ShadowActivity.PermissionsRequest request = commitTip();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Confirming the tip only issues the request; the callback waits for the result.
        assertFalse(ran[0]);
        // The request code and permissions are those Robolectric recorded, so the result is
        // matched to the same request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ran[0]);
    }

    @Test
    public void refusedOpensSettings() {
        activity.checkAndRequestPermissions(camera, () -> ran[0] = true);
        ShadowActivity.PermissionsRequest request = commitTip();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(ran[0]);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // Settings is opened for this app through a package: URI built from the activity's package
        // name.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }
}
