/*
 * Base RecyclerView adapter that keeps its rows in an AsyncListDiffer and inflates one layout for
 * every row. Subclasses fill each row in onBindItem and may override areItemsSame and
 * areContentsSame, which the differ calls while comparing an old list with a new one. setItems
 * submits the given list, while addItems and removeItem first copy the current list, change the
 * copy and submit that. During binding, each row's root view, and any child views whose ids were
 * given to setChildIds, get the holder as their tag and a shared click handler. The handler turns
 * a click back into an adapter position for the registered listener.
 */
package com.draromex.utillib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.OnChildClickListener;
import listener.OnItemClickListener;
import listener.OnItemLongClickListener;

/**
 * 继承本类减少模板代码。
 */
public abstract class LAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutRes;
    /**
     * Raw type: the differ holds plain Objects, so getItem and onBindItem hand items out as Object
     * and subclasses cast them.
     */
    protected final AsyncListDiffer differ;
    private OnItemClickListener itemClickListener;
    private OnChildClickListener childClickListener;
    /**
     * Null until setChildIds is called; while null, only the row root views get a click handler.
     */
    private int[] childIds;

    public LAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        // Both callbacks delegate to overridable methods, so a subclass can change how diffing
        // compares items without building its own ItemCallback.
        differ = new AsyncListDiffer(this, new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return LAdapter.this.areItemsSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return LAdapter.this.areContentsSame(oldItem, newItem);
            }
        });
    }

    /**
     * One handler instance is shared by every row; the row is found later through the view's tag
     * rather than captured at bind time.
     */
    private final View.OnClickListener itemClickHandler = this::onItemClick;

    /**
     * Reads the holder stored as the view tag in onBindViewHolder and reports its current adapter
     * position, which follows inserts and removals above it; that position can be
     * RecyclerView.NO_POSITION while the row is being removed. Nothing happens if no listener is
     * set.
     */
    private void onItemClick(View view) {
        if (view.getTag() instanceof BoundViewHolder) {
            BoundViewHolder holder = (BoundViewHolder) view.getTag();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, view, holder.getAdapterPosition());
            }
        }
    }

    private final View.OnLongClickListener itemLongClickHandler = this::onItemLongClick;

    private boolean onItemLongClick(View view) {
        if (view.getTag() instanceof BoundViewHolder) {
            BoundViewHolder holder = (BoundViewHolder) view.getTag();
        }
        return false;
    }

    private final View.OnClickListener childClickHandler = this::onChildClick;

    /**
     * Same lookup as onItemClick but for views wired through setChildIds; the view passed on is
     * the clicked child, not the row root.
     */
    private void onChildClick(View view) {
        if (view.getTag() instanceof BoundViewHolder) {
            BoundViewHolder holder = (BoundViewHolder) view.getTag();
            if (childClickListener != null) {
                childClickListener.onChildClick(this, view, holder.getAdapterPosition());
            }
        }
    }

    public List getCurrentItems(){
        return differ.getCurrentList();
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, so the count changes only once a submitted list has
        // been applied.
        return differ.getCurrentList().size();
    }

    public Object getItem(int position) {
        return differ.getCurrentList().get(position);
    }

    /**
     * 添加结构数据
     *
     * @param list 需添加的结构数据
     */
    public void addItems(@NonNull List<T> list) {
        // The copy is needed because the differ's current list cannot be modified, and submitting
        // that same instance again would not be seen as a change.
        List newList = new ArrayList(differ.getCurrentList());
        newList.addAll(list);
        differ.submitList(newList);
    }

    public void removeItem(int position) {
        List newList = new ArrayList(differ.getCurrentList());
        // remove(int) removes by index; an out-of-range position throws IndexOutOfBoundsException
        // before anything is submitted.
        newList.remove(position);
        differ.submitList(newList);
    }

    public void setChildIds(int... childIds) {
        // The array is read on every later bind, so rows already on screen keep their old wiring
        // until they are bound again.
        this.childIds = childIds;
    }

    /**
     * 默认用==表示数据不变，可用于区分数据的改变
     * 该方法在数据变动时会被调用
     */
    protected boolean areItemsSame(Object oldItem, Object newItem) {
        // Identity check: two equal but distinct objects count as different items, so replacing
        // the list with fresh copies rebinds every row.
        return oldItem == newItem;
    }

    /**
     * 默认用==表示数据不变，可用于区分数据的改变
     * 该方法在数据变动时会被调用
     * 该方法调用在@{@link #areItemsSame(Object, Object)}之后
     */
    protected boolean areContentsSame(Object oldItem, Object newItem) {
        // Only reached for pairs that areItemsSame matched; with both defaults, a matched pair is
        // always reported unchanged.
        return oldItem == newItem;
    }

    /**
     * 子类实现：
     * --param view : 条目的根布局
     * --param item : 当前位置的数据结构
     * --param position : 当前位置的下标
     */
    public abstract void onBindItem(View view, Object item, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes the holder came from this class's onCreateViewHolder.
        BoundViewHolder holder = (BoundViewHolder) viewHolder;
        View view = holder.getView();
        // Tag and listeners are set again on every bind because a recycled view may now show
        // another position.
        view.setTag(holder);
        view.setOnClickListener(itemClickHandler);
        view.setOnLongClickListener(itemLongClickHandler);

        if (childIds != null) {
            for (int id : childIds) {
                // findViewById searches the whole row tree; ids that this layout lacks are
                // skipped.
                View childView = view.findViewById(id);
                if (childView != null) {
                    childView.setTag(holder);
                    childView.setOnClickListener(childClickHandler);
                }
            }
        }
        onBindItem(view, differ.getCurrentList().get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout's params are resolved against it.
        View view = layoutInflater.inflate(layoutRes, parent, false);
        return new BoundViewHolder(view);
    }

    private static class BoundViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        public BoundViewHolder(View view) {
            super(view);
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    public void setItems(List<T> list) {
        if (list == null) {
            // Null becomes an empty list, so every row is cleared.
            list = new ArrayList<>();
        }
        // The list is submitted without copying, so the differ keeps this instance.
        differ.submitList(list);
    }

    public void setOnLItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnLItemChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    public void setOnLItemLongClickListener(OnItemLongClickListener listener) {
    }
}
