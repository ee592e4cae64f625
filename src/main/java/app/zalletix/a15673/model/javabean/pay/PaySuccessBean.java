/*
 * Carries an order's payment result in one read-only object: amounts and points, refund data,
 * delivery and pickup codes, scan-purchase codes and group-buy state. Getters return fields
 * unchanged, so unset strings and groupItemList are null and unset numbers are 0.
 */
package app.zalletix.a15673.model.javabean.pay;

import app.zalletix.a15673.model.javabean.GoodsBean;

import java.util.List;

/**
 * The payment result of an order, as the server sends it.
 */
public class PaySuccessBean {
    private String orderId, orderNo, pointNumTips, liveId, storePickedUpCode, takeFoodNumber, scanPurchaseSummary, scanPurchaseCode, scanPurchaseBarCodeUrl, scanPurchaseQrCodeUrl, groupActivityId, groupDetailId, groupStatusTips, customerRoleTypeLabel;
    private double payment;
    /**
     * moneyId and isExcessPayment are ints, while Navigator.toRefunds takes a String moneyId and a
     * boolean excessPayment, so convert them first, for example moneyId 42 to "42".
     */
    private int pointNum, moneyId, refundMethod, isExcessPayment, groupStatus, surplusNum;
    private boolean isCashOnDelivery, isCityDelivery, isScanPurchaseOrder;
    private List<GoodsBean> groupItemList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPayment() {
        return payment;
    }

    public int getPointNum() {
        return pointNum;
    }

    public String getPointNumTips() {
        return pointNumTips;
    }

    public int getMoneyId() {
        return moneyId;
    }

    public int getRefundMethod() {
        return refundMethod;
    }

    public int getIsExcessPayment() {
        return isExcessPayment;
    }

    public boolean isCashOnDelivery() {
        return isCashOnDelivery;
    }

    public boolean isCityDelivery() {
        return isCityDelivery;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getStorePickedUpCode() {
        return storePickedUpCode;
    }

    public String getTakeFoodNumber() {
        return takeFoodNumber;
    }

    public boolean isScanPurchaseOrder() {
        return isScanPurchaseOrder;
    }

    public String getScanPurchaseSummary() {
        return scanPurchaseSummary;
    }

    public String getScanPurchaseCode() {
        return scanPurchaseCode;
    }

    public String getScanPurchaseBarCodeUrl() {
        return scanPurchaseBarCodeUrl;
    }

    public String getScanPurchaseQrCodeUrl() {
        return scanPurchaseQrCodeUrl;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    /**
     * groupDetailId, groupStatus, surplusNum and customerRoleTypeLabel are the arguments that
     * Navigator.toGroupDetail and shareGroupInvite take for a group order.
     */
    public String getGroupDetailId() {
        return groupDetailId;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public String getGroupStatusTips() {
        return groupStatusTips;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public String getCustomerRoleTypeLabel() {
        return customerRoleTypeLabel;
    }

    /**
     * The goods' titles and picture urls match the title and picUrl arguments of shareGroupInvite;
     * the list is null when it is not set.
     */
    public List<GoodsBean> getGroupItemList() {
        return groupItemList;
    }
}
