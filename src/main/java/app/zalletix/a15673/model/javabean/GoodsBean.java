/*
 * Read-only goods item: local item id, title and picture url, with getters only; PaySuccessBean
 * lists these as groupItemList.
 */
package app.zalletix.a15673.model.javabean;

/**
 * A goods item of an order.
 */
public class GoodsBean {
    private String localItemId, title, picUrl;

    public String getLocalItemId() {
        return localItemId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
