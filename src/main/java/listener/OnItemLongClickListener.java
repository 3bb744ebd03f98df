/*
 * Callback for a long press on an item of an LAdapter at a given position.
 */
package listener;

import android.view.View;

import com.draromex.utillib.adapter.LAdapter;

/**
 * LAdapter 条目长按
 */
public interface OnItemLongClickListener {
    boolean onItemLongClick(LAdapter<?> adapter, View view, int position);
}
