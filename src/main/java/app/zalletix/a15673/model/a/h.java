package app.zalletix.a15673.model.a;

/**
 * Event asking the member centre to reload when a is true.
 */
public class h {
    public boolean a;

    public h(boolean a) {
        this.a = a;
    }
}
