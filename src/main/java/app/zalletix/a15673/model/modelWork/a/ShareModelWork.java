package app.zalletix.a15673.model.modelWork.a;

import app.zalletix.a15673.core.LoginState;
/**
 * Share links.
 */
public class ShareModelWork {
    /** The url with the guide's store id added. */
    public static String addStoreId(String url) {
        return url + "&storeId=" + LoginState.customer.getGuideBean().getStoreId();
    }
}
