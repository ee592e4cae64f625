/*
 * Robolectric tests for PaySucceedActivity against the test server's order-result endpoint. Each
 * test logs in, starts the page with an order number extra and waits for the page's isSucceed
 * flag. It then checks the rendered texts and visibility, and the activities or broadcasts that
 * clicks start. The helpers share the page field, which open reassigns, so click and
 * assertOrderDetail act on the most recently opened order. Polling is checked by advancing the
 * paused main looper and counting server queries of the result path.
 */
package app.zalletix.a15673.view.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import app.zalletix.a15673.AppTest;
import app.zalletix.a15673.R;
import app.zalletix.a15673.model.javabean.liveShow.LiveEventBean;
import app.zalletix.a15673.view.MainActivity;
import app.zalletix.a15673.view.customer.MyWalletActivity;
import app.zalletix.a15673.view.groupOn.GroupDetailActivity;
import app.zalletix.a15673.view.integral.IntegralParadiseActivity;
import app.zalletix.a15673.view.order.orderDetail.OrderDetailActivity;
import app.zalletix.a15673.view.order.orderList.OrdersListActivity;
import app.zalletix.a15673.view.order.refundOrder.RefundListActivity;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaySucceedActivityTest extends AppTest {
    /**
     * RESULT is the path counted through server.queries; GROUP_TIP takes the group countdown as
     * its single %s, for example "01:00:00".
     */
    private static final String RESULT = "/order/payResult", GROUP_TIP = "该订单为拼团订单，%s 后未达到参团人数将取消";
    /**
     * Replaced by each open call, so a test that pays several orders asserts against the latest
     * one only.
     */
    private PaySucceedActivity page;

    /** Catches the live events posted on the bus. */
    public static class Live {
        /**
         * Events are kept as Gson JSON so a test can compare plain strings, such as
         * {"type":1,"action":"LIVE_PAY_SUCCESS"}.
         */
        final List<String> events = new ArrayList<>();

        /**
         * MAIN delivery means the event arrives on the main looper, so it has to be posted before
         * the test unregisters in its finally block.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(LiveEventBean event) {
            events.add(new Gson().toJson(event));
        }
    }

    private Intent intent(String orderNo) {
        // Returning the Intent lets callers chain extras such as pageType or EXTRA_FROM_H5 before
        // passing it to pay.
        return new Intent(context, PaySucceedActivity.class).putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", orderNo);
    }

    private void open(Intent intent) {
        login("{customerId: '1001'}");
        page = start(PaySucceedActivity.class, intent);
    }

    /** Opens the page for the order and waits for its final result. */
    private void pay(Intent intent) {
        open(intent);
        // This wait needs a final result; the pending order P1008 never gives one, which is why
        // its test calls open directly.
        await(() -> page.isSucceed);
    }

    private void pay(String orderNo) {
        pay(intent(orderNo));
    }

    private void click(int id) {
        page.findViewById(id).performClick();
    }

    private void assertOrderDetail(int button, String orderId) {
        click(button);
        // The orderId extra is a String, for example "5001" for order P1001.
        assertEquals(orderId, started(OrderDetailActivity.class).getStringExtra("orderId"));
    }

    private static void idleFor(long millis) {
        // Runs delayed posts due within the time, such as a countdown tick or the next poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static boolean loading() {
        // The latest dialog stands for the loading indicator of the current query.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /** Lets much time pass and checks that no further query was started. */
    private void assertNoMoreQueries(int queries) {
        // Twenty seconds is far beyond the 1.5 second step used between polls, so any further
        // scheduled query would have been started by now.
        idleFor(20_000);
        assertFalse(loading());
        settle(200);
        assertEquals(queries, server.queries(RESULT));
    }

    private List<Intent> sent(String action) {
        // Broadcasts recorded on the context pile up over a whole test, so counts grow, for
        // example 1 and then 2 for ACTION_TO_HOME_FRAGMENT.
        return shadowOf(context).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).collect(Collectors.toList());
    }

    @Test
    public void showsThePaidOrderWithExcessPaymentAndLiveEvent() {
        Live live = new Live();
        // Registered before paying so the event posted during loading is caught; the finally block
        // leaves no subscriber on the default bus if pay fails.
        EventBus.getDefault().register(live);
        try {
            pay("P1001");
        } finally {
            EventBus.getDefault().unregister(live);
        }
        assertEquals("支付成功", text(page, R.id.tv_title));
        assertEquals("订单编号：P1001", text(page, R.id.tv_orderid_pay_succeed));
        assertEquals("订单金额：¥12.50", text(page, R.id.tv_money_pay_succeed));
        assertTrue(shown(page, R.id.tv_points_pay_succeed));
        assertEquals("购物积分：12", text(page, R.id.tv_points_pay_succeed));
        assertEquals("确认收货后积分到账", text(page, R.id.tv_mind2_pay_succeed));
        assertTrue(shown(page, R.id.tv_mind_pay_succeed) && !shown(page, R.id.pay_succeed_store_code_tv));
        assertEquals("订单实际金额已修改，多余的支付金额将退款。请及时完善退款信息>>", text(page, R.id.tv_excessPaymentText));
        // colored returns only the part covered by a colour span, here the link text at the end.
        assertEquals("请及时完善退款信息>>", colored(tv(page, R.id.tv_excessPaymentText)));
        click(R.id.tv_excessPaymentText);
        Intent refunds = started(RefundListActivity.class);
        assertEquals("6001", refunds.getStringExtra("moneyId"));
        // For P1001 the refund list gets type 4, while the P1002 case below passes no type extra
        // at all.
        assertEquals(4, refunds.getIntExtra("type", 0));
        assertEquals(Arrays.asList("{\"type\":1,\"action\":\"LIVE_PAY_SUCCESS\"}"), live.events);
    }

    @Test
    public void showsPickUpCodeOtherRefundAndCashOnDelivery() {
        pay("P1002");
        assertFalse(shown(page, R.id.tv_points_pay_succeed) || shown(page, R.id.tv_mind_pay_succeed));
        assertTrue(shown(page, R.id.pay_succeed_store_code_check_tv));
        assertEquals("您的门店自提码为8866", text(page, R.id.pay_succeed_store_code_tv));
        assertEquals("8866", colored(tv(page, R.id.pay_succeed_store_code_tv)));
        assertEquals("订单实际金额已修改，多余的支付金额将退款。请及时查看>>", text(page, R.id.tv_excessPaymentText));
        assertEquals("请及时查看>>", colored(tv(page, R.id.tv_excessPaymentText)));
        click(R.id.tv_excessPaymentText);
        Intent refunds = started(RefundListActivity.class);
        assertEquals("6002", refunds.getStringExtra("moneyId"));
        assertFalse(refunds.hasExtra("type"));

        // A second order in the same test replaces page; P1003 is the cash on delivery case.
        pay("P1003");
        assertEquals("订单确认成功", text(page, R.id.tv_pay_succeed));
    }

    @Test
    public void showsTheGroupInProgressWithCountdownAndShare() {
        pay("P1004");
        assertFalse(shown(page, R.id.btn_order_pay_succeed) || shown(page, R.id.btn_shopping_pay_succeed));
        assertTrue(shown(page, R.id.btn_invite_pay_succeed) && shown(page, R.id.btn_go_shopping_pay_succeed));
        assertEquals("还差 2 人成团", text(page, R.id.pay_succeed_need_peopleNum_tv));
        // The countdown starts at 01:00:00, and idling 1000 ms runs one tick to 00:59:59.
        assertEquals(String.format(GROUP_TIP, "01:00:00"), text(page, R.id.pay_succeed_grouponTimeTip_tv));
        idleFor(1000);
        assertEquals(String.format(GROUP_TIP, "00:59:59"), text(page, R.id.pay_succeed_grouponTimeTip_tv));
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(share instanceof moncity.umengcenter.share.view.f && share.isShowing());
        String message = shadowOf(share).getMessage().toString();
        // The message must hold the product name and a group detail link built on the test
        // server's URL with groupDetailId 9004.
        assertTrue(message, message.contains("有机苹果") && message.contains(server.url() + "/groupDetail?groupDetailId=9004&"));
        click(R.id.pay_succeed_go_detail_tv);
        Intent detail = started(GroupDetailActivity.class);
        assertEquals("9004", detail.getStringExtra("groupDetailId"));
        assertEquals(1, detail.getIntExtra("groupStatus", 0));
    }

    @Test
    public void showsTheSucceededGroupAndZeroTimeWithoutEnd() {
        pay("P1005");
        assertEquals("达到参团人数，拼团成功！", text(page, R.id.pay_succeed_need_peopleNum_tv));
        assertFalse(shown(page, R.id.pay_succeed_grouponTimeTip_tv));
        assertEquals("查看提货信息", text(page, R.id.btn_invite_pay_succeed));
        assertOrderDetail(R.id.btn_invite_pay_succeed, "5005");

        // Removes the end time from the server's stored P1004 result for the rest of this test, so
        // the tip falls back to 00:00:00.
        server.data().getAsJsonObject("orders").getAsJsonObject("P1004").getAsJsonObject("Result").remove("groupEndInSeconds");
        pay("P1004");
        assertEquals(String.format(GROUP_TIP, "00:00:00"), text(page, R.id.pay_succeed_grouponTimeTip_tv));
    }

    @Test
    public void showsCateringAndScanPurchase() {
        pay("P1006");
        assertTrue(shown(page, R.id.llyt_catering_succeed) && !shown(page, R.id.llyt_order_succeed));
        assertEquals("A018", text(page, R.id.tv_catering_code));
        assertOrderDetail(R.id.btn_catering_check_order, "5006");
        click(R.id.btn_catering_shopping);
        assertTrue(page.isFinishing());

        pay("P1007");
        assertTrue(shown(page, R.id.llyt_scan_success) && !shown(page, R.id.llyt_order_succeed));
        assertEquals("支付成功", text(page, R.id.tv_title));
        assertEquals("扫码购 3 件商品", text(page, R.id.tv_scan_summary));
        assertEquals("核销码：7788 9900", text(page, R.id.tv_scan_code));
        ImageView bar = page.findViewById(R.id.iv_bar_code), qr = page.findViewById(R.id.iv_qr_code);
        // Both code images are filled later, so the test waits until each holds a BitmapDrawable.
        await(() -> bar.getDrawable() instanceof BitmapDrawable && qr.getDrawable() instanceof BitmapDrawable);
        assertOrderDetail(R.id.scan_order_btn, "5007");
    }

    @Test
    public void showsThePointsExchange() {
        // pageType 1 switches the same order to the points exchange layout.
        pay(intent("P1001").putExtra("pageType", 1));
        assertEquals("兑换成功", text(page, R.id.tv_title));
        assertTrue(shown(page, R.id.llyt_exchange_succeed) && !shown(page, R.id.llyt_order_succeed));
        assertOrderDetail(R.id.btn_OrderDetail, "5001");
        click(R.id.btn_ShowOtherProduct);
        started(IntegralParadiseActivity.class);
    }

    @Test
    public void pollsAPendingResultTwelveTimesInAll() {
        open(intent("P1008"));
        // Each round waits for the n-th query and for the loading dialog to close, then advances
        // 1500 ms to reach the next poll.
        for (int n = 1; n <= 12; n++) {
            int queries = n;
            await(() -> server.queries(RESULT) == queries && !loading());
            idleFor(1500);
        }
        assertNoMoreQueries(12);
    }

    @Test
    public void opensPayFailedOrShowsTheMessage() {
        pay("P1009");
        Intent failed = started(PayFailedActivity.class);
        // The ids arrive as int extras while the payment is a String, "3.5".
        assertEquals(5009, failed.getIntExtra("order_id", 0));
        assertEquals(6009, failed.getIntExtra("money_id", 0));
        assertEquals("3.5", failed.getStringExtra("Payment"));
        assertEquals(1, failed.getIntExtra("refundMethod", 0));
        assertTrue(page.isFinishing());

        pay("P0000");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // Two queries in all, one for P1009 and one for P0000, so the unknown order is not polled
        // again.
        assertNoMoreQueries(2);
    }

    @Test
    public void buttonsOpenOrdersShoppingAndBack() {
        // A wallet screen opened first shows that the shopping button finishes it along with the
        // pay page.
        Activity wallet = start(MyWalletActivity.class, new Intent(context, MyWalletActivity.class));
        pay("P1001");
        assertOrderDetail(R.id.btn_order_pay_succeed, "5001");
        click(R.id.btn_shopping_pay_succeed);
        assertEquals(1, sent("ACTION_TO_HOME_FRAGMENT").size());
        assertTrue(wallet.isFinishing() && page.isFinishing());

        pay("P1004");
        click(R.id.btn_go_shopping_pay_succeed);
        started(MainActivity.class);
        assertEquals(2, sent("ACTION_TO_HOME_FRAGMENT").size());

        pay("P1001");
        click(R.id.ibt_back);
        assertTrue(page.isFinishing());
        // Plain back starts no other activity.
        assertNull(shadowOf(context).getNextStartedActivity());

        // With EXTRA_FROM_H5, back opens order tab 2 and broadcasts a refresh for tabs 0, 1 and 2
        // in that order.
        pay(intent("P1001").putExtra("EXTRA_FROM_H5", true));
        click(R.id.ibt_back);
        assertTrue(page.isFinishing());
        assertEquals(2, started(OrdersListActivity.class).getIntExtra("EXTRA_ORDER_TAB_ID", 0));
        assertEquals(Arrays.asList(0, 1, 2), sent("ACTION_REFRESH_ORDER_LIST").stream()
                .map(i -> i.getIntExtra("EXTRA_ORDER_TAB_ID", -1)).collect(Collectors.toList()));
    }
}
