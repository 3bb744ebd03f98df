/*
 * Shows the signed-in user's submitted feedback as a paged list with pull-to-refresh and
 * load-more. Both gestures call loadData with a page number, and the response either replaces the
 * list (page 1) or is appended. The page field remembers the last page that loaded successfully.
 * Each feedback row fills in its type label, content, contact and optional reply. It also builds a
 * horizontal strip of cover images that download through ZCImageActivity.showImage and open full
 * screen when tapped.
 */
package com.draromex.zcpagelib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.zcpagelib.databinding.ZcFeedbackListActivityBinding;
import com.draromex.zcpagelib.databinding.ZcFeedbackListItemBinding;
import com.draromex.zcpagelib.databinding.ZcFeedbackListItemItemBinding;

import app.api.MerchantApi;
import app.api.RetrofitClient;
import app.user.AppKeys;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class ZCFeedbackListActivity extends BaseActivity {

    /**
     * Labels are indexed directly by each item's numeric type: 1 is a feature suggestion, 2
     * problem feedback and 3 other, while 0 yields an empty label.
     */
    private static final String[] TYPES = {"", "功能建议", "问题反馈", "其他"};

    private ZcFeedbackListActivityBinding binding;
    private FeedbackAdapter adapter;
    /**
     * Holds the last page that loaded successfully; load-more requests page + 1 and a refresh
     * starts again from 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZcFeedbackListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        adapter = new FeedbackAdapter();
        // Load-more asks for the page after the last successful one; for example, after pages 1
        // and 2 have loaded it requests page 3.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData(page + 1));
        binding.feedbackList.setAdapter(adapter);
        binding.feedbackList.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(() -> loadData(1));

        // The spinner is switched on by hand because this first load is not started by a pull
        // gesture.
        binding.refreshLayout.setRefreshing(true);
        loadData(1);
    }

    /**
     * The parameter shadows the field, and the field is written only after a successful response,
     * so a failed load-more asks for the same page again next time.
     */
    private void loadData(int page) {
        RetrofitClient.getInstance().getApiRetrofit().create(MerchantApi.class)
                .getOpinionIndex(page, AppKeys.getUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        binding.refreshLayout.setRefreshing(false);
                        // A non-200 code counts as a failed page: the server message is shown and
                        // load-more is marked failed so it can be retried.
                        if (jsonObject.get("code").getAsInt() != 200) {
                            showToast(jsonObject.get("message").getAsString());
                            adapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // Gson turns the data array into JsonObject elements so the adapter can
                        // read fields per row.
                        List<JsonObject> list = Arrays.asList(new Gson().fromJson(jsonObject.get("data"), JsonObject[].class));
                        ZCFeedbackListActivity.this.page = page;
                        // Page 1 replaces the whole list, which is how a refresh drops older rows;
                        // any other page is appended.
                        if (page == 1) {
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        // 空页即已到底
                        if (list.isEmpty()) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // The empty icon depends on everything the adapter holds, not on this
                        // page, so an empty later page leaves earlier rows showing without the
                        // icon.
                        binding.emptyIcon.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors also stop the refresh spinner; otherwise a failed refresh would
                        // leave it spinning.
                        binding.refreshLayout.setRefreshing(false);
                        adapter.getLoadMoreModule().loadMoreFail();
                        showToast("网络错误，请稍后重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ZCFeedbackListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule() available on this adapter.
     */
    private class FeedbackAdapter extends BaseQuickAdapter<JsonObject, BaseViewHolder> implements LoadMoreModule {

        FeedbackAdapter() {
            super(R.layout.zc_feedback_list_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, JsonObject item) {
            ZcFeedbackListItemBinding itemBinding = ZcFeedbackListItemBinding.bind(holder.itemView);
            // The type number is used as an index into TYPES without any mapping.
            itemBinding.typeText.setText(TYPES[item.get("type").getAsInt()]);
            itemBinding.contentText.setText(item.get("content").getAsString());
            itemBinding.contactText.setText("联系方式：" + item.get("contact_way").getAsString());

            // 商家的回复，没有则不显示
            String reply = item.get("reply").getAsString();
            itemBinding.replyText.setText(reply);
            // An empty reply hides both the text and the icon, and a non-empty one shows both, so
            // a recycled row never keeps the reply state of the item it showed before.
            int replyVisibility = reply.isEmpty() ? View.GONE : View.VISIBLE;
            itemBinding.replyText.setVisibility(replyVisibility);
            itemBinding.replyIcon.setVisibility(replyVisibility);

            // 反馈的图片，点开看大图
            CompositeDisposable imageLoads = cellDisposables(holder.itemView);
            BaseQuickAdapter<String, BaseViewHolder> imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.zc_feedback_list_item_item) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, String url) {
                    imageLoads.add(ZCImageActivity.showImage(ZcFeedbackListItemItemBinding.bind(holder.itemView).image, url));
                }
            };
            // covers is a JSON array of image URL strings, one thumbnail each.
            imageAdapter.setList(Arrays.asList(new Gson().fromJson(item.get("covers"), String[].class)));
            // Tapping a thumbnail opens the full-screen viewer with that thumbnail's URL.
            imageAdapter.setOnItemClickListener((a, view, position) -> ZCImageActivity.start(ZCFeedbackListActivity.this, imageAdapter.getItem(position)));
            itemBinding.imageList.setAdapter(imageAdapter);
            itemBinding.imageList.setLayoutManager(new LinearLayoutManager(ZCFeedbackListActivity.this, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
