package app.zalletix.a15673.model.a;

/**
 * Event asking the member centre to reload when refresh is true.
 */
public class MeRefreshEvent {
    public boolean refresh;

    public MeRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
