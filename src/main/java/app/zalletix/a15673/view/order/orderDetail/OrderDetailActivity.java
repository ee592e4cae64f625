package app.zalletix.a15673.view.order.orderDetail;

import android.app.Activity;

/**
 * The order detail screen; the parts here only start it.
 */
public class OrderDetailActivity extends Activity {
}
