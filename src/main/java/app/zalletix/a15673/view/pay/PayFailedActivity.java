package app.zalletix.a15673.view.pay;

import android.app.Activity;

/**
 * The failed payment screen; the parts here only start it.
 */
public class PayFailedActivity extends Activity {
}
