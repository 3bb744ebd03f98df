/*
 * Builds CheckZuanDialog on a themed context with a price of 30. It checks the label and which
 * listener callback each button fires, one fresh dialog per button.
 */
package com.draromex.caicilib.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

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
public class CheckZuanDialogTest {

    /**
     * Shared by the three dialogs the test shows, so the order of entries follows the order of the
     * clicks.
     */
    private final List<String> calls = new ArrayList<>();

    private CheckZuanDialog show() {
        CheckZuanDialog dialog = new CheckZuanDialog(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                new CheckZuanDialog.CheckZuanDialogListener() {
                    @Override public void onClose() { calls.add("close"); }
                    @Override public void onAgain() { calls.add("again"); }
                    @Override public void onBack() { calls.add("back"); }
                });
        // showCount(30) is expected to render as "x30" in tv_zuan.
        dialog.showCount(30);
        return dialog;
    }

    @Test
    public void showsPriceAndEachButtonReachesItsListener() {
        CheckZuanDialog dialog = show();
        assertEquals("x30", ((TextView) dialog.findViewById(R.id.tv_zuan)).getText().toString());
        // The callbacks are reached in this mapping: tv_use fires onAgain and also dismisses,
        // tv_vip fires onBack, and tv_back fires onClose. Ids and callback names do not pair by
        // meaning, as the expected list shows.
        dialog.findViewById(R.id.tv_use).performClick();
        assertFalse(dialog.isShowing());

        show().findViewById(R.id.tv_vip).performClick();
        show().findViewById(R.id.tv_back).performClick();
        assertEquals(Arrays.asList("again", "back", "close"), calls);
    }
}
