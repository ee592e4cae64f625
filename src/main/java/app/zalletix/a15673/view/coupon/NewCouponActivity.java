package app.zalletix.a15673.view.coupon;

import android.app.Activity;

/**
 * The coupons screen; the parts here only start it.
 */
public class NewCouponActivity extends Activity {
}
