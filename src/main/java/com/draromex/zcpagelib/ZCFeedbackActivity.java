/*
 * Feedback form with text, an optional contact, a type from three radio buttons, and any number of
 * picked images. Picked image Uris are kept in the adapter's data list. Each row's delete icon
 * removes its entry. On commit the images are read and uploaded one at a time through MemberApi.
 * The returned urls are collected into a list and sent as a JSON array with the feedback through
 * MerchantApi.createOpinion. This all runs off the main thread, and a progress dialog stays up
 * until a reply or an error arrives.
 */
package com.draromex.zcpagelib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.zcpagelib.databinding.ZcFeedbackActivityBinding;
import com.draromex.zcpagelib.databinding.ZcFeedbackItemBinding;

import app.api.MemberApi;
import app.api.MerchantApi;
import app.api.RetrofitClient;
import app.user.AppKeys;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSource;
import okio.Okio;

public class ZCFeedbackActivity extends BaseActivity {

    /**
     * Marks picker results in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;

    private ZcFeedbackActivityBinding binding;
    /**
     * Holds the picked image Uris in order. This list is what gets uploaded on commit.
     */
    private BaseQuickAdapter<Uri, BaseViewHolder> imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZcFeedbackActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        // Type 1 is preselected, so a type is chosen even if the user never touches the group.
        binding.radioButton1.setChecked(true);
        imageAdapter = new BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.zc_feedback_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Uri item) {
                ZcFeedbackItemBinding.bind(holder.itemView).imageView.setImageURI(item);
            }
        };
        // Registers the delete icon as a child click target. Without this, the listener below
        // would never fire for it.
        imageAdapter.addChildClickViewIds(R.id.iv_delete);
        // Removes the tapped image by adapter position. It only leaves the list; nothing is
        // deleted from storage.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> imageAdapter.removeAt(position));
        binding.imageList.setAdapter(imageAdapter);
        binding.imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        binding.selectButton.setOnClickListener(this::onSelectClick);
        binding.commitButton.setOnClickListener(this::onCommitClick);
    }

    // 用系统的选择器选图片
    private void onSelectClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a Uri are ignored. Each successful pick adds one
        // image.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageAdapter.addData(data.getData());
        }
    }

    private void onCommitClick(View view) {
        // Trimmed, so text made only of spaces counts as empty.
        String content = binding.contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容！");
            return;
        }
        String contact = binding.contactEdit.getText().toString().trim();
        int checkedId = binding.radioGroup.getCheckedRadioButtonId();
        // Maps the checked button to a type: rb_3 gives 3, rb_2 gives 2, and anything else,
        // including no selection, gives 1.
        int type = checkedId == R.id.rb_3 ? 3 : checkedId == R.id.rb_2 ? 2 : 1;

        // The chain below uploads a copy of the list, so deleting a row during upload does not
        // change what is sent. With no images, toList gives an empty list and createOpinion
        // receives "[]".
        showProgressDialog();
        // 先逐张上传图片，再提交反馈
        Observable.fromIterable(new ArrayList<>(imageAdapter.getData()))
                .concatMap(this::uploadImage)
                .toList()
                // 图片地址以 JSON 数组随反馈提交
                .flatMapObservable(urls -> RetrofitClient.getInstance().getApiRetrofit().create(MerchantApi.class)
                        .createOpinion(type, content, contact, AppKeys.getUser(), new Gson().toJson(urls)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    // The whole chain is added to disposables, so leaving the screen cancels the
                    // uploads and the submission together.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        // The dialog is hidden on any reply. Only code 200 closes the screen;
                        // other codes show the server message and keep the form filled in.
                        hideProgressDialog();
                        if (jsonObject.get("code").getAsInt() == 200) {
                            showToast("提交成功，感谢您的反馈！");
                            finish();
                        } else {
                            showToast(jsonObject.get("message").getAsString());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure reading or uploading any image ends the chain here before
                        // createOpinion is called. A failed submit also arrives here.
                        hideProgressDialog();
                        showToast("提交失败，请稍后重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 上传一张图片，得到它的地址
    private Observable<String> uploadImage(Uri uri) throws Exception {
        // Runs on the io thread set by subscribeOn, so reading the image does not block the UI.
        // The whole image is loaded into memory.
        byte[] bytes;
        // try-with-resources closes the stream even if reading throws. The exception then passes
        // through concatMap into onError.
        try (BufferedSource source = Okio.buffer(Okio.source(getContentResolver().openInputStream(uri)))) {
            bytes = source.readByteArray();
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.jpg",
                RequestBody.create(MediaType.parse("image/*"), bytes));
        return RetrofitClient.getInstance().getApiRetrofit().create(MemberApi.class)
                .uploadImage(part)
                .map(jsonObject -> jsonObject.get("data").getAsJsonObject().get("url").getAsString());
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ZCFeedbackActivity.class);
        context.startActivity(intent);
    }
}
