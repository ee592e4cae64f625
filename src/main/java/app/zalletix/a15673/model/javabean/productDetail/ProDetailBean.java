/*
 * Carries a product's prices and sale state for its detail screen in one read-only object: base,
 * member, market, group and SVIP prices with their labels, plus sale and group counts.
 */
package app.zalletix.a15673.model.javabean.productDetail;

/**
 * The prices of a product as its detail screen gets them.
 */
public class ProDetailBean {
    /**
     * Prices are strings and null when unset, so parse them before comparing or computing with
     * them.
     */
    private String price, memberPrice, marketPrice, memberPriceLabel, levelName, groupActivityId, groupPrice, groupTips, svipPrice, svipLabel, svipSummary;
    /**
     * isPromotion and isPreSale are int flags while isSVIPMember is a boolean; groupNum and
     * surplusNum default to 0.
     */
    private int saleNum, isPromotion, isPreSale, groupNum, surplusNum;
    private boolean isSVIPMember;

    public String getPrice() {
        return price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getMemberPriceLabel() {
        return memberPriceLabel;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public String getGroupTips() {
        return groupTips;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public boolean isSVIPMember() {
        return isSVIPMember;
    }

    public String getSvipPrice() {
        return svipPrice;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public String getSvipSummary() {
        return svipSummary;
    }
}
