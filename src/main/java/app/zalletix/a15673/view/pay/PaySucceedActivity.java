/*
 * Shows the result page after an order is paid, and picks its layout from the server's reply to a
 * payment-result query. initData reads pageType and the order number from the intent and calls
 * getPaySuccessInfo. That call's success callback stores the reply in fields and chooses among
 * four blocks: scan-purchase, catering (pageType 3), group-buy (pageType 2) or the ordinary
 * summary. Except for scan-purchase, initPage then shows the block that matches pageType. The
 * failure callback either schedules runnable on handler for another poll or sets isSucceed, which
 * stops polling. onClick sends the buttons on to order detail, refunds, group detail or home, and
 * both back paths may open the order list.
 */
package app.zalletix.a15673.view.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15673.R;
import app.zalletix.a15673.a.ShopApi;
import app.zalletix.a15673.center.ActivityStack;
import app.zalletix.a15673.center.Broadcasts;
import app.zalletix.a15673.center.Navigator;
import app.zalletix.a15673.center.ThemeButtons;
import app.zalletix.a15673.core.LoginState;
import app.zalletix.a15673.model.javabean.GoodsBean;
import app.zalletix.a15673.model.javabean.liveShow.LiveEventBean;
import app.zalletix.a15673.model.javabean.pay.PaySuccessBean;
import app.zalletix.a15673.utils.CountDownUtil;
import app.zalletix.a15673.view.MainActivity;
import app.zalletix.a15673.view.RealBaseActivity;
import app.zalletix.a15673.view.integral.IntegralParadiseActivity;

