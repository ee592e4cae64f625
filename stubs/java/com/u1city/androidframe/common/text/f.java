// Replacement for the maker's text helpers (com.u1city.androidframe), with the members the app calls.
package com.u1city.androidframe.common.text;

import android.widget.TextView;

import java.math.BigDecimal;

public class f {
    /** True for null or blank text. */
    public static boolean c(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Sets the text, "" for null. */
    public static void a(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    /** Two prices are equal: as numbers when both parse, else as text. */
    public static boolean a(String first, String second) {
        try {
            return new BigDecimal(first).compareTo(new BigDecimal(second)) == 0;
        } catch (RuntimeException notNumbers) {
            return first == null ? second == null : first.equals(second);
        }
    }

    /** The part of text between the words before and after, "" when either is absent. */
    public static String b(String before, String after, String text) {
        int start = text.indexOf(before);
        int end = start < 0 ? -1 : text.indexOf(after, start + before.length());
        return end < 0 ? "" : text.substring(start + before.length(), end);
    }
}
