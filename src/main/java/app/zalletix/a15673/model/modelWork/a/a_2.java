package app.zalletix.a15673.model.modelWork.a;

import app.zalletix.a15673.core.LoginState;
/**
 * Share links.
 */
public class a_2 {
    /** The url with the guide's store id added. */
    public static String a(String url) {
        return url + "&storeId=" + LoginState.customer.getGuideBean().getStoreId();
    }
}
