/*
 * Holds the guide's profile and the business and store it belongs to. Its fields are written
 * through setters, and only the business name and logo, guider id and store id have getters;
 * guiderLogo, guiderNick, guiderBack and businessId have setters only.
 */
package app.zalletix.a15673.model.javabean.login;

/**
 * The customer's shopping guide and store.
 */
public class GuideBean {
    /**
     * Store.getGuide() parses "{}" when no guide is stored, which gives a GuideBean whose fields
     * are all null.
     */
    private String guiderLogo, guiderNick, guiderBack, businessId, businessName, businessLogo, guiderId, storeId;

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
