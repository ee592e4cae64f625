package app.zalletix.a15673.center;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts between screens.
 */
public class Broadcasts {
    /** Asks the main screen to show its home tab. */
    public static void toHomeFragment(Context context) {
        context.sendBroadcast(new Intent("ACTION_TO_HOME_FRAGMENT"));
    }

    /** Asks the order list to refresh a tab. */
    public static void refreshOrderList(Context context, int tab) {
        context.sendBroadcast(new Intent("ACTION_REFRESH_ORDER_LIST").putExtra("EXTRA_ORDER_TAB_ID", tab));
    }
}
