/*
 * Stores the slot id JSON string under one Paper key in the default book; a list that was never
 * saved reads as "[]".
 */
package ads;

import io.paperdb.Paper;

// 广告位 id 列表（JSON 数组），存在 Paper 里
public class SlotStore {

    private static final String KEY = "ad_slot_ids";

    public static String getSlotIds() {
        return Paper.book().read(KEY, "[]");
    }

    public static void saveSlotIds(String slotIds) {
        Paper.book().write(KEY, slotIds);
    }
}
