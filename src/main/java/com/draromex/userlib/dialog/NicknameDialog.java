/*
 * Asks for a nickname in a dialog that cannot be cancelled by outside taps or back presses and
 * passes a non-empty entry to ConfirmListener. An empty field keeps the dialog open and shows a
 * toast instead.
 */
package com.draromex.userlib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.draromex.userlib.databinding.NicknameDialogBinding;

import app.util.AppUtils;

public class NicknameDialog extends AppCompatDialog {

    private ConfirmListener listener;
    private NicknameDialogBinding binding;

    public NicknameDialog(Context context, @NonNull ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NicknameDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);
        // With both cancel paths off, the dialog closes only through its two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding.disagreeText.setOnClickListener(this::onCancelClicked);
        binding.agreeText.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Cancelling closes without notifying the listener, so the caller gets no callback for a
     * declined edit.
     */
    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // An empty string fails the check below, but text made only of spaces is non-empty and is
        // passed on unchanged.
        String nickname = binding.editInput.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            AppUtils.showToast(getContext(), "请输入昵称！");
        } else {
            // Dismissed before the listener runs, so the callback sees the dialog already closed.
            dismiss();
            listener.onConfirm(nickname);
        }
    }

    public interface ConfirmListener {
        void onConfirm(String nickname);
    }

}
