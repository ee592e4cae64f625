package app.zalletix.a15673.view.customer;

import android.app.Activity;

/**
 * The pay code screen; the parts here only start it.
 */
public class PayCodeActivity extends Activity {
}
