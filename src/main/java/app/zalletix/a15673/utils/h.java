package app.zalletix.a15673.utils;

import android.content.Context;

import app.zalletix.a15673.R;
import app.zalletix.a15673.core.App;

/**
 * The customer's VIP level and the guide's title word.
 */
public class h {
    private static final String VIP_LEVEL = "currentVIPLevel";

    /** Stores the current VIP level. */
    public static void h(String level) {
        com.u1city.androidframe.common.c.b.a(App.getContext(), VIP_LEVEL, level);
    }

    /** The stored VIP level. */
    public static String h(Context context) {
        return com.u1city.androidframe.common.c.b.b(context, VIP_LEVEL);
    }

    /** The guide's title word, as the share text names the guide. */
    public static String f(Context context) {
        return context.getString(R.string.guide_word);
    }
}