import com.u1city.androidframe.common.j.c;
import com.u1city.androidframe.common.text.f;
import com.u1city.module.a.e;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class PaySucceedActivity extends RealBaseActivity implements View.OnClickListener {
    /**
     * 支付成功的页面类型
     */
    private int pageType = 0;
    /**
     * Overwritten from the intent in initData, so it can become null if the extra is absent; it is
     * sent with every poll.
     */
    private String orderNo = "";
    /**
     * Stays "" until a reply passes the ajaxStatus.f() check; every order-detail button passes
     * this value.
     */
    private String orderId = "";
    /**
     * 支付状态轮询
     */
    final Handler handler = new Handler();
    /**
     * Counts the polls issued by runnable. Polling stops once the count passes 10: values 0 to 10
     * each trigger a call, so there are at most 11 retries after the first request.
     */
    public int runCount = 0;
    /**
     * Set on any final answer, including failure code "002" and other errors, so it means "stop
     * polling" rather than "payment succeeded".
     */
    public boolean isSucceed = false;

    public TextView tvExcessPaymentText;
    /**
     * Comes from the parsed bean, or from the "moneyId" field of a "002" failure; refund
     * navigation passes it as a string.
     */
    public int moneyId;
    private int refundMethod;
    /**
     * Always gives two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private boolean isCashOnDelivery;
    private boolean isCityDelivery;
    /**
     * Null until the first success callback parses a reply; each later reply replaces it.
     */
    private PaySuccessBean paySuccessBean;
    //服务器当前时间
    private String serverTime;
    //当前拼团的预计结束时间
    private String endPayTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_pay_succeed, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.ibt_back).setOnClickListener(this);
        tvExcessPaymentText = (TextView) findViewById(R.id.tv_excessPaymentText);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // 0 is the ordinary payment and 1 is a points exchange; only the intent sets those two.
        // Values 2 and 3 are assigned later from the reply.
        pageType = intent.getIntExtra("pageType", 0);
        orderNo = intent.getStringExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO");
        getPaySuccessInfo();
    }

    /**
     * Does nothing when LoginState.isLoggedIn() is false: no loading indicator and no request. Each
     * failed reply can schedule the next poll through runnable.
     */
    public void getPaySuccessInfo() {
        if (!LoginState.isLoggedIn()) {
            return;
        }
        startLoading();
        ShopApi.getInstance().getPayResult(LoginState.customer.getCustomerId(), orderNo, new e(this, false, false) {
            @Override
            public void a(com.u1city.module.a.a_2 ajaxStatus) throws Exception {
                // The reply is parsed and copied into fields before ajaxStatus.f() is checked, so
                // refundMethod and the times are updated even when no page is built.
                paySuccessBean = com.u1city.androidframe.utils.json.a_2.a().fromJson(ajaxStatus.e(), PaySuccessBean.class);
                moneyId = paySuccessBean.getMoneyId();
                refundMethod = paySuccessBean.getRefundMethod();
                endPayTime = ajaxStatus.f("groupEndTime");
                serverTime = ajaxStatus.f("serverTime");
                isCashOnDelivery = paySuccessBean.isCashOnDelivery();
                isCityDelivery = paySuccessBean.isCityDelivery();
                // Only when this is true does the page get built and polling get marked finished.
                // When it is false, nothing is shown and this callback schedules no further poll.
                if (ajaxStatus.f()) {
                    isSucceed = true;
                    orderId = paySuccessBean.getOrderId();

                    // Scan-purchase orders use their own block and skip pageType and initPage
                    // entirely.
                    if (paySuccessBean.isScanPurchaseOrder()) {
                        initScanSuccessPage();
                    } else {
                        // Only the default type is refined. An exchange page (pageType 1) goes
                        // straight to initPage.
                        if (pageType == 0) {
                            // Whenever !f.c holds for the take-food number, the page becomes
                            // catering, and the order summary, live event and group check are all
                            // skipped.
                            if (!f.c(paySuccessBean.getTakeFoodNumber())) {
                                pageType = 3;
                                showIsCateringFood(paySuccessBean);
                            } else {

                                // A positive value from b.a(0, liveId) posts LIVE_PAY_SUCCESS to
                                // EventBus subscribers before the summary is filled.
                                if (com.u1city.androidframe.common.b.b.a(0, paySuccessBean.getLiveId()) > 0) {
                                    com.u1city.module.a.b.c("LiveId == " + paySuccessBean.getLiveId());
                                    EventBus.getDefault().post(new LiveEventBean(1, "LIVE_PAY_SUCCESS"));
                                }
                                // Fills the summary before the group/store split, so both the
                                // group and store-pick pages share it.
                                initPaySucceedMessage(paySuccessBean);
                                if (!f.c(paySuccessBean.getGroupActivityId())) {//有拼团商品，按拼团逻辑处理。
                                    pageType = 2;
                                    initGroupOnMessage(paySuccessBean);
                                } else {
                                    showIsStorePick(paySuccessBean);//订单中是否有门店提货字段。有的话就按这个处理
                                }
                            }
                        }
                        // Runs after pageType has its final value, because initPage picks the
                        // layout from it.
                        initPage();
                    }
                }
            }

            @Override
            public void b(com.u1city.module.a.a_2 ajaxStatus) {
                super.b(ajaxStatus);
                try {
                    // When ajaxStatus.h() is true, another poll is queued 1500 ms later. runnable
                    // itself decides, from isSucceed and runCount, whether it really requests
                    // again.
                    if (ajaxStatus.h()) {
                        handler.postDelayed(runnable, 1500);
                    } else {
                        // Code "002" moves to the failure page. refundMethod there is whatever an
                        // earlier parse stored, or 0 if none did. A null code throws here and
                        // lands in the catch, which leaves isSucceed unchanged.
                        if (ajaxStatus.k().equals("002")) {
                            isSucceed = true;
                            moneyId = ajaxStatus.d("moneyId");
                            double payment = ajaxStatus.g("refundMoney");
                            startPayFailed(ajaxStatus.d("orderId"), moneyId, payment, refundMethod);
                        } else {
                            isSucceed = true;
                            // Any other code also ends polling and passes ajaxStatus.j() to c.b.
                            c.b(PaySucceedActivity.this, ajaxStatus.j());
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are only logged, so the page stays as it was.
                    com.u1city.module.a.b.a("", e);
                }
            }

            // An errorNo callback does nothing, so it neither updates the page nor queues another
            // poll.
            @Override
            public void b(int errorNo) {
            }

        });
    }

    /**
     * 餐饮 -> textView
     */
    private void showIsCateringFood(PaySuccessBean paySuccessBean) {
        TextView cateringCodeTv = (TextView) findViewById(R.id.tv_catering_code);
        if (!f.c(paySuccessBean.getTakeFoodNumber())) {
            cateringCodeTv.setText(paySuccessBean.getTakeFoodNumber());
        }
    }

    /**
     * 是否有门店自提字段
     */
    private void showIsStorePick(PaySuccessBean paySuccessBean) {
        TextView mindTv = (TextView) findViewById(R.id.tv_mind_pay_succeed);
        TextView storeCodeTv = (TextView) findViewById(R.id.pay_succeed_store_code_tv);
        TextView storeCodeCheckTv = (TextView) findViewById(R.id.pay_succeed_store_code_check_tv);
        // Without a pick-up code, only the reminder text shows. With one, the code and its "check"
        // link show instead.
        if (f.c(paySuccessBean.getStorePickedUpCode())) {
            mindTv.setVisibility(View.VISIBLE);
            storeCodeTv.setVisibility(View.GONE);
            storeCodeCheckTv.setVisibility(View.GONE);
        } else {
            storeCodeCheckTv.setVisibility(View.VISIBLE);
            storeCodeTv.setVisibility(View.VISIBLE);
            mindTv.setVisibility(View.GONE);

            String text = "您的门店自提码为" + paySuccessBean.getStorePickedUpCode();
            // The prefix 您的门店自提码为 is 8 characters, so the range 8..text.length() covers exactly
            // the code; e.g. code "A12" gives 8..11.
            storeCodeTv.setText(com.u1city.androidframe.common.text.e.a(text, getResources().getColor(R.color.main_color), 8, text.length()));
            //查看提货码
            storeCodeCheckTv.setOnClickListener(this);
        }
    }


    /**
     * Swaps the ordinary order/shopping buttons for the invite and go-shopping pair, then fills
     * the texts according to group status.
     */
    private void initGroupOnMessage(PaySuccessBean paySuccessBean) {
        TextView peopleNumTv = (TextView) findViewById(R.id.pay_succeed_need_peopleNum_tv);
        TextView goDetailTv = (TextView) findViewById(R.id.pay_succeed_go_detail_tv);
        TextView grouponTimeTipTv = (TextView) findViewById(R.id.pay_succeed_grouponTimeTip_tv);

        findViewById(R.id.btn_order_pay_succeed).setVisibility(View.GONE);
        findViewById(R.id.btn_shopping_pay_succeed).setVisibility(View.GONE);

        Button inviteBtn = (Button) findViewById(R.id.btn_invite_pay_succeed);
        Button goShoppingBtn = (Button) findViewById(R.id.btn_go_shopping_pay_succeed);
        inviteBtn.setVisibility(View.VISIBLE);
        goShoppingBtn.setVisibility(View.VISIBLE);
        inviteBtn.setOnClickListener(this);
        goShoppingBtn.setOnClickListener(this);
        ThemeButtons.getInstance().fill(inviteBtn);
        ThemeButtons.getInstance().tintText(goShoppingBtn);


        // Status 1 opens the share dialog at once and starts the countdown. Any other status is
        // treated as a completed group.
        if (paySuccessBean.getGroupStatus() == 1) {//拼团中
            showShareDialog(paySuccessBean);
            grouponTimeTipTv.setVisibility(View.VISIBLE);
            f.a(peopleNumTv, paySuccessBean.getGroupStatusTips());
            //拼团倒计时
            payCountdown(grouponTimeTipTv);
        } else {//成功
            grouponTimeTipTv.setVisibility(View.GONE);
            f.a(peopleNumTv, "达到参团人数，拼团成功！");
            // The text changes only the label. On click, btn_invite checks group status again, and
            // any status other than 1 opens the order detail.
            if (!f.c(paySuccessBean.getStorePickedUpCode())) {
                inviteBtn.setText("查看提货信息");
            } else {
                inviteBtn.setText("查看订单");
            }

        }
        goDetailTv.setOnClickListener(this);
    }

    /**
     * 拼团倒计时
     */
    private void payCountdown(final TextView tipView) {
        CountDownUtil mCountDownUtil = new CountDownUtil();
        // If either timestamp is missing, a fixed zero time is shown and no timer starts.
        if (f.c(serverTime) || f.c(endPayTime)) {
            tipView.setText("该订单为拼团订单，00:00:00 后未达到参团人数将取消");
        } else {
            //计算剩余时间
            long currentTime = mCountDownUtil.getTimeLeft(serverTime, endPayTime);
            mCountDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(CharSequence time) {
                    tipView.setText("该订单为拼团订单，" + time + " 后未达到参团人数将取消");
                }

                @Override
                public void onTick(String d, String h, String m, String s) {

                }

                @Override
                public void onFinish() {
                    tipView.setText("该订单为拼团订单，00:00:00 后未达到参团人数将取消");
                }
            });
            mCountDownUtil.start(currentTime, 1000, 3);
        }

    }

    private void initPaySucceedMessage(PaySuccessBean paySuccessBean) {
        // The same 21-character prefix starts both texts (订单实际金额已修改 9, comma 10, ten more 20, full
        // stop 21). So the span starting at 21 colours only the 请及时… prompt.
        if (paySuccessBean.getIsExcessPayment() == 1) {
            tvExcessPaymentText.setVisibility(View.VISIBLE);
            tvExcessPaymentText.setOnClickListener(this);
            String text;
            if (paySuccessBean.getRefundMethod() == 1) {
                text = "订单实际金额已修改，多余的支付金额将退款。请及时完善退款信息>>";
            } else {
                text = "订单实际金额已修改，多余的支付金额将退款。请及时查看>>";
            }
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 21, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvExcessPaymentText.setText(spannableString);
        }
        ((TextView) findViewById(R.id.tv_orderid_pay_succeed)).setText("订单编号：" + paySuccessBean.getOrderNo());
        TextView costPriceTv = (TextView) findViewById(R.id.tv_money_pay_succeed);
        costPriceTv.setText("订单金额：\u00a5" + df.format(paySuccessBean.getPayment()));
        TextView pointsTv = (TextView) findViewById(R.id.tv_points_pay_succeed);
        // The points line is hidden when the count is 0 or negative.
        if (paySuccessBean.getPointNum() > 0) {
            pointsTv.setVisibility(View.VISIBLE);
            pointsTv.setText("购物积分：" + paySuccessBean.getPointNum());
        }else{
            pointsTv.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_mind2_pay_succeed)).setText("" + paySuccessBean.getPointNumTips());
    }

    /**
     * 把标题改为支付成功
     */
    private void initScanSuccessPage() {
        // Sets the title itself because initPage is not called for scan orders.
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setTextSize(20);
        titleTv.setText("支付成功");
        TextView summaryTv = (TextView) findViewById(R.id.tv_scan_summary);
        TextView scanCodeTv = (TextView) findViewById(R.id.tv_scan_code);
        ImageView barCodeIv = (ImageView) findViewById(R.id.iv_bar_code);
        ImageView qrCodeIv = (ImageView) findViewById(R.id.iv_qr_code);

        findViewById(R.id.scan_order_btn).setOnClickListener(this);

        summaryTv.setText(paySuccessBean.getScanPurchaseSummary());
        scanCodeTv.setText("核销码：" + paySuccessBean.getScanPurchaseCode());
        com.u1city.androidframe.Component.imageLoader.a_2.a().a(paySuccessBean.getScanPurchaseBarCodeUrl(), barCodeIv);
        com.u1city.androidframe.Component.imageLoader.a_2.a().a(paySuccessBean.getScanPurchaseQrCodeUrl(), qrCodeIv);

        // Hides the other three result blocks so only the scan block is visible.
        findViewById(R.id.llyt_catering_succeed).setVisibility(View.GONE);
        findViewById(R.id.llyt_order_succeed).setVisibility(View.GONE);
        findViewById(R.id.llyt_exchange_succeed).setVisibility(View.GONE);
        findViewById(R.id.llyt_scan_success).setVisibility(View.VISIBLE);
    }

    public void initPage() {
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setTextSize(20);
        LinearLayout orderSucceedLayout = (LinearLayout) findViewById(R.id.llyt_order_succeed);
        LinearLayout exchangeSucceedLayout = (LinearLayout) findViewById(R.id.llyt_exchange_succeed);
        LinearLayout cateringSucceedLayout = (LinearLayout) findViewById(R.id.llyt_catering_succeed);

        // Each branch shows one block and wires its own buttons. Group pages get their buttons
        // from initGroupOnMessage, and a pageType outside 0–3 shows no block.
        if (pageType == 0) {//支付成功
            titleTv.setText("支付成功");
            orderSucceedLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.btn_order_pay_succeed).setOnClickListener(this);
            findViewById(R.id.btn_shopping_pay_succeed).setOnClickListener(this);
        } else if (pageType == 1) {//积分兑换成功
            titleTv.setText("兑换成功");
            exchangeSucceedLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.btn_OrderDetail).setOnClickListener(this);
            findViewById(R.id.btn_ShowOtherProduct).setOnClickListener(this);
        } else if (pageType == 2) {//拼团类型
            titleTv.setText("支付成功");
            orderSucceedLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.pay_success_groupon_rl).setVisibility(View.VISIBLE);
        } else if (pageType == 3) {//餐饮
            titleTv.setText("支付成功");
            cateringSucceedLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.btn_catering_check_order).setOnClickListener(this);
            findViewById(R.id.btn_catering_shopping).setOnClickListener(this);
        }

        // For cash on delivery the heading text is overwritten after the block is chosen, whatever
        // pageType is.
        if (isCashOnDelivery) { //货到付款
            ((TextView) findViewById(R.id.tv_pay_succeed)).setText("订单确认成功");
            ((TextView) findViewById(R.id.tv_mind2_pay_succeed)).setText("" + paySuccessBean.getPointNumTips());
        }
    }

    /**
     * 轮询支付结果，最多重试若干次
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isSucceed) {
                // Polling has already finished, so any queued copy is removed and nothing more is
                // requested.
                handler.removeCallbacks(this);
            } else {
                // Each allowed run issues one request, whose failure callback may queue this
                // runnable again; past a count of 10 it silently stops.
                if (runCount <= 10) {
                    getPaySuccessInfo();
                    runCount++;
                }
            }
        }
    };

    public void startPayFailed(int orderId, int moneyId, double payment, int refundMethod) {
        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        intent.putExtra("money_id", moneyId);
        // The amount is sent as plain string concatenation, e.g. 12.5 becomes "12.5", not the
        // two-decimal format.
        intent.putExtra("Payment", "" + payment);
        intent.putExtra("refundMethod", refundMethod);

        intent.setClass(this, PayFailedActivity.class);
        startActivity(intent, true);
        // Closes this page so that going back from the failure page does not return here.
        finishAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                // Closes first, then may open the order list when the page came from H5.
                finishAnimation();
                // H5支付完成跳转支付成功页面跳转到订单列表页面
                openOrderListIfFromH5();
                break;
            case R.id.tv_excessPaymentText:
                if (refundMethod == 1) {
                    // refundMethod 1 uses the overload with 4 and two flags; other values open the
                    // simpler refund page.
                    Navigator.toRefunds(PaySucceedActivity.this, 4, moneyId + "", true, true);
                } else {
                    Navigator.toRefunds(PaySucceedActivity.this, moneyId + "", true);
                }
                break;
            //去拼团详情
            case R.id.pay_succeed_go_detail_tv:
                Navigator.toGroupDetail(this, paySuccessBean.getGroupDetailId(), paySuccessBean.getGroupStatus());
                break;
            //查看提货码
            case R.id.pay_succeed_store_code_check_tv:
                Navigator.toOrderDetail(this, orderId);
                break;
            //查看详单
            case R.id.btn_order_pay_succeed:
                Navigator.toOrderDetail(this, orderId);
                break;
            //继续购物
            case R.id.btn_shopping_pay_succeed:
                // Broadcasts the switch to the home tab, clears every activity but the main one,
                // then closes this one.
                Broadcasts.toHomeFragment(this);
                ActivityStack.getInstance().finishAllButMain();
                finishAnimation();
                break;


            case R.id.btn_invite_pay_succeed:
                if (paySuccessBean.getGroupStatus() == 1) {//拼团中  邀请好友拼团
                    showShareDialog(paySuccessBean);
                } else {//拼团结束 查看订单
                    Navigator.toOrderDetail(this, orderId);
                }
                break;
            case R.id.btn_go_shopping_pay_succeed:
                // Starts MainActivity directly and sends the raw ACTION_TO_HOME_FRAGMENT broadcast
                // before clearing the stack.
                startActivity(new Intent(this, MainActivity.class), true);
                sendBroadcast(new Intent("ACTION_TO_HOME_FRAGMENT"));
                ActivityStack.getInstance().finishAllButMain();
                break;
            case R.id.btn_OrderDetail:
                Navigator.toOrderDetail(this, orderId);
                break;
            case R.id.btn_ShowOtherProduct:
                Intent intent = new Intent();
                // Adds NEW_TASK to the intent before starting the points mall.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(this, IntegralParadiseActivity.class);
                startActivity(intent, true);
                break;
            //核销码
            case R.id.scan_order_btn:
                Navigator.toOrderDetail(this, orderId);
                break;
            //餐饮 继续下单
            case R.id.btn_catering_shopping:
                // In the catering flow, "continue ordering" just closes this page.
                finishAnimation();
                break;
            //餐饮 查看详单
            case R.id.btn_catering_check_order:
                Navigator.toOrderDetail(this, orderId);
                break;
        }
    }

    /**
     * Needs a non-empty group item list, because the first item's title and picture are read; an
     * empty list throws IndexOutOfBoundsException.
     */
    public void showShareDialog(PaySuccessBean paySuccessBean) {
        Navigator.shareGroupInvite(this, paySuccessBean.getGroupDetailId(), paySuccessBean.getSurplusNum(),
                paySuccessBean.getCustomerRoleTypeLabel(), LoginState.customer.getGuideBean().getStoreId(),
                paySuccessBean.getGroupItemList().get(0).getTitle(), paySuccessBean.getGroupItemList().get(0).getPicUrl());
    }


    private void gotoGoodsDetail(GoodsBean goodsBean) {
        if (goodsBean != null) {
            Navigator.toGoodsDetail(this, goodsBean.getLocalItemId());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued poll so that runnable cannot request after the activity is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onBackPressed() {
        // Normal back handling runs first; the H5 order-list redirect follows.
        super.onBackPressed();
        openOrderListIfFromH5();
    }

    /**
     * Applies only when EXTRA_FROM_H5 is true. It opens the order-list screen and refreshes its three
     * tabs before the other screens are finished.
     */
    private void openOrderListIfFromH5() {
        if (getIntent().getBooleanExtra("EXTRA_FROM_H5", false)) {
            Navigator.toOrderList(this, 2);
            Broadcasts.refreshOrderList(this, 0);
            Broadcasts.refreshOrderList(this, 1);
            Broadcasts.refreshOrderList(this, 2);
            ActivityStack.getInstance().finishAllButMain();
        }
    }
}
