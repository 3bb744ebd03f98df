/*
 * Feeds SinglePlayerAnswerDialog a map from word to answered-right. It checks that the count of
 * true values and every word appear as text after layout. texts() is a depth-first collector of
 * TextView texts that MultipleGameOverDialogTest also calls.
 */
package com.draromex.caicilib.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.elrera.nibiwocai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerAnswerDialogTest {

    @Test
    public void showsRightCountAndEveryWord() {
        SinglePlayerAnswerDialog dialog = new SinglePlayerAnswerDialog(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                new SinglePlayerAnswerDialog.SinglePlayerAnswerDialogListener() {
                    @Override public void onClose() {}
                    @Override public void onBack() {}
                });
        // LinkedHashMap keeps insertion order. Two of the three entries are true, so the dialog
        // should read 答对2题.
        Map<String, Boolean> answers = new LinkedHashMap<>();
        answers.put("苹果", true);
        answers.put("香蕉", false);
        answers.put("西瓜", true);
        dialog.showResults(answers);
        // Idling both before and after the 1080×1920 layout lets posted updates and the rows
        // created during layout run before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = texts(root, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("答对2题"));
        assertTrue(texts.toString(), texts.contains("苹果") && texts.contains("香蕉") && texts.contains("西瓜"));
    }

    /**
     * Adds a view's own text before its children's and returns the list it was given, so callers
     * can pass an empty list and use the result directly.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
