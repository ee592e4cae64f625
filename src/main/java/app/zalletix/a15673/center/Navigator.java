/*
 * Starts app screens: each method builds an explicit Intent for one activity, puts its arguments
 * in as extras and starts it from the given activity or context. The two toRefunds overloads share
 * the base intent from refunds(), and the longer one adds type and fillInfo. shareGroupInvite
 * builds share data from a group order's fields and the server address, and offers it on the
 * platforms that SharePlatforms.forShare returns.
 */
package app.zalletix.a15673.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.zalletix.a15673.core.LoginState;
import app.zalletix.a15673.view.customer.MyPrivilegeActivity;
import app.zalletix.a15673.view.customer.PayCodeActivity;
import app.zalletix.a15673.view.customer.SvipCallUpActivity;
import app.zalletix.a15673.view.groupOn.GroupDetailActivity;
import app.zalletix.a15673.view.order.orderDetail.OrderDetailActivity;
import app.zalletix.a15673.view.order.orderList.OrdersListActivity;
import app.zalletix.a15673.view.order.refundOrder.RefundListActivity;
import app.zalletix.a15673.view.productDetail.ProductDetailActivity;
import app.zalletix.a15673.view.shoppingCart.ShoppingCartActivity;

/**
 * Navigation: each call starts a screen with its arguments as extras.
 */
public class Navigator {
    /** The order list on a tab. */
    public static void toOrderList(Activity activity, int tab) {
        // Uses the same EXTRA_ORDER_TAB_ID key that Broadcasts.refreshOrderList uses for its tab.
        activity.startActivity(new Intent(activity, OrdersListActivity.class).putExtra("EXTRA_ORDER_TAB_ID", tab));
    }

    /** The member privileges. */
    public static void toPrivileges(Context context) {
        context.startActivity(new Intent(context, MyPrivilegeActivity.class));
    }

    public static void toOrderDetail(Activity activity, String orderId) {
        activity.startActivity(new Intent(activity, OrderDetailActivity.class).putExtra("orderId", orderId));
    }

    public static void toGroupDetail(Activity activity, String groupDetailId, int groupStatus) {
        activity.startActivity(new Intent(activity, GroupDetailActivity.class).putExtra("groupDetailId", groupDetailId)
                .putExtra("groupStatus", groupStatus));
    }

    /** The refund of an excess payment, of a refund type, asking for the refund info when fillInfo. */
    public static void toRefunds(Activity activity, int type, String moneyId, boolean excessPayment, boolean fillInfo) {
        // The extras from refunds() come first and type and fillInfo go on top, so both overloads
        // carry moneyId and excessPayment.
        activity.startActivity(refunds(activity, moneyId, excessPayment).putExtra("type", type).putExtra("fillInfo", fillInfo));
    }

    public static void toRefunds(Activity activity, String moneyId, boolean excessPayment) {
        activity.startActivity(refunds(activity, moneyId, excessPayment));
    }

    private static Intent refunds(Activity activity, String moneyId, boolean excessPayment) {
        return new Intent(activity, RefundListActivity.class).putExtra("moneyId", moneyId).putExtra("excessPayment", excessPayment);
    }

    /** The shopping cart. */
    public static void toShoppingCart(Activity activity) {
        activity.startActivity(new Intent(activity, ShoppingCartActivity.class));
    }

    /** The pay code. */
    public static void toPayCode(Context context) {
        context.startActivity(new Intent(context, PayCodeActivity.class));
    }

    /** The SVIP call-up of a store. */
    public static void toSvipCallUp(Activity activity, String storeId) {
        activity.startActivity(new Intent(activity, SvipCallUpActivity.class).putExtra("storeId", storeId));
    }

    /** The goods detail. */
    public static void toGoodsDetail(Activity activity, String localItemId) {
        activity.startActivity(new Intent(activity, ProductDetailActivity.class).putExtra("localItemId", localItemId));
    }

    /** Shares the invite to a group: its link on the shop server with the goods' title and picture. */
    public static void shareGroupInvite(Activity activity, String groupDetailId, int surplusNum, String customerRoleTypeLabel, String storeId,
                         String title, String picUrl) {
        moncity.umengcenter.share.b share = new moncity.umengcenter.share.b();
        share.b(title);
        // Joins the role label with the number of people still needed, so label L and surplusNum 2
        // give "L邀你参团，还差 2 人".
        share.c(customerRoleTypeLabel + "邀你参团，还差 " + surplusNum + " 人");
        share.e(picUrl);
        // Appends the values as given, so groupDetailId g1 and storeId s9 give serverAddress() +
        // "/groupDetail?groupDetailId=g1&storeId=s9".
        share.d(LoginState.serverAddress() + "/groupDetail?groupDetailId=" + groupDetailId + "&storeId=" + storeId);
        // SharePlatforms.forShare returns every Platform value, whatever the share data.
        moncity.umengcenter.share.c.a().b(activity, share, SharePlatforms.forShare(share), new moncity.umengcenter.share.view.f(activity), null);
    }
}
