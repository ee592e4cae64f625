package app.zalletix.a15673.model.javabean.liveShow;

/**
 * An event for the live show screens, such as LIVE_PAY_SUCCESS after a live order is paid.
 */
public class LiveEventBean {
    private final int type;
    private final String action;

    public LiveEventBean(int type, String action) {
        this.type = type;
        this.action = action;
    }
}
