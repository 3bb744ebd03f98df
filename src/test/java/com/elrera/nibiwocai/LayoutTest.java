/*
 * Inflates every file in src/main/res/layout with AppTheme into a FrameLayout and fills its empty
 * texts. It then measures and lays out the result at exactly 1080 by 1920 pixels, which is 360 by
 * 640 dp at the xxhdpi scale of 3. It collects the on-screen rectangles of visible leaf views and
 * asserts that no two of them intersect, naming the layout and both rectangles on failure.
 */
package com.elrera.nibiwocai;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 每个布局按应用的主题铺到 1080 像素宽（代码设的文字先填上）：没有子视图的可见视图互不遮挡；纯 View 是背景，不算
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LayoutTest {

    @Test
    public void viewsDoNotCoverEachOther() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // list() reads the source tree relative to the working directory. ".xml" is stripped to
        // get the resource name, and getIdentifier returns 0 for a name with no layout, which
        // makes inflate throw.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            FrameLayout parent = new FrameLayout(context);
            // Passing the parent with attachToRoot false gives the root FrameLayout layout params;
            // addView then attaches it.
            View root = LayoutInflater.from(context).inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), parent, false);
            parent.addView(root);
            fillTexts(root);
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            parent.layout(0, 0, 1080, 1920);
            List<Rect> leaves = new ArrayList<>();
            collectLeaves(root, 0, 0, leaves);
            for (int i = 0; i < leaves.size(); i++) {
                for (int j = i + 1; j < leaves.size(); j++) {
                    // Rect.intersects is strict, so views that only share an edge, such as x 0–100
                    // and 100–200, do not fail.
                    assertFalse(name + ": " + leaves.get(i) + " " + leaves.get(j), Rect.intersects(leaves.get(i), leaves.get(j)));
                }
            }
        }
    }

    private static void fillTexts(View view) {
        // Only empty non-EditText TextViews get placeholder text, so they take up the space real
        // text would occupy; EditText is left as inflated.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() == 0) {
            ((TextView) view).setText("文字");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fillTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void collectLeaves(View view, int left, int top, List<Rect> leaves) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // getLeft and getTop are relative to the parent, so offsets are summed on the way down: a
        // child at left 40 whose parent sits at 10 ends up at 50.
        left += view.getLeft();
        top += view.getTop();
        // Groups with children are descended into; empty groups are checked as leaves.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLeaves(((ViewGroup) view).getChildAt(i), left, top, leaves);
            }
        } else if (view.getClass() != View.class && view.getWidth() > 0 && view.getHeight() > 0) {
            // Views of the exact View class count as backgrounds, and zero-size views cover
            // nothing, so neither is added.
            leaves.add(new Rect(left, top, left + view.getWidth(), top + view.getHeight()));
        }
    }
}
