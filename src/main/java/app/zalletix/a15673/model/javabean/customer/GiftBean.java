package app.zalletix.a15673.model.javabean.customer;

/**
 * A gift of a member level.
 */
public class GiftBean {
    private String name;

    public String getName() {
        return name;
    }
}
