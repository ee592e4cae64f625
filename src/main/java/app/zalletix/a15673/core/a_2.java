package app.zalletix.a15673.core;

import android.content.Context;

import app.zalletix.a15673.model.javabean.login.CustomerBean;

/**
 * Login state: the logged-in customer with its guide, and the shop server's address.
 */
public class a_2 {
    public static CustomerBean l;

    /** True when a customer is logged in. */
    public static boolean j() {
        return l != null;
    }

    /** Loads the stored customer and its guide into l. */
    public static void a(Context context) {
        c store = c.a(context);
        l = store.d();
        if (l != null) {
            l.setGuideBean(store.b());
        }
    }

    /** The shop server's address: the system property shop.server, this machine by default. */
    public static String a() {
        return System.getProperty("shop.server", "http://localhost:8080");
    }

    /** The share image: the guide's business logo. */
    public static String d() {
        return l == null ? null : l.getGuideBean().getBusinessLogo();
    }
}
