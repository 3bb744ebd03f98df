/*
 * Stores game settings and per-game lists of correctly answered words as keys in one Paper book.
 * Each getter supplies a default when its key is absent. Every call opens the book afresh, and the
 * class keeps no state of its own.
 */
package settings;

import java.util.ArrayList;

import io.paperdb.Paper;

/**
 * 游戏设置（游戏设置页修改），存于 Paper
 */
public class AppSettings {
    private static final String BOOK = "settings";

    // 是否打开摄像头（镜子），默认关
    public static boolean needsCamera() {
        return Paper.book(BOOK).read("camera", false);
    }

    public static void setNeedsCamera(boolean value) {
        Paper.book(BOOK).write("camera", value);
    }

    // 是否录像（麦克风），默认关
    public static boolean needsMicrophone() {
        return Paper.book(BOOK).read("microphone", false);
    }

    public static void setNeedsMicrophone(boolean value) {
        Paper.book(BOOK).write("microphone", value);
    }

    // 竖屏游戏，默认横屏
    public static boolean isPortrait() {
        return Paper.book(BOOK).read("portrait", false);
    }

    public static void setPortrait(boolean value) {
        Paper.book(BOOK).write("portrait", value);
    }

    // 倾斜灵敏度 0~100（拖动条的值），越大越灵敏，默认 50
    public static int getSensitivityX() {
        return Paper.book(BOOK).read("sensitivity_x", 50);
    }

    public static void setSensitivityX(int value) {
        Paper.book(BOOK).write("sensitivity_x", value);
    }

    public static int getSensitivityZ() {
        return Paper.book(BOOK).read("sensitivity_z", 50);
    }

    public static void setSensitivityZ(int value) {
        Paper.book(BOOK).write("sensitivity_z", value);
    }

    // 每个游戏已答对的词
    public static boolean isMarked(String gameId, String word) {
        // The whole list is read for each check; a game with no stored list gets an empty list, so
        // the result is false.
        return Paper.book(BOOK).read("marks_" + gameId, new ArrayList<String>()).contains(word);
    }

    public static void markCorrect(String gameId, String word) {
        ArrayList<String> marks = Paper.book(BOOK).read("marks_" + gameId, new ArrayList<String>());
        // A word already in the list is not added again and nothing is written, so the list holds
        // no duplicates.
        if (!marks.contains(word)) {
            marks.add(word);
            Paper.book(BOOK).write("marks_" + gameId, marks);
        }
    }

    public static void resetMarks(String gameId) {
        // After deletion, isMarked and markCorrect fall back to the empty-list default.
        Paper.book(BOOK).delete("marks_" + gameId);
    }
}
