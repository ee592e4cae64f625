/*
 * Holds the logged-in customer's id, names and mobile, plus a guide that is set after loading.
 */
package app.zalletix.a15673.model.javabean.login;

/**
 * The logged-in customer; its guide is stored apart and set on loading.
 */
public class CustomerBean {
    private String customerId, customerName, name, mobile;
    /**
     * Gson skips transient fields, so Store.saveCustomer leaves the guide out; it stays null until
     * LoginState.load sets it from Store.getGuide().
     */
    private transient GuideBean guideBean;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public GuideBean getGuideBean() {
        return guideBean;
    }

    public void setGuideBean(GuideBean guideBean) {
        this.guideBean = guideBean;
    }
}
