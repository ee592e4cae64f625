// Replacement for the maker's span helpers (com.u1city.androidframe), with the members the app calls.
package com.u1city.androidframe.common.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class e {
    /** The text with a foreground colour span from start to end. */
    public static SpannableStringBuilder a(String text, int color, int start, int end) {
        SpannableStringBuilder styled = new SpannableStringBuilder(text);
        styled.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /** The text with a foreground colour span from start to its end. */
    public static SpannableStringBuilder a(String text, int color, int start) {
        return a(text, color, start, text.length());
    }

    /** Adds an absolute size span in px from start to end and returns the same text. */
    public static SpannableStringBuilder b(SpannableStringBuilder text, int sizePx, int start, int end) {
        text.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
