package app.zalletix.a15673.core;

import android.content.Context;

import app.zalletix.a15673.model.javabean.login.CustomerBean;

/**
 * Login state: the logged-in customer with its guide, and the shop server's address.
 */
public class LoginState {
    public static CustomerBean customer;

    /** True when a customer is logged in. */
    public static boolean isLoggedIn() {
        return customer != null;
    }

    /** Loads the stored customer and its guide into customer. */
    public static void load(Context context) {
        Store store = Store.get(context);
        customer = store.getCustomer();
        if (customer != null) {
            customer.setGuideBean(store.getGuide());
        }
    }

    /** The shop server's address: the system property shop.server, this machine by default. */
    public static String serverAddress() {
        return System.getProperty("shop.server", "http://localhost:8080");
    }

    /** The share image: the guide's business logo. */
    public static String shareImageUrl() {
        return customer == null ? null : customer.getGuideBean().getBusinessLogo();
    }
}
