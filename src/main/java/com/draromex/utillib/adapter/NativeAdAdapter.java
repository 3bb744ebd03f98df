/*
 * Adapter that mixes feed ads with ordinary data rows in one list, where each element is an AdItem
 * holding either an ad or a data object. A row whose ad is non-null is view type 0 and uses the ad
 * layout; any other row falls through to LAdapter's layout and binding. Binding an ad row sets a
 * dislike callback and a render listener, then asks the ad to render; on success the ad's view is
 * moved into the row's FrameLayout. setDataItems replaces the list with data rows, addAds inserts
 * ads among them, and a dislike removes every ad row through removeAds.
 */
package com.draromex.utillib.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.draromex.utillib.R;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;

/**
 * 信息流广告适配器
 */
public abstract class NativeAdAdapter<T> extends LAdapter<NativeAdAdapter.AdItem> {
    private final Activity activity;
    /**
     * Tag passed to AdManager when the user dislikes an ad.
     */
    private final String dislikeTag;

    public NativeAdAdapter(Activity activity, String dislikeTag, int layoutRes) {
        super(layoutRes);
        this.activity = activity;
        this.dislikeTag = dislikeTag;
    }

    public static class AdItem {
        public TTFeedAd ad;
        public Object data;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks an ad row and 1 a data row; onCreateViewHolder and onBindViewHolder test for 0
        // to choose their path.
        return ((AdItem) differ.getCurrentList().get(position)).ad != null ? 0 : 1;
    }

    /**
     * 广告布局
     */
    protected int getAdLayoutRes() {
        // Subclasses may override this to use another ad layout; AdViewHolder looks up layout_ad
        // in whatever layout is returned.
        return R.layout.native_ad_adapter_item_ad;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(getAdLayoutRes(), parent, false);
            return new AdViewHolder(view);
        }
        // Data rows use the single layout passed to the constructor.
        return super.onCreateViewHolder(parent, viewType);
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout layout;

        public AdViewHolder(View view) {
            super(view);
            // Null if the layout has no view with id layout_ad.
            layout = view.findViewById(R.id.layout_ad);
        }

        public FrameLayout getLayout() {
            return layout;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            TTFeedAd ad = ((AdItem) differ.getCurrentList().get(position)).ad;
            // Listeners are set on each bind so the render callback holds the holder now showing
            // this ad.
            ad.setDislikeCallback(activity, new DislikeCallback(this));
            ad.setExpressRenderListener(new ExpressRenderCallback(ad, adViewHolder));
            // The ad view is attached in ExpressRenderCallback.onRenderSuccess, not here.
            ad.render();
        } else {
            // For data rows, LAdapter's onBindItem receives the whole AdItem as its item.
            super.onBindViewHolder(holder, position);
        }
    }

    private static class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
        private final NativeAdAdapter adapter;

        public DislikeCallback(NativeAdAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onSelected(int position, String value, boolean enforce) {
            // Reports the dislike under this adapter's tag, then drops all ad rows, not only the
            // disliked one.
            AdManager.getInstance().onAdDislike(adapter.dislikeTag);
            adapter.removeAds();
        }

        @Override
        public void onCancel() {
        }
    }

    private static class ExpressRenderCallback implements TTNativeAd.ExpressRenderListener {
        private final TTFeedAd ad;
        private final AdViewHolder holder;

        public ExpressRenderCallback(TTFeedAd ad, AdViewHolder holder) {
            this.ad = ad;
            this.holder = holder;
        }

        @Override
        public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
            // Uses the ad's own view rather than the view argument of this callback.
            View adView = ad.getAdView();
            ViewParent parent = adView.getParent();
            // A view can have only one parent, so it is detached first; this matters when the same
            // ad is rebound into another holder.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Clears any ad view that the recycled holder showed before.
            holder.getLayout().removeAllViews();
            holder.getLayout().addView(adView, layoutParams);
        }
    }

    public void removeAds() {
        List list = new ArrayList(differ.getCurrentList());
        // Walks backwards so removing an element does not shift the indices still to be visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            AdItem adItem = (AdItem) list.get(i);
            if (adItem.ad != null) {
                list.remove(i);
            }
        }
        differ.submitList(list);
    }

    public void addAds(List<TTFeedAd> list) {
        List newList = new ArrayList(differ.getCurrentList());
        int offset = 0;
        for (int i = 0; i < list.size(); i++) {
            AdItem adItem = new AdItem();
            adItem.ad = list.get(i);
            // 从下标2开始，每隔8条数据插入一条广告，超出时追加到末尾
            int position = 2 + i * 8 + offset;
            if (position > newList.size()) {
                newList.add(adItem);
            } else {
                newList.add(position, adItem);
            }
            offset++;
        }
        // Existing ad rows are kept, so a second call adds a second set of ads.
        differ.submitList(newList);
    }

    public void setDataItems(List<T> list) {
        // Builds data rows only, so any ads currently shown are dropped; a null list gives an
        // empty adapter.
        List newList = new ArrayList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AdItem adItem = new AdItem();
                adItem.data = list.get(i);
                newList.add(adItem);
            }
        }
        differ.submitList(newList);
    }
}
