/*
 * Shows a message in titleText inside a dialog that cannot be cancelled by outside taps or back
 * presses. Either button dismisses it and then calls RefreshListener.onRefresh, so the caller is
 * notified however the user closes it.
 */
package com.draromex.userlib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.draromex.userlib.databinding.PayResultDialogBinding;

public class PayResultDialog extends AppCompatDialog {

    private RefreshListener listener;
    private PayResultDialogBinding binding;

    public PayResultDialog(Context context, @NonNull RefreshListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PayResultDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);
        setCanceledOnTouchOutside(false);
        // Disabling both cancel paths keeps the two buttons as the only exits, which means every
        // close reaches the refresh callback.
        setCancelable(false);

        binding.disagreeText.setOnClickListener(this::onCancelClicked);
        binding.agreeText.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Both handlers behave identically: dismiss first, then notify.
     */
    private void onCancelClicked(View view) {
        dismiss();
        listener.onRefresh();
    }

    private void onConfirmClicked(View view) {
        dismiss();
        listener.onRefresh();
    }

    /**
     * show triggers onCreate on first display, which creates binding, so the title is set
     * afterward.
     */
    public void showMessage(String message) {
        super.show();
        binding.titleText.setText(message);
    }

    public interface RefreshListener {
        void onRefresh();
    }

}
