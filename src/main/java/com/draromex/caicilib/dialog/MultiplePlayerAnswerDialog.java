/*
 * Shows a modal, dimmed dialog with a two-column grid of answer entries, a title and one confirm
 * button. showResults shows the dialog, which runs onCreate to build the binding and adapter. It
 * then turns each map entry into a row whose text is the key and whose selected state is the
 * value, and it sets the caller's title and button label. The button dismisses the dialog and then
 * calls onSubmit.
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
import com.draromex.caicilib.databinding.MultiplePlayerAnswerDialogBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MultiplePlayerAnswerDialog extends AppCompatDialog {
    public interface MultiplePlayerAnswerDialogListener {
        /** 下一组 */
        void onSubmit();
    }

    private final MultiplePlayerAnswerDialogListener listener;
    private MultiplePlayerAnswerDialogBinding binding;
    /**
     * Built in onCreate; null until the first show.
     */
    private BaseQuickAdapter<MultiplePlayerAnswerDialogItem,BaseViewHolder> adapter;

    public MultiplePlayerAnswerDialog(@NonNull Context context, @NonNull MultiplePlayerAnswerDialogListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MultiplePlayerAnswerDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        // A null background removes the default dialog frame; dimAmount 0.7 with FLAG_DIM_BEHIND
        // darkens the screen behind it by 70 percent.
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.7f;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // With no cancel routes, the button is the only way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Reuses the single-player row layout. setSelected puts tv_text into the selected state,
        // which selector-based resources in that layout can style, so entries whose value is true
        // are marked.
        adapter = new BaseQuickAdapter<MultiplePlayerAnswerDialogItem, BaseViewHolder>(R.layout.single_player_answer_dialog_item, null) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, MultiplePlayerAnswerDialogItem item) {
                TextView tvText = helper.getView(R.id.tv_text);
                tvText.setText(item.text);
                tvText.setSelected(item.selected);
            }
        };
        binding.rvRet.setAdapter(adapter);
        // Two columns, so entries fill left to right and then wrap to the next row.
        binding.rvRet.setLayoutManager(new GridLayoutManager(getContext(), 2));

        binding.tvNext.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        // dismiss precedes onSubmit, so whatever the listener shows next appears after this dialog
        // closes.
        dismiss();
        listener.onSubmit();
    }

    public void showResults(Map<String, Boolean> ret,String title,String submit) {
        // Must come before any binding or adapter use, because the first show is what runs
        // onCreate.
        super.show();

        List<MultiplePlayerAnswerDialogItem> list = new ArrayList<>();
        // Rows follow the map's iteration order. A LinkedHashMap keeps insertion order; a HashMap
        // gives no fixed order.
        for (Map.Entry<String, Boolean> entry : ret.entrySet()) {
            MultiplePlayerAnswerDialogItem item = new MultiplePlayerAnswerDialogItem();
            item.text = entry.getKey();
            item.selected = entry.getValue();
            list.add(item);
        }

        adapter.setList(list);

        // The title and button label are set on every call, so one instance can be reused with
        // different text.
        binding.tvTitle.setText(title);
        binding.tvNext.setText(submit);
    }

    /**
     * One grid row: the displayed text and whether it is shown as selected.
     */
    private static class MultiplePlayerAnswerDialogItem {
        public String text;
        public boolean selected;
    }
}
