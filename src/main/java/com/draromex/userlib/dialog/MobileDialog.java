/*
 * Shows a cancelable dialog that puts a caller's message in oldMobileText and offers two buttons;
 * agreeing dismisses it and then notifies the ChangeListener, while disagreeing only dismisses.
 */
package com.draromex.userlib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.draromex.userlib.databinding.MobileDialogBinding;

public class MobileDialog extends AppCompatDialog {

    private ChangeListener listener;
    private MobileDialogBinding binding;

    public MobileDialog(Context context, @NonNull ChangeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MobileDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Clearing the window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(null);
        // Tapping outside or pressing back also dismisses without calling the listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        binding.disagreeText.setOnClickListener(this::onCancelClicked);
        binding.agreeText.setOnClickListener(this::onConfirmClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // The dialog is closed before the listener runs, so the callback sees it already
        // dismissed.
        dismiss();
        listener.onChanged();
    }

    /**
     * show triggers onCreate on first display, which creates binding, so the text can only be set
     * after show.
     */
    public void showMessage(String message) {
        super.show();
        binding.oldMobileText.setText(message);
    }

    public interface ChangeListener {
        void onChanged();
    }

}
