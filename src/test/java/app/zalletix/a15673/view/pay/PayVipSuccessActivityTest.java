/*
 * Robolectric tests for PayVipSuccessActivity, started with only an orderNo extra, against the
 * test server. The page asks /svip/orderValidity for the order and shows the date in
 * validity_date_tv, leaving it hidden when empty and toasting a failure. The first test also
 * checks that opening it after MainActivity causes exactly one more /customer/mineInfo query.
 */
package app.zalletix.a15673.view.pay;

import android.content.Intent;
import android.os.Looper;
import android.widget.Toolbar;

import app.zalletix.a15673.AppTest;
import app.zalletix.a15673.R;
import app.zalletix.a15673.core.Store;
import app.zalletix.a15673.view.MainActivity;
import app.zalletix.a15673.view.customer.MyPrivilegeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayVipSuccessActivityTest extends AppTest {
    private static final String INFO = "/customer/mineInfo";

    private PayVipSuccessActivity pay(String orderNo) {
        return start(PayVipSuccessActivity.class, new Intent().putExtra("orderNo", orderNo));
    }

    @Test
    public void showsTheValidityAndReloadsTheOpenMemberCentre() {
        login("{customerId: '1001'}");
        start(MainActivity.class, new Intent());
        // Waiting for MainActivity's member info first makes the INFO count 1 before the pay page
        // opens.
        await(() -> Store.get(context).getMemberInfo() != null);
        PayVipSuccessActivity pay = pay("V2001");
        assertEquals("支付成功", ((Toolbar) pay.findViewById(R.id.toolbar)).getTitle().toString());
        await(() -> shown(pay, R.id.validity_date_tv));
        assertEquals("有效期至2027-12-31", text(pay, R.id.validity_date_tv));
        // Waits for at least 2, then asserts exactly 2, so a third reload would fail.
        await(() -> server.queries(INFO) >= 2);
        assertEquals(2, server.queries(INFO));
    }

    @Test
    public void leavesTheDateHiddenWhenEmptyAndToastsAFailure() {
        PayVipSuccessActivity empty = pay("V2002");
        await(() -> server.queries("/svip/orderValidity") == 1);
        PayVipSuccessActivity unknown = pay("V9999");
        await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Neither the empty validity of V2002 nor the unknown V9999 shows a date, and the failure
        // does not close the page.
        assertFalse(shown(empty, R.id.validity_date_tv) || shown(unknown, R.id.validity_date_tv));
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void bottomOpensThePrivilegesAndCloses() {
        PayVipSuccessActivity pay = pay("V2001");
        pay.findViewById(R.id.bottom_tv).performClick();
        // Runs the posted click work before checking which activity was started.
        shadowOf(Looper.getMainLooper()).idle();
        started(MyPrivilegeActivity.class);
        assertTrue(pay.isFinishing());
    }
}
