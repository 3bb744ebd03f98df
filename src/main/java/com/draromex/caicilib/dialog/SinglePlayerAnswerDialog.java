/*
 * Shows a modal, dimmed results dialog for a single player. Answers appear as a two-column grid,
 * and the title counts how many of them are right. showResults opens the dialog, which runs
 * onCreate and builds the binding and adapter. It then turns each map entry into a row, with the
 * key as text and the value as selected state, and writes the title from the number of true
 * values. Each of the two buttons dismisses the dialog before calling its listener callback.
 */
package com.draromex.caicilib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.caicilib.R;
import com.draromex.caicilib.databinding.SinglePlayerAnswerDialogBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SinglePlayerAnswerDialog extends AppCompatDialog {
    public interface SinglePlayerAnswerDialogListener {
        /** 关闭事件 */
        void onClose();

        void onBack();
    }

    private final SinglePlayerAnswerDialogListener listener;
    private SinglePlayerAnswerDialogBinding binding;
    /**
     * Created in onCreate and empty until showResults supplies rows.
     */
    private BaseQuickAdapter<SinglePlayerAnswerDialogItem,BaseViewHolder> adapter;

    public SinglePlayerAnswerDialog(@NonNull Context context, @NonNull SinglePlayerAnswerDialogListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SinglePlayerAnswerDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.7f;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Back key and outside touches are both disabled, leaving the two buttons as the only
        // exits.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // setSelected puts each row's text view into the selected state for true answers, which
        // selector-based resources in the row layout can style.
        adapter = new BaseQuickAdapter<SinglePlayerAnswerDialogItem, BaseViewHolder>(R.layout.single_player_answer_dialog_item, null) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, SinglePlayerAnswerDialogItem item) {
                TextView tvText = helper.getView(R.id.tv_text);
                tvText.setText(item.text);
                tvText.setSelected(item.selected);
            }
        };
        binding.rvRet.setAdapter(adapter);
        // A two-column grid; entries fill left to right.
        binding.rvRet.setLayoutManager(new GridLayoutManager(getContext(), 2));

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

    public void showResults(Map<String, Boolean> ret) {
        // The first show runs onCreate, so calling it here ensures the adapter and binding exist
        // before they are filled.
        super.show();

        List<SinglePlayerAnswerDialogItem> list = new ArrayList<>();
        int rightCount = 0;
        // Rows and counting follow the map's iteration order, which a LinkedHashMap fixes to
        // insertion order.
        for (Map.Entry<String, Boolean> entry : ret.entrySet()) {
            SinglePlayerAnswerDialogItem item = new SinglePlayerAnswerDialogItem();
            item.text = entry.getKey();
            item.selected = entry.getValue();
            list.add(item);

            // For {a: true, b: false, c: true}, rightCount ends at 2, so the title reads 答对2题. An
            // empty map yields 答对0题 and no rows.
            if(item.selected){
                rightCount++;
            }
        }

        // setList replaces any rows from an earlier call, so showing again does not add to the old
        // list.
        adapter.setList(list);
        String title = "答对"+rightCount+"题";
        binding.tvTitle.setText(title);
    }

    /**
     * One grid row: the answer text and whether it counts as right.
     */
    private static class SinglePlayerAnswerDialogItem {
        public String text;
        public boolean selected;
    }
}
