/*
 * Callback for a tap on a whole LAdapter item, given its position.
 */
package listener;

import android.view.View;

import com.draromex.utillib.adapter.LAdapter;

/**
 * LAdapter 条目点击
 */
public interface OnItemClickListener {
    void onItemClick(LAdapter<?> adapter, View view, int position);
}
