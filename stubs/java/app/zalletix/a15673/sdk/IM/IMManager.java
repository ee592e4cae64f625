// Stand-in for the app's wrapper of an IM service that is not here: the unread count it holds comes
// from the system property im.unread, and opening the chat is logged.
package app.zalletix.a15673.sdk.IM;

import android.app.Activity;
import android.util.Log;

public class IMManager {
    private static final IMManager INSTANCE = new IMManager();

    public static IMManager getInstance() {
        return INSTANCE;
    }

    /** The unread message count. */
    public int getUnreadCount() {
        return Integer.getInteger("im.unread", 0);
    }

    /** Opens the customer service chat. */
    public void openChat(boolean fromGoods, Activity activity, boolean fromOrder) {
        Log.i("IM", "open chat from " + activity.getClass().getSimpleName());
    }
}
