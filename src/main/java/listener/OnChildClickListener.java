/*
 * Callback for a tap on a child view inside an LAdapter item.
 */
package listener;

import android.view.View;

import com.draromex.utillib.adapter.LAdapter;

/**
 * LAdapter 条目子控件点击
 */
public interface OnChildClickListener {
    void onChildClick(LAdapter<?> adapter, View view, int position);
}
