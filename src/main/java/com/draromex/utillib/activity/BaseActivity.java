/*
 * Base class for the app's screens. It provides toasts, a reusable progress dialog, status-bar
 * insets, permission requests and one CompositeDisposable. Subscriptions added to disposables are
 * disposed in onDestroy, after the dialog is hidden. checkAndRequestPermissions and
 * onRequestPermissionsResult form one flow. Missing permissions are explained in
 * TipPermissionDialog and requested under a fixed request code. The stored callback runs once
 * every result is granted.
 */
package com.draromex.utillib.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.draromex.utillib.dialog.TipPermissionDialog;
import com.draromex.utillib.entity.MyPermission;

import java.util.ArrayList;
import java.util.List;

import app.util.PermissionIntents;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 所有页面的基类：订阅管理、吐丝、加载框、状态栏留白、权限申请
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Lets onRequestPermissionsResult tell its own requests apart from others.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;

    /**
     * Public, so static helpers such as SignInActivity.request can add subscriptions to the
     * screen.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created on the first show and reused after that. Touching outside does not dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Saved in onCommit and run by onRequestPermissionsResult when every result is granted.
     */
    private Runnable onPermissionsGranted;

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // 每次打开都是“加载中...”（setLoadingText 改过的不留到下次）
        progressDialog.setMessage("加载中...");
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Has no effect before the first showProgressDialog, because the dialog does not exist yet.
     * The text lasts only until the next show resets it.
     */
    public void setLoadingText(String text) {
        if (progressDialog != null) {
            progressDialog.setMessage(text);
        }
    }

    /**
     * 列表格子的订阅：格子回收后再绑定时，先取消并移除它上一次绑定的订阅（如还没到的图片）
     */
    public CompositeDisposable cellDisposables(View cell) {
        // The tag holds the CompositeDisposable from the cell's previous binding.
        // CompositeDisposable.remove also disposes it, which cancels that binding's pending work.
        Object last = cell.getTag();
        if (last != null) {
            // The cell's tag must not be used for anything else, or this cast fails.
            disposables.remove((Disposable) last);
        }
        CompositeDisposable cellDisposables = new CompositeDisposable();
        cell.setTag(cellDisposables);
        // The cell's group is also held by disposables, so onDestroy cancels it even if the cell
        // is never rebound.
        disposables.add(cellDisposables);
        return cellDisposables;
    }

    /**
     * 内容延伸到透明状态栏下，给 view 的上边距加上状态栏高度
     */
    public void applyStatusBarMargin(View view) {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Looks up the platform's status bar height. Its pixel value is added to the current top
        // margin, so each call on the same view adds it again.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += getResources().getDimensionPixelSize(id);
        view.setLayoutParams(params);
    }

    /**
     * 权限都已授予时直接执行，否则先说明用途再向系统申请，全部授予后执行
     */
    public void checkAndRequestPermissions(List<MyPermission> permissions, Runnable onGranted) {
        // Collects only the permissions not yet held. For example, asking for camera and storage
        // with camera already granted leaves only storage.
        List<MyPermission> denied = new ArrayList<>();
        for (MyPermission permission : permissions) {
            if (!PermissionIntents.hasPermissions(this, permission.permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // Nothing is missing, so the callback runs at once with no dialog.
            onGranted.run();
            return;
        }
        new TipPermissionDialog(this, denied, new TipPermissionDialog.OnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onCommit() {
                // The callback is stored only when the user confirms. Cancelling requests nothing
                // and runs nothing.
                onPermissionsGranted = onGranted;
                String[] names = new String[denied.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = denied.get(i).permission;
                }
                // Only the names of the missing permissions are requested.
                ActivityCompat.requestPermissions(BaseActivity.this, names, PERMISSION_REQUEST_CODE);
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 申请被打断时结果为空
        if (requestCode != PERMISSION_REQUEST_CODE || grantResults.length == 0) return;
        // The first denied entry opens that permission's settings page and stops, so the callback
        // does not run on this attempt.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // 被拒绝：打开该权限的设置页
                showToast("请在设置中开启所需权限");
                startActivity(PermissionIntents.getPermissionIntent(this, permissions[i]));
                return;
            }
        }
        // Reached only when every returned result is granted.
        onPermissionsGranted.run();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        // clear disposes every added subscription, so no reply reaches this screen after it is
        // destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
