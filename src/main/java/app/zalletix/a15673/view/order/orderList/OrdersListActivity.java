package app.zalletix.a15673.view.order.orderList;

import android.app.Activity;

/**
 * The order list; the parts here only start it.
 */
public class OrdersListActivity extends Activity {
}
