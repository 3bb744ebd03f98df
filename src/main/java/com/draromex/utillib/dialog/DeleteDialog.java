/*
 * Shows a bottom-anchored confirmation dialog whose title is given to the constructor and whose
 * commit label calls back the caller. The title and listener are stored at construction and only
 * applied in onCreate, once the layout is inflated. Cancel just closes the dialog, while commit
 * closes it and then runs the listener.
 */
package com.draromex.utillib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.draromex.utillib.R;
import com.draromex.utillib.databinding.DeleteDialogBinding;

public class DeleteDialog extends AppCompatDialog {

    private DeleteDialogBinding binding;
    private final String title;
    private final OnCommitListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeleteDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With no window background, and with full width, content height and bottom gravity, the
        // layout's own root forms a sheet along the screen's lower edge, with everything behind it
        // dimmed to 0.7.
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.7f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setWindowAnimations(R.style.BottomInOut);

        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvCommit.setOnClickListener(this::onCommitClick);
        binding.tvTitle.setText(title);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCommitClick(View view) {
        dismiss();
        listener.onCommit();
    }

    public DeleteDialog(Context context, String title, OnCommitListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
    }

    public interface OnCommitListener {
        void onCommit();
    }

}
