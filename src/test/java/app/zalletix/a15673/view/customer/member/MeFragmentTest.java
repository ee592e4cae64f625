/*
 * Tests the member centre that MainActivity shows, against the local shop server and its sample
 * customers 1001 and 1002. Each test logs a customer in, starts MainActivity and waits until the
 * first member-info reply is cached. Later data changes go to the server through set and reach the
 * screen only after a refresh broadcast, so checks after a change await the new text instead of
 * reading it at once. server.queries counts requests per path, which lets tests check how many
 * loads each trigger caused.
 */
package app.zalletix.a15673.view.customer.member;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15673.AppTest;
import app.zalletix.a15673.R;
import app.zalletix.a15673.core.Store;
import app.zalletix.a15673.model.a.MeRefreshEvent;
import app.zalletix.a15673.view.MainActivity;
import app.zalletix.a15673.view.coupon.NewCouponActivity;
import app.zalletix.a15673.view.customer.MyInfoActivity;
import app.zalletix.a15673.view.customer.MyPrivilegeActivity;
import app.zalletix.a15673.view.customer.MyWalletActivity;
import app.zalletix.a15673.view.customer.PayCodeActivity;
import app.zalletix.a15673.view.customer.SvipCallUpActivity;
import app.zalletix.a15673.view.customer.collection.MyCollectionActivity;
import app.zalletix.a15673.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.a15673.view.groupOn.GroupOnListActivity;
import app.zalletix.a15673.view.integral.IntegralParadiseActivity;
import app.zalletix.a15673.view.message.SystemMsgActivity;
import app.zalletix.a15673.view.offlineActivities.MyOfflLineActivitiesListActivity;
import app.zalletix.a15673.view.order.orderList.OrdersListActivity;
import app.zalletix.a15673.view.order.refundOrder.RefundListActivity;
import app.zalletix.a15673.view.settings.SettingActivity;
import app.zalletix.a15673.view.shoppingCart.ShoppingCartActivity;
import app.zalletix.a15673.view.storeService.MyServiceActivity;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTest {
    /**
     * The member-info path, counted through server.queries to tell how many loads have happened.
     */
    private static final String INFO = "/customer/mineInfo";
    private MainActivity main;

    /** Starts the app for the logged-in customer and waits for the member centre's first reply. */
    private void open(String customer) {
        // The login comes before the start because MainActivity loads the stored customer in
        // onCreate.
        login(customer);
        main = start(MainActivity.class, new Intent());
        // The presenter fills this cache only from a successful reply, so an offline or failed
        // first load makes this wait time out after 5 s.
        await(() -> Store.get(context).getMemberInfo() != null);
    }

    /** Changes a field of the customer's member info on the server. */
    private void set(String customerId, String field, Object value) {
        // Changes only the server's in-memory data, and Gson keeps the value's JSON type, so 3
        // goes out as a number and "121" as a string. The screen sees the change on its next load.
        server.data().getAsJsonObject("customers").getAsJsonObject(customerId).add(field, new Gson().toJsonTree(value));
    }

    private void refresh() {
        // The broadcast is handled asynchronously, so callers await the effect instead of
        // asserting right away.
        context.sendBroadcast(new Intent("ACTION_REFRESH_ME"));
    }

    private long broadcasts(String action, String from) {
        // TextUtils.equals treats two nulls as equal, so a null from counts only intents without a
        // from extra. For example, ACTION_IM_REINIT with no extra matches from = null.
        return shadowOf(context).getBroadcastIntents().stream()
                .filter(i -> action.equals(i.getAction()) && TextUtils.equals(from, i.getStringExtra("from"))).count();
    }

    @After
    public void switchImOff() {
        // Later tests start with IM off and no unread count.
        System.clearProperty("im.on");
        System.clearProperty("im.unread");
    }

    private void assertBadge(int id, String count, int background) {
        assertEquals(count, text(main, id));
        // Also checks which drawable resource the badge background was built from, since the
        // badges use two styles.
        assertEquals(background, shadowOf(tv(main, id).getBackground()).getCreatedFromResId());
    }

    @Test
    public void showsTheNormalMember() throws Exception {
        // Customer 1001 is a normal member; the expected texts, counts and badge styles all come
        // from its sample data.
        open("{customerId: '1001'}");
        assertEquals("小林", text(main, R.id.tv_user_name));
        assertEquals("银卡会员", text(main, R.id.tv_member_vip_level_remark));
        assertEquals("Lv.2 银卡会员", text(main, R.id.tv_level));
        assertTrue(shown(main, R.id.iv_unread));
        assertEquals("120 积分", text(main, R.id.tv_point_num));
        // Only the number in the points text carries the colour span.
        assertEquals("120", colored(tv(main, R.id.tv_point_num)));
        assertEquals("2 3 1 4", text(main, R.id.tv_dai_vouchers_num) + " " + text(main, R.id.tv_you_vouchers_num) + " "
                + text(main, R.id.tv_li_vouchers_num) + " " + text(main, R.id.tv_fu_vouchers_num));
        // The payment badge stays hidden with these sample counts, while the other four badges
        // show.
        assertFalse(shown(main, R.id.tv_payment_num));
        assertBadge(R.id.tv_waiting_send_num, "5", R.drawable.bg_me_order_num);
        assertBadge(R.id.tv_refund_num, "10", R.drawable.bg_me_order_num);
        assertBadge(R.id.tv_delivery_num, "12", R.drawable.bg_me_order_num_1);
        assertBadge(R.id.tv_nocommend_num, "99+", R.drawable.bg_me_order_num_1);
        assertEquals("账户余额： ¥12.50", text(main, R.id.tv_wallet));
        assertTrue(shown(main, R.id.ll_activity) && shown(main, R.id.ll_service) && !shown(main, R.id.rl_me_black_card_title));
        assertFalse(shown(main, R.id.unified_customer_center_ll));
        assertEquals("邀请新用户即可获得 50 个积分", text(main, R.id.tv_share_num));
        assertEquals("50", colored(tv(main, R.id.tv_share_num)));
        ImageView advert = (ImageView) main.findViewById(R.id.black_card_advert);
        // Waits for the advert bitmap and checks that its image was requested exactly once.
        await(() -> advert.getDrawable() instanceof BitmapDrawable && server.queries("/img/logo1001.png") == 1);
        // The cache holds the raw reply under Result, as the presenter stores it.
        assertEquals("小林", Store.get(context).getMemberInfo().getJSONObject("Result").getString("nickName"));
    }

    @Test
    public void nameFallsBackToCustomerNameThenNameThenMobile() {
        set("1001", "nickName", "");
        open("{customerId: '1001', customerName: '林小姐', name: '林', mobile: '13800000000'}");
        assertEquals("林小姐", text(main, R.id.tv_user_name));
        // Each login replaces the stored customer, and the refresh makes the screen read the new
        // one.
        login("{customerId: '1001', name: '林', mobile: '13800000000'}");
        refresh();
        await(() -> text(main, R.id.tv_user_name).equals("林"));
        login("{customerId: '1001', mobile: '13800000000'}");
        refresh();
        await(() -> text(main, R.id.tv_user_name).equals("13800000000"));
    }

    @Test
    public void showsTheBlackCardForSvipMembers() {
        // Customer 1002 is SVIP: the black-card header replaces the normal title, the level row
        // and its line.
        open("{customerId: '1002'}");
        assertTrue(shown(main, R.id.rl_me_black_card_title) && shown(main, R.id.ll_black_card_call_up));
        assertFalse(shown(main, R.id.rl_me_title) || shown(main, R.id.ll_level) || shown(main, R.id.ll_level_line));
        assertEquals("超级会员 阿杰", text(main, R.id.tv_black_card_member) + " " + text(main, R.id.tv_black_card_user_name));
        assertFalse(shown(main, R.id.iv_black_card_unread));
        assertEquals("召唤好友送10元券", text(main, R.id.tv_black_card_call_up_num));
        assertEquals("10", colored(tv(main, R.id.tv_black_card_call_up_num)));
        ImageView header = (ImageView) main.findViewById(R.id.iv_anim_black_card_scroll);
        await(() -> header.getDrawable() != null);
        assertEquals(1, server.queries("/img/bg_black_card.png"));
        // The header came from the server image, not the ing_bg fallback resource.
        assertFalse(shadowOf(((BitmapDrawable) header.getDrawable()).getBitmap()).getCreatedFromResId() == R.drawable.ing_bg);

        set("1002", "backgroundPicUrl", "{server}/none.png");
        // Clearing the image first lets the next await see a newly set drawable instead of the old
        // one.
        header.setImageDrawable(null);
        refresh();
        await(() -> header.getDrawable() != null);
        // When the server image can't be loaded, the header falls back to the ing_bg resource.
        assertEquals(R.drawable.ing_bg, shadowOf(((BitmapDrawable) header.getDrawable()).getBitmap()).getCreatedFromResId());
    }

    @Test
    public void withoutNetworkShowsTheCachedReply() {
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline start.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        login("{customerId: '1001'}");
        Activity offline = start(MainActivity.class, new Intent());
        // Offline, the start shows the no-network toast and leaves the name empty.
        assertEquals(context.getString(R.string.toast_no_net), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(offline, R.id.tv_user_name));

        shadowOf(network).setActiveNetworkInfo(online);
        refresh();
        // Once the network is back, a refresh loads the reply, and that reply fills the cache.
        await(() -> text(offline, R.id.tv_user_name).equals("小林"));
        shadowOf(network).setActiveNetworkInfo(null);
        set("1001", "nickName", "新名字");
        main = start(MainActivity.class, new Intent());
        // This second offline start shows the cached name, not the server's new one.
        assertEquals("小林", text(main, R.id.tv_user_name));
        // Only the one online load ever reached the server, so neither offline start made a
        // request.
        assertEquals(1, server.queries(INFO));
    }

    @Test
    public void levelUpShowsTheGiftsOfTheNewLevel() {
        open("{customerId: '1001'}");
        // After the first load the framework's preferences hold level 2 under currentMemberLevel.
        assertEquals(2, com.u1city.androidframe.common.c.b.b(context, "currentMemberLevel", 0));
        set("1001", "currentVIPLevel", 3);
        refresh();
        // Raising the level to 3 shows the level-up dialog, listing the names of that level's
        // gifts.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "恭喜升级到 Lv.3".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertEquals("[满100减10元券, 生日礼包]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));

        set("1001", "currentVIPLevel", 4);
        refresh();
        await(() -> "恭喜升级到 Lv.4".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // Level 4 shows the dialog without a gift list.
        assertNull(ShadowAlertDialog.getLatestAlertDialog().getListView());
        // Each level-up asks the server for the gifts once, so two level-ups make two requests.
        assertEquals(2, server.queries("/customer/levelGifts"));
    }

    @Test
    public void eachRowStartsItsScreen() {
        open("{customerId: '1001'}");
        // Each row holds a view id and the screen its tap starts; an optional third and fourth
        // entry give an extra's name and its expected value.
        Object[][] rows = {
                {R.id.iv_message, SystemMsgActivity.class}, {R.id.iv_black_card_message, SystemMsgActivity.class},
                {R.id.iv_cart, ShoppingCartActivity.class}, {R.id.rl_my_info, MyInfoActivity.class},
                {R.id.riv_black_card_user_image, MyInfoActivity.class}, {R.id.iv_check_privilege, MyPrivilegeActivity.class},
                {R.id.black_card_advert, MyPrivilegeActivity.class}, {R.id.ll_level, MyPrivilegeActivity.class},
                {R.id.rl_order, OrdersListActivity.class}, {R.id.rl_payment, OrdersListActivity.class, "EXTRA_ORDER_TAB_ID", 1},
                {R.id.rl_waiting_send, OrdersListActivity.class, "EXTRA_ORDER_TAB_ID", 2},
                {R.id.rl_delivery, OrdersListActivity.class, "EXTRA_ORDER_TAB_ID", 3},
                {R.id.rl_to_evaluate, EvaluatsCenterActivity.class}, {R.id.rl_reimbursed, RefundListActivity.class},
                {R.id.ll_my_voucher, NewCouponActivity.class, "CouponType", 0},
                {R.id.ll_dai_vouchers, NewCouponActivity.class, "CouponType", 1},
                {R.id.ll_you_vouchers, NewCouponActivity.class, "CouponType", 3},
                {R.id.ll_li_vouchers, NewCouponActivity.class, "CouponType", 4},
                {R.id.ll_fu_vouchers, NewCouponActivity.class, "CouponType", 5},
                {R.id.ll_black_card_call_up, SvipCallUpActivity.class, "storeId", "3001"},
                {R.id.ll_service, MyServiceActivity.class}, {R.id.ll_groupon, GroupOnListActivity.class},
                {R.id.ll_activity, MyOfflLineActivitiesListActivity.class}, {R.id.ll_wallet, MyWalletActivity.class},
                {R.id.ll_point, IntegralParadiseActivity.class}, {R.id.ll_favor, MyCollectionActivity.class},
                {R.id.ll_more, SettingActivity.class}};
        for (Object[] row : rows) {
            // Each tap's intent is taken off the queue right away, so every row is checked against
            // its own start.
            main.findViewById((Integer) row[0]).performClick();
            @SuppressWarnings("unchecked")
            Intent intent = started((Class<? extends Activity>) row[1]);
            if (row.length > 2) {
                assertEquals(row[3], intent.getExtras().get((String) row[2]));
            }
        }
        ((MeFragment) main.getFragmentManager().findFragmentById(android.R.id.content)).loadMineInfo(null);
        main.findViewById(R.id.ll_black_card_call_up).performClick();
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void memberCodeShowsBothCodesAndOpensThePayCode() {
        open("{customerId: '1001'}");
        main.findViewById(R.id.iv_code).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        // Both code images load before the dialog's text and pay button are checked.
        await(() -> ((ImageView) code.findViewById(R.id.iv_member_qr_code)).getDrawable() != null
                && ((ImageView) code.findViewById(R.id.iv_member_bar_code)).getDrawable() != null);
        assertEquals("2", ((TextView) code.findViewById(R.id.tv_member_code_text)).getText().toString());
        code.findViewById(R.id.btn_member_code_pay).performClick();
        // The pay tap starts PayCodeActivity.
        started(PayCodeActivity.class);

        set("1001", "qrCodeUrl", "");
        set("1001", "pointNum", "121");
        refresh();
        // pointNum is changed only to mark the new reply: once 121 shows, the emptied QR URL has
        // been applied.
        await(() -> text(main, R.id.tv_point_num).equals("121 积分"));
        main.findViewById(R.id.iv_code).performClick();
        // With no QR URL, tapping the code opens no new dialog, so the latest dialog is still the
        // first one.
        assertSame(code, ShadowDialog.getLatestDialog());
    }

    @Test
    public void inviteShareCarriesTheGuideAndTheTipWhenPointsAreSent() {
        open("{customerId: '1001'}");
        main.findViewById(R.id.ll_share).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        // The share carries the 50-point tip as the title, because points are sent for invites in
        // the sample data.
        assertEquals("成功邀请好友并下载即可获得 50 积分哦~", shadowOf(share).getTitle().toString());
        // The message joins the share's title, text, link, image, caption and platforms; the link
        // carries the customer as easyAgentId and the store id 3001.
        assertEquals(String.join("\n", "重要的事只说一遍！“悦购生活馆”会员身份限量领取啦！", "领特殊身份，享会员特权，还能召唤暖暖的专属导购哦！",
                server.url() + "/downShare?share=1&easyAgentId=1001&storeId=3001", server.url() + "/img/business88.png",
                "扫码限量领取会员身份", "[WEIXIN, WEIXIN_CIRCLE, QQ]"), shadowOf(share).getMessage().toString());

        set("1001", "isOpenSendPoint", 0);
        set("1001", "pointNum", "121");
        refresh();
        await(() -> text(main, R.id.tv_point_num).equals("121 积分"));
        main.findViewById(R.id.ll_share).performClick();
        // With isOpenSendPoint at 0, the next share has no tip title.
        assertTrue(TextUtils.isEmpty(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    @Test
    public void imRowShowsTheUnreadCountAndOpensTheChat() {
        System.setProperty("im.on", "true");
        System.setProperty("im.unread", "3");
        open("{customerId: '1002'}");
        // With IM on and 3 unread, the row shows the count, and only the number is coloured.
        assertEquals("3条未读", text(main, R.id.unified_customer_center_unread_tv));
        assertEquals("3", colored(tv(main, R.id.unified_customer_center_unread_tv)));
        assertTrue(shown(main, R.id.iv_black_card_unread));
        main.findViewById(R.id.unified_customer_center_ll).performClick();
        // Tapping the IM row logs the chat opening under the IM tag, naming the activity it came
        // from.
        assertEquals("open chat from MainActivity", ShadowLog.getLogsForTag("IM").get(0).msg);

        System.setProperty("im.unread", "0");
        // With no unread messages the row text is empty; it is read right after the start, with no
        // await.
        assertEquals("", text(start(MainActivity.class, new Intent()), R.id.unified_customer_center_unread_tv));
    }

    @Test
    public void reloadsOnEachRefreshAndBroadcastsOnlyWhenTheGuiderChanges() {
        open("{customerId: '1001'}");
        // The first load broadcasts ACTION_IM_REINIT once.
        await(() -> broadcasts("ACTION_IM_REINIT", null) == 1);
        Fragment me = main.getFragmentManager().findFragmentById(android.R.id.content);
        // Five triggers are each expected to cause one more member-info load, the last being
        // hiding and then showing the fragment.
        Runnable[] refreshes = {
                () -> context.sendBroadcast(new Intent("ACTION_REFRESH_ME")),
                () -> context.sendBroadcast(new Intent("ACTION_REFRESH_FAVOR_NUM")),
                () -> context.sendBroadcast(new Intent("ACTION_REFRESH_MAINACTIVITY")),
                () -> EventBus.getDefault().post(new MeRefreshEvent(true)),
                () -> {
                    main.getFragmentManager().beginTransaction().hide(me).commitNow();
                    main.getFragmentManager().beginTransaction().show(me).commitNow();
                }};
        for (int i = 0; i < refreshes.length; i++) {
            refreshes[i].run();
            // The first load made query 1, so trigger i must bring the count to i + 2; for
            // example, the third trigger (i = 2) brings it to 4. The copy is needed for the
            // lambda.
            int queries = i + 2;
            await(() -> server.queries(INFO) == queries);
        }
        // A main-activity refresh sent from mefragment and a MeRefreshEvent with false must not
        // reload.
        context.sendBroadcast(new Intent("ACTION_REFRESH_MAINACTIVITY").putExtra("from", "mefragment"));
        EventBus.getDefault().post(new MeRefreshEvent(false));
        settle(500);
        // The count stays at 6, the first load plus the five triggers.
        assertEquals(6, server.queries(INFO));
        // No reload changed the guider, so the IM re-init broadcast stays at one.
        assertEquals(1, broadcasts("ACTION_IM_REINIT", null));
        assertEquals(2, broadcasts("ACTION_REFRESH_MAINACTIVITY", "mefragment")); // the first load's and the test's own

        set("1001", "guiderId", "509");
        refresh();
        await(() -> broadcasts("ACTION_IM_REINIT", null) == 2);
        assertEquals(3, broadcasts("ACTION_REFRESH_MAINACTIVITY", "mefragment"));
    }

    @Test
    @Config(qualifiers = "w1080dp-mdpi")
    public void pullDownStretchesBothHeadersAndReleaseBringsThemBack() {
        open("{customerId: '1001'}");
        View scroll = main.findViewById(R.id.sv_anim_scroll);
        touch(scroll, MotionEvent.ACTION_MOVE, 100);
        // A pull of 100 pixels, from y 100 to 200, widens both headers to 1140.
        touch(scroll, MotionEvent.ACTION_MOVE, 200);
        assertEquals(1140, main.findViewById(R.id.iv_anim_scroll).getLayoutParams().width);
        assertEquals(1140, main.findViewById(R.id.iv_anim_black_card_scroll).getLayoutParams().width);
        touch(scroll, MotionEvent.ACTION_UP, 200);
        // Running 500 ms of main-looper time lets the release bring both headers back to 1080.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1080, main.findViewById(R.id.iv_anim_scroll).getLayoutParams().width);
        assertEquals(1080, main.findViewById(R.id.iv_anim_black_card_scroll).getLayoutParams().width);
    }

    private static void touch(View view, int action, float y) {
        // The event has zero times and x 0; it goes straight to the scroll view's touch dispatch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, y, 0));
    }
}
