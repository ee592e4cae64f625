package app.zalletix.a15673.center;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts between screens.
 */
public class b {
    /** Asks the main screen to show its home tab. */
    public static void e(Context context) {
        context.sendBroadcast(new Intent("ACTION_TO_HOME_FRAGMENT"));
    }

    /** Asks the order list to refresh a tab. */
    public static void a(Context context, int tab) {
        context.sendBroadcast(new Intent("ACTION_REFRESH_ORDER_LIST").putExtra("EXTRA_ORDER_TAB_ID", tab));
    }
}
