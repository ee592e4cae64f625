package app.zalletix.a15673.view.order.refundOrder;

import android.app.Activity;

/**
 * The refunds screen; the parts here only start it.
 */
public class RefundListActivity extends Activity {
}
