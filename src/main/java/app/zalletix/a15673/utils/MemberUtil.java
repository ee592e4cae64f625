package app.zalletix.a15673.utils;

import android.content.Context;

import app.zalletix.a15673.R;
import app.zalletix.a15673.core.App;

/**
 * The customer's VIP level and the guide's title word.
 */
public class MemberUtil {
    private static final String VIP_LEVEL = "currentVIPLevel";

    /** Stores the current VIP level. */
    public static void saveVipLevel(String level) {
        com.u1city.androidframe.common.c.b.a(App.getContext(), VIP_LEVEL, level);
    }

    /** The stored VIP level. */
    public static String getVipLevel(Context context) {
        return com.u1city.androidframe.common.c.b.b(context, VIP_LEVEL);
    }

    /** The guide's title word, as the share text names the guide. */
    public static String getGuideWord(Context context) {
        return context.getString(R.string.guide_word);
    }
}
