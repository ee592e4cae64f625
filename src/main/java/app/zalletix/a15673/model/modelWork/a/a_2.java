package app.zalletix.a15673.model.modelWork.a;

/**
 * Share links.
 */
public class a_2 {
    /** The url with the guide's store id added. */
    public static String a(String url) {
        return url + "&storeId=" + app.zalletix.a15673.core.a_2.l.getGuideBean().getStoreId();
    }
}
