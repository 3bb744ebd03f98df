/*
 * Shows a bottom-anchored dialog that lists permissions, each with a title and description, and
 * asks the user to cancel or go on. The constructor stores the context, list and listener.
 * onCreate inflates the binding, places the window, fills a RecyclerView through an LAdapter bound
 * to the item layout, and spaces the rows. Back and outside taps cannot close it, so it is closed
 * from here only through its two labels, each of which dismisses it and then tells the listener
 * which one was chosen.
 */
package com.draromex.utillib.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.draromex.utillib.R;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.utillib.databinding.TipPermissionDialogBinding;
import com.draromex.utillib.entity.MyPermission;

import app.util.AppUtils;

import java.util.List;

public class TipPermissionDialog extends AppCompatDialog {

    private TipPermissionDialogBinding binding;
    private List permissions;
    private Context context;
    private OnClickListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TipPermissionDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.7f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setWindowAnimations(R.style.BottomInOut);
        // Both calls are needed so that a back press or an outside tap cannot close the dialog
        // without onCancel or onCommit running.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvCommit.setOnClickListener(this::onCommitClick);

        LAdapter<MyPermission> lAdapter = new LAdapter<MyPermission>(R.layout.tip_permission_dialog_item) {
            @Override
            public void onBindItem(View itemView, Object object, int position) {
                // Rows arrive as Object, so each is cast to MyPermission; only title and desc are
                // shown, and the permission string and icon are not read here.
                MyPermission item = (MyPermission) object;
                MaterialTextView tvTitle = itemView.findViewById(R.id.tv_title);
                MaterialTextView tvDesc = itemView.findViewById(R.id.tv_desc);
                tvTitle.setText(item.title);
                tvDesc.setText(item.desc);
            }
        };
        lAdapter.setItems(permissions);
        binding.rvPermission.setAdapter(lAdapter);
        binding.rvPermission.setLayoutManager(new LinearLayoutManager(context));

        int spacing = AppUtils.dpToPx(context, 10.0f);
        binding.rvPermission.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets spacing above and below, every other row only below, so the
                // gaps are even: with three rows there is one gap above the first row and one
                // after each row.
                if (parent.getChildAdapterPosition(view) == 0) {

                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });

    }

    private void onCancelClick(View view) {
        dismiss();
        listener.onCancel();
    }

    private void onCommitClick(View view) {
        dismiss();
        listener.onCommit();
    }

    public TipPermissionDialog(Context context, List<MyPermission> permissions, OnClickListener listener) {
        super(context);
        this.context = context;
        this.permissions = permissions;
        this.listener = listener;
    }

    public interface OnClickListener {
        void onCancel();

        void onCommit();
    }
}
