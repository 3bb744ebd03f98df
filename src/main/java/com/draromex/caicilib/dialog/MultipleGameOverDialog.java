/*
 * Shows a modal, dimmed game-over dialog. It lists each player's correct-answer count and titles
 * the dialog with the player who has the highest count. showWinner must open it: show builds the
 * binding and the adapter in onCreate, and only then are the winner scan, title and list update
 * applied. Each button dismisses the dialog before calling its listener callback.
 */
package com.draromex.caicilib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.caicilib.R;
import com.draromex.caicilib.databinding.MultipleGameOverDialogBinding;

import java.util.List;

public class MultipleGameOverDialog extends AppCompatDialog {
    public interface MultipleGameOverDialogListener {
        /** 关闭事件 */
        void onClose();

        void onBack();
    }

    private final MultipleGameOverDialogListener listener;
    private MultipleGameOverDialogBinding binding;
    /**
     * Created in onCreate; one row per player count, in list order.
     */
    private BaseQuickAdapter<Integer,BaseViewHolder> adapter;

    public MultipleGameOverDialog(@NonNull Context context, @NonNull MultipleGameOverDialogListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MultipleGameOverDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.7f;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Back key and outside touches are ignored, so the buttons are the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.multiple_game_over_dialog_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Integer item) {
                // The row position is zero-based, so position 0 with item 4 reads 玩家1： and 答对4题.
                int adapterPosition = helper.getAdapterPosition();
                helper.setText(R.id.tv_title,"玩家"+(adapterPosition+1)+"：");
                helper.setText(R.id.tv_count,"答对"+item+"题");
            }
        };
        binding.rvRight.setAdapter(adapter);
        // A vertical list, so rows stack in player order.
        binding.rvRight.setLayoutManager(new LinearLayoutManager(getContext()));

        // tvAgain reports onBack and tvBack reports onClose.
        binding.tvAgain.setOnClickListener(this::onBackClick);
        binding.tvBack.setOnClickListener(this::onCloseClick);
    }

    private void onBackClick(View view) {
        dismiss();
        listener.onBack();
    }

    private void onCloseClick(View view) {
        dismiss();
        listener.onClose();
    }

    public void showWinner(List<Integer> data) {
        // Showing first guarantees binding and adapter exist; before the first show both are null.
        super.show();
        int maxIndex = -1;
        int maxCount = -1;
        for (int index=0; index < data.size(); index++){
            int count = data.get(index);
            // Strict greater-than keeps the earliest index on a tie. For [3, 5, 5], maxIndex ends
            // at 1, so the title reads 玩家2胜利.
            if(count > maxCount){
                maxIndex=index;
                maxCount=count;
            }
        }
        maxIndex=maxIndex+1;//下标从0开始，玩家编号从1开始
        String name = "玩家"+maxIndex+"胜利";
        binding.tvTitle.setText(name);
        // The rows keep the list's order, so row n lines up with the player number n+1 used in the
        // title.
        adapter.setList(data);
    }
}
