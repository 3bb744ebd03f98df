/*
 * Checks that correct marks are kept per game id and word, and that resetMarks clears the marks of
 * the given game.
 */
package settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void marksPerGame() {
        AppSettings.markCorrect("1", "老虎");
        AppSettings.markCorrect("1", "大象");
        assertTrue(AppSettings.isMarked("1", "老虎"));
        assertTrue(AppSettings.isMarked("1", "大象"));
        assertFalse(AppSettings.isMarked("1", "长颈鹿"));
        // The same word under another game id is not marked.
        assertFalse(AppSettings.isMarked("2", "老虎"));

        AppSettings.resetMarks("1");
        assertFalse(AppSettings.isMarked("1", "老虎"));
    }
}
