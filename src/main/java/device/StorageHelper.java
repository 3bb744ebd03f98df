/*
 * Gives the app-specific external Movies folder; getExternalFilesDir may return null when shared
 * storage is unavailable.
 */
package device;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 录像存放的目录
 */
public class StorageHelper {

    // 应用专属的影片目录，系统会建好
    public static File getRecordDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }
}
