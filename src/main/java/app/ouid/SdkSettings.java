/*
 * Keeps the device id (OUID) in the "sdk" Paper book; a missing key reads as an empty string.
 */
package app.ouid;

import android.content.Context;

import java.util.UUID;

import io.paperdb.Paper;

/**
 * Sdk 的存储：本机编号（OUID）存于 Paper
 */
public class SdkSettings {

    public static class Storage {
        public static final Storage INSTANCE = new Storage();

        public String read(Context context, String key) {
            return Paper.book("sdk").read(key, "");
        }

        // 没有编号时生成一次
        public boolean fetchOuid(Context context) {
            // Writes a random UUID only when the stored id is empty, so an existing id is kept;
            // returns true either way.
            if (read(context, "OUID").isEmpty()) {
                Paper.book("sdk").write("OUID", UUID.randomUUID().toString());
            }
            return true;
        }
    }
}
