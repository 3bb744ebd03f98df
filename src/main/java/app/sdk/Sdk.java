/*
 * Static entry point over SdkFlags and SdkSettings storage. init reads an OUID value into SdkFlags
 * and then marks the SDK ready, and the other two methods throw RuntimeException if called before
 * init.
 */
package app.sdk;

import android.content.Context;

import app.ouid.SdkFlags;
import app.ouid.SdkSettings;

public class Sdk {

    /**
     * Despite its name, this returns SdkFlags.ouid, the value fetched during init, and only uses
     * the initialized flag to decide whether to throw.
     */
    public static boolean isInitialized() {
        if (!SdkFlags.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return SdkFlags.ouid;
    }

    /**
     * Reads the stored "OUID" value through the application context each time it is called, rather
     * than using the copy held in SdkFlags.
     */
    public static String getOuid(Context context) {
        if (!SdkFlags.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }

        return SdkSettings.Storage.INSTANCE.read(context.getApplicationContext(), "OUID");
    }

    /**
     * Uses the application context so no Activity is held. The ouid value is stored before the
     * flag is set, and calling init again fetches it again.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        SdkFlags.ouid = SdkSettings.Storage.INSTANCE.fetchOuid(appContext);
        SdkFlags.initialized = true;
    }
}
