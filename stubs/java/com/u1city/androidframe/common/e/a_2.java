// Replacement for the maker's screen helpers (com.u1city.androidframe), with the members the app calls.
package com.u1city.androidframe.common.e;

import android.content.Context;

public class a_2 {
    /** The screen width in px. */
    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** dp to px. */
    public static int a(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
