package app.zalletix.a15673.view.customer.member;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.zalletix.a15673.AppTest;
import app.zalletix.a15673.R;
import app.zalletix.a15673.core.c;
import app.zalletix.a15673.view.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTest {
    private static final String INFO = "/customer/mineInfo";
    private MainActivity main;

    /** Starts the app for the logged-in customer and waits for the member centre's first reply. */
    private void open(String customer) {
        login(customer);
        main = start(MainActivity.class, new Intent());
        await(() -> c.a(context).c() != null);
    }

    private void assertBadge(int id, String count, int background) {
        assertEquals(count, text(main, id));
        assertEquals(background, shadowOf(tv(main, id).getBackground()).getCreatedFromResId());
    }

    @Test
    public void showsTheNormalMember() throws Exception {
        open("{customerId: '1001'}");
        assertEquals("小林", text(main, R.id.tv_user_name));
        assertEquals("银卡会员", text(main, R.id.tv_member_vip_level_remark));
        assertEquals("Lv.2 银卡会员", text(main, R.id.tv_level));
        assertTrue(shown(main, R.id.iv_unread));
        assertEquals("120 积分", text(main, R.id.tv_point_num));
        assertEquals("120", colored(tv(main, R.id.tv_point_num)));
        assertEquals("2 3 1 4", text(main, R.id.tv_dai_vouchers_num) + " " + text(main, R.id.tv_you_vouchers_num) + " "
                + text(main, R.id.tv_li_vouchers_num) + " " + text(main, R.id.tv_fu_vouchers_num));
        assertFalse(shown(main, R.id.tv_payment_num));
        assertBadge(R.id.tv_waiting_send_num, "5", R.drawable.bg_me_order_num);
        assertBadge(R.id.tv_refund_num, "10", R.drawable.bg_me_order_num);
        assertBadge(R.id.tv_delivery_num, "12", R.drawable.bg_me_order_num_1);
        assertBadge(R.id.tv_nocommend_num, "99+", R.drawable.bg_me_order_num_1);
        assertEquals("账户余额： ¥12.50", text(main, R.id.tv_wallet));
        assertTrue(shown(main, R.id.ll_activity) && shown(main, R.id.ll_service) && !shown(main, R.id.rl_me_black_card_title));
        assertEquals("邀请新用户即可获得 50 个积分", text(main, R.id.tv_share_num));
        assertEquals("50", colored(tv(main, R.id.tv_share_num)));
        ImageView advert = (ImageView) main.findViewById(R.id.black_card_advert);
        await(() -> advert.getDrawable() instanceof BitmapDrawable && server.queries("/img/logo1001.png") == 1);
        assertEquals("小林", c.a(context).c().getJSONObject("Result").getString("nickName"));
    }
}
