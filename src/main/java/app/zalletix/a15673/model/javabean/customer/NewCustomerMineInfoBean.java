/*
 * Carries the member centre's data in one read-only object: profile and SVIP display, coupon and
 * order counts, wallet and points, codes, and the guide and business the customer belongs to. It
 * has no setters, so its values are set from outside these methods. Each getter returns its field
 * unchanged, and unset fields keep Java's defaults: null for strings, 0 for numbers and false for
 * booleans.
 */
package app.zalletix.a15673.model.javabean.customer;

/**
 * The member centre's info of the logged-in customer, as the server sends it.
 */
public class NewCustomerMineInfoBean {
    /**
     * pointNum and sendCouponAmount are strings, so they can be null where a numeric field would
     * be 0; parse them before doing arithmetic.
     */
    private String nickName, logo, backgroundPicUrl, svipLabel, svipAdvertPicUrl, sendCouponAmountTips, sendCouponAmount, currentVIPLevelRemark, pointNum, qrCodeUrl, barCodeUrl, guiderId, guiderLogo, guiderNick, guiderBack, businessId, businessName, businessLogo;
    private boolean isSVIP, isOpenSVIPSend, isOpenCustomerService, isOpenBusinessActivity;
    /**
     * isOpenWallet and isOpenSendPoint are int flags, unlike the boolean flags above, so test them
     * against a number; storeId is an int here but a String in GuideBean.
     */
    private int currentVIPLevel, unReadSystemMsg, isOpenWallet, favorCount, isOpenSendPoint, downLoadPointNum, cashCouponNum, giftCouponNum, disCountCouponNum, welfareCouponNum, waitBuyerPayNum, waitSellerSendGoodsNum, waitBuyerConfirmGoodsNum, unEvaluationItemNum, returnGoodsNum, storeId;
    private double accountAmount;

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public boolean getIsSVIP() {
        return isSVIP;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public String getSvipAdvertPicUrl() {
        return svipAdvertPicUrl;
    }

    public boolean getIsOpenSVIPSend() {
        return isOpenSVIPSend;
    }

    public String getSendCouponAmountTips() {
        return sendCouponAmountTips;
    }

    public String getSendCouponAmount() {
        return sendCouponAmount;
    }

    public int getCurrentVIPLevel() {
        return currentVIPLevel;
    }

    public String getCurrentVIPLevelRemark() {
        return currentVIPLevelRemark;
    }

    public int getUnReadSystemMsg() {
        return unReadSystemMsg;
    }

    public boolean isOpenCustomerService() {
        return isOpenCustomerService;
    }

    public boolean isOpenBusinessActivity() {
        return isOpenBusinessActivity;
    }

    public int getIsOpenWallet() {
        return isOpenWallet;
    }

    /**
     * The wallet balance as a double, 0.0 when it is not sent.
     */
    public double getAccountAmount() {
        return accountAmount;
    }

    public String getPointNum() {
        return pointNum;
    }

    public int getFavorCount() {
        return favorCount;
    }

    public int getIsOpenSendPoint() {
        return isOpenSendPoint;
    }

    public int getDownLoadPointNum() {
        return downLoadPointNum;
    }

    public int getCashCouponNum() {
        return cashCouponNum;
    }

    public int getGiftCouponNum() {
        return giftCouponNum;
    }

    public int getDisCountCouponNum() {
        return disCountCouponNum;
    }

    public int getWelfareCouponNum() {
        return welfareCouponNum;
    }

    public int getWaitBuyerPayNum() {
        return waitBuyerPayNum;
    }

    public int getWaitSellerSendGoodsNum() {
        return waitSellerSendGoodsNum;
    }

    public int getWaitBuyerConfirmGoodsNum() {
        return waitBuyerConfirmGoodsNum;
    }

    public int getUnEvaluationItemNum() {
        return unEvaluationItemNum;
    }

    public int getReturnGoodsNum() {
        return returnGoodsNum;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    /**
     * The guider and business getters mirror fields of GuideBean, the form in which Store keeps
     * the logged-in customer's guide.
     */
    public String getGuiderId() {
        return guiderId;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public String getGuiderBack() {
        return guiderBack;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    /**
     * Convert with String.valueOf when copying into GuideBean.setStoreId, which takes a String.
     */
    public int getStoreId() {
        return storeId;
    }
}
