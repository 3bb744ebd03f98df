/*
 * Shows one remote image full screen, and supplies the download-and-decode helper that list
 * screens use for thumbnails. start passes the URL as an intent extra, onCreate reads it back and
 * hands it to showImage, and the returned Disposable goes into the activity's disposables.
 */
package com.draromex.zcpagelib;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.draromex.utillib.activity.BaseActivity;
import com.draromex.zcpagelib.databinding.ZcImageActivityBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;

public class ZCImageActivity extends BaseActivity {

    private ZcImageActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZcImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        disposables.add(showImage(binding.image, getIntent().getStringExtra("url")));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    // 没有图片库：远程图片下载后直接解码显示
    public static Disposable showImage(ImageView imageView, String url) {
        // The URL is opened and decoded on an io thread and the bitmap is set on the main thread;
        // try-with-resources closes the stream once decoding ends. If decodeStream returns null,
        // RxJava reports that as an error, so it is printed and the view keeps its previous
        // content.
        return Observable.fromCallable(() -> {
                    try (InputStream in = new URL(url).openStream()) {
                        return BitmapFactory.decodeStream(in);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageView::setImageBitmap, Throwable::printStackTrace);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ZCImageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
