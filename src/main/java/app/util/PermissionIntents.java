/*
 * Maps permission names to the Settings screen where the user can grant them, and checks whether
 * permissions are held. getPermissionIntent dispatches each special name to its own builder. Each
 * builder makes the specific Settings intent, asks the PackageManager whether any activity
 * resolves it, and falls back to this app's details page when none does or when the SDK level is
 * too low for that action. Grant checks send special names to hasSpecialPermission and all others
 * to ContextCompat.checkSelfPermission.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

public class PermissionIntents {

    /**
     * MATCH_DEFAULT_ONLY limits the query to activities that accept CATEGORY_DEFAULT, which
     * startActivity needs for an implicit intent, so true means launching this intent would fail.
     */
    private static boolean isActivityMissing(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
    }

    private static Intent getScheduleExactAlarmIntent(Context context) {
        Intent intent = null;
        // The exact-alarm settings action exists only from API 31 (S); on older releases intent
        // stays null and the app details page is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            intent.setData(getPackageUri(context));
        }
        return intent == null || isActivityMissing(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    public static Intent getAppDetailsIntent(Context context) {
        // This is the fallback for every other builder and for any name getPermissionIntent does
        // not recognise; the package URI opens this app's own page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(getPackageUri(context));
        return intent;
    }

    private static Intent getInstallUnknownAppsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.setData(getPackageUri(context));
        return isActivityMissing(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    private static Intent getNotificationPolicyIntent(Context context) {
        // No package data is set here or in the notification-listener builder, so when the intent
        // resolves the user lands on the system-wide list rather than on this app's entry.
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        return isActivityMissing(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    private static Intent getNotificationListenerIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        return isActivityMissing(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    private static Intent getAppNotificationIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // App notification settings take the package as the EXTRA_APP_PACKAGE extra instead of a
        // package: URI.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        return isActivityMissing(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    private static Uri getPackageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    private static Intent getUsageAccessIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // The package URI is attached only from API 29 (Q); on older releases the intent is sent
        // with no data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setData(getPackageUri(context));
        }
        return isActivityMissing(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    private static Intent getWriteSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(getPackageUri(context));
        return isActivityMissing(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    public static Intent getPermissionIntent(Context context, String permission) {
        Intent intent;

        // The branches match the same nine names that isSpecialPermission lists; any other name,
        // including null, gets the app details page.
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            intent = getAllFilesAccessIntent(context);
        } else if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            intent = getInstallUnknownAppsIntent(context);
        } else if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            intent = getOverlayIntent(context);
        } else if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            intent = getWriteSettingsIntent(context);
        } else if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            intent = getAppNotificationIntent(context);
        } else if (Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)) {
            intent = getUsageAccessIntent(context);
        } else if (Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(permission)) {
            intent = getNotificationListenerIntent(context);
        } else if (Manifest.permission.SCHEDULE_EXACT_ALARM.equals(permission)) {
            intent = getScheduleExactAlarmIntent(context);
        } else if (Manifest.permission.ACCESS_NOTIFICATION_POLICY.equals(permission)) {
            intent = getNotificationPolicyIntent(context);
        } else {
            intent = getAppDetailsIntent(context);
        }
        return intent;
    }

    private static Intent getAllFilesAccessIntent(Context context) {
        Intent intent = null;
        // The all-files-access action exists only from API 30 (R); below that level the app
        // details page is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(getPackageUri(context));
        }
        return intent == null || isActivityMissing(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    private static Intent getOverlayIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(getPackageUri(context));
        return isActivityMissing(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    public static boolean hasAllPermissions(Context context, List<String> permissions) {
        // Stops at the first permission not held; an empty list yields true.
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            if (isSpecialPermission(permission)) {
                if (!hasSpecialPermission(context, permission)) return false;
            } else {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // A single name is checked directly without building a list. Any other count goes through
        // hasAllPermissions, so calling with no arguments yields true.
        if (permissions.length == 1) {
            String permission = permissions[0];
            if (isSpecialPermission(permission)) return hasSpecialPermission(context, permission);
            return ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return hasAllPermissions(context, Arrays.asList(permissions));
    }

    public static boolean isSpecialPermission(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                || Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                || Manifest.permission.WRITE_SETTINGS.equals(permission)
                || "android.permission.NOTIFICATION_SERVICE".equals(permission)
                || Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)
                || Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(permission)
                || Manifest.permission.SCHEDULE_EXACT_ALARM.equals(permission)
                || Manifest.permission.ACCESS_NOTIFICATION_POLICY.equals(permission);
    }

    private static boolean hasSpecialPermission(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // Below API 30 this grant counts as held; from 30 on, the platform's
            // external-storage-manager flag decides.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
        } else if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        // The other seven special names reach here and are reported as held without any check.
        return true;
    }
}
