/*
 * Home screen showing a two-column grid of games fetched from the server, with an ad carousel
 * above it. onCreate sets up both adapters, then starts the feed-ad load, the game request and the
 * home ad in parallel. Tapping a game opens CaiciTimeActivity with that game's id. The settings
 * and VIP buttons open their screens.
 */
package com.elrera.nibiwocai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.userlib.activity.VipActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.NativeAdAdapter;
import com.draromex.zcpagelib.ZCImageActivity;
import com.elrera.nibiwocai.databinding.MainActivityBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import app.api.MerchantApi;
import app.api.RetrofitClient;
import app.config.ConfigManager;
import app.util.AppUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends BaseActivity {
    private MainActivityBinding binding;
    private BaseQuickAdapter<JsonObject, BaseViewHolder> gameAdapter;
    private NativeAdAdapter<Object> bannerAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        binding.setting.setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        binding.vip.setOnClickListener(v -> VipActivity.start(this));

        // 游戏列表，图片为游戏封面，其描述为游戏名
        gameAdapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.main_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, JsonObject item) {
                // The title is used only as the cover image's content description; no text view
                // shows it.
                holder.getView(R.id.iv_image).setContentDescription(item.get("title").getAsString());
                // The cover download's disposable is kept with this cell's view through
                // cellDisposables.
                cellDisposables(holder.itemView).add(ZCImageActivity.showImage(holder.getView(R.id.iv_image), item.get("cover").getAsString()));
            }
        };
        // The clicked item's id is the only value handed to the round-setup screen.
        gameAdapter.setOnItemClickListener((adapter, view, position) ->
                CaiciTimeActivity.start(this, gameAdapter.getItem(position).get("id").getAsString()));
        binding.ciList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.ciList.setAdapter(gameAdapter);

        // 轮播信息流广告
        bannerAdapter = new NativeAdAdapter<Object>(this, ConfigManager.csjIndexBannerId, R.layout.native_ad_adapter_item_normal_banner) {
            @Override
            protected int getAdLayoutRes() {
                return R.layout.native_ad_adapter_item_ad_banner;
            }

            @Override
            public void onBindItem(View view, Object item, int position) {
            }
        };
        binding.banner.setAdapter(bannerAdapter);
        // Feed ads arrive asynchronously and are handed to the carousel adapter in onFeedLoaded.
        AdManager.getInstance().loadFeedAd(this, AppUtils.getScreenWidth(this), 0, ConfigManager.csjIndexBannerId, this::onFeedLoaded);

        loadGames();
        // Both callbacks are empty, so nothing on this screen waits for the home ad.
        AdManager.getInstance().showHomeAd(this, 1, new AdManager.HomeAdListener() {
            @Override public void onFinish() {}
            @Override public void onAdClose() {}
        });
    }

    private void onFeedLoaded(@NonNull List<TTFeedAd> list) {
        bannerAdapter.addAds(list);
    }

    /**
     * Requests the game list and fills the grid on the main thread; a repeat call replaces the
     * list rather than appending.
     */
    private void loadGames() {
        RetrofitClient.getInstance().getApiRetrofit()
                .create(MerchantApi.class)
                .getType("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onNext(JsonObject json) {
                        // A non-200 code shows the server message and leaves the current grid
                        // untouched.
                        if (json.get("code").getAsInt() == 200) {
                            List<JsonObject> games = new ArrayList<>();
                            // The data array is copied element by element into JsonObject rows for
                            // the adapter.
                            JsonArray array = json.get("data").getAsJsonArray();
                            for (JsonElement element : array) {
                                games.add(element.getAsJsonObject());
                            }
                            gameAdapter.setList(games);
                        } else {
                            showToast(json.get("message").getAsString());
                        }
                    }
                    // The subscription is kept in the activity's disposables.
                    @Override public void onSubscribe(Disposable d) { disposables.add(d); }
                    @Override public void onError(Throwable e) { showToast("网络连接错误，请重试！"); }
                    @Override public void onComplete() {}
                });
    }
}
