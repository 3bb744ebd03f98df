/*
 * Shows a modal, dimmed dialog with a count label and three buttons. Each button dismisses the
 * dialog and then calls one of the three listener callbacks. Callers open it through showCount,
 * which shows the dialog first so that onCreate has built the binding before the label is written.
 */
package com.draromex.caicilib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.draromex.caicilib.databinding.CheckZuanDialogBinding;

public class CheckZuanDialog extends AppCompatDialog {
    public interface CheckZuanDialogListener {
        /** 关闭事件 */
        void onClose();

        void onAgain();

        void onBack();
    }

    private final CheckZuanDialogListener listener;
    private CheckZuanDialogBinding binding;

    public CheckZuanDialog(@NonNull Context context, @NonNull CheckZuanDialogListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CheckZuanDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        // Clearing the window background leaves only the layout's own drawing visible.
        // FLAG_DIM_BEHIND with dimAmount 0.7 darkens whatever lies behind the dialog by 70
        // percent.
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.7f;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Both cancel routes are off, so the back key and outside touches do nothing. The dialog
        // closes only through its buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // tvUse reports onAgain, tvVip reports onBack and tvBack reports onClose.
        binding.tvUse.setOnClickListener(this::onAgainClick);
        binding.tvVip.setOnClickListener(this::onBackClick);
        binding.tvBack.setOnClickListener(this::onCloseClick);
    }

    private void onAgainClick(View view) {
        // dismiss runs before the callback, so anything the listener opens appears after this
        // dialog is gone.
        dismiss();
        listener.onAgain();
    }

    private void onBackClick(View view) {
        dismiss();
        listener.onBack();
    }

    private void onCloseClick(View view) {
        dismiss();
        listener.onClose();
    }

    public void showCount(int count) {
        // The first show runs onCreate, so binding is null until then, and writing the label
        // before show would throw. For example, a count of 3 displays "x3".
        super.show();
        binding.tvZuan.setText("x"+count);
    }
}
