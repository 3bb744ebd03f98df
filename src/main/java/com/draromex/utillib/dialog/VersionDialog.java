/*
 * Update prompt with fixed cancel and update buttons. The message comes in through show(tips).
 * Before the first show the binding does not exist yet, so the text is stored and applied in
 * onCreate. On later shows it is set on the existing view directly. Either button dismisses the
 * dialog, then reports to the Callback.
 */
package com.draromex.utillib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.draromex.utillib.databinding.VersionDialogBinding;

public class VersionDialog extends AppCompatDialog {

    private VersionDialogBinding binding;
    private final Callback callback;
    /**
     * Kept so onCreate can apply text that was set before the views existed.
     */
    private String tips;

    public VersionDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VersionDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Touching outside does not close the dialog; one of the two buttons must be used.
        setCanceledOnTouchOutside(false);
        binding.tvContent.setText(tips);
        binding.tvCancel.setText("以后再说");
        binding.tvCommit.setText("立即更新");
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvCommit.setOnClickListener(this::onCommitClick);
    }

    public void show(String tips) {
        this.tips = tips;
        if (binding != null) {
            binding.tvContent.setText(tips);
        }
        show();
    }

    private void onCancelClick(View view) {
        // The dialog is already dismissed when the callback runs.
        dismiss();
        callback.onCancel();
    }

    private void onCommitClick(View view) {
        dismiss();
        callback.onUpdate();
    }

    public interface Callback {
        void onUpdate();

        void onCancel();
    }
}
