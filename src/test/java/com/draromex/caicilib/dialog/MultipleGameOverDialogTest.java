/*
 * Shows MultipleGameOverDialog for a list of scores and lays its window out at 1080×1920. It then
 * checks the winner title and the per-player lines. Scores go by position: player n's score is
 * element n−1, and the winner is the first highest score.
 */
package com.draromex.caicilib.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.elrera.nibiwocai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultipleGameOverDialogTest {

    private MultipleGameOverDialog show(List<Integer> scores) {
        MultipleGameOverDialog dialog = new MultipleGameOverDialog(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                new MultipleGameOverDialog.MultipleGameOverDialogListener() {
                    @Override public void onClose() {}
                    @Override public void onBack() {}
                });
        dialog.showWinner(scores);
        View root = dialog.getWindow().getDecorView();
        // Measuring and laying out the decor view, then idling the looper, lets the row views get
        // created so their texts can be collected.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    // 条目里也有 tv_title，标题只按文字找
    private static List<String> texts(MultipleGameOverDialog dialog) {
        return SinglePlayerAnswerDialogTest.texts(dialog.getWindow().getDecorView(), new ArrayList<>());
    }

    @Test
    public void highestScoreWinsAndEveryScoreIsListed() {
        // With scores 2, 5, 3 the maximum 5 is at index 1, hence 玩家2胜利. Each player also gets a
        // 玩家n： line and a 答对k题 line.
        MultipleGameOverDialog dialog = show(Arrays.asList(2, 5, 3));
        List<String> texts = texts(dialog);
        assertTrue(texts.toString(), texts.contains("玩家2胜利"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("玩家1：", "答对2题", "玩家2：", "答对5题", "玩家3：", "答对3题")));
    }

    @Test
    public void tieGoesToTheFirstPlayerEvenWhenNobodyScored() {
        // Ties go to the earliest maximum: 0, 0 gives player 1, and 1, 4, 4 gives player 2, not
        // player 3.
        assertTrue(texts(show(Arrays.asList(0, 0))).contains("玩家1胜利"));
        assertTrue(texts(show(Arrays.asList(1, 4, 4))).contains("玩家2胜利"));
    }
}
