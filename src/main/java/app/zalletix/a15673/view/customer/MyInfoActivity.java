package app.zalletix.a15673.view.customer;

import android.app.Activity;

/**
 * The customer's own info screen; the parts here only start it.
 */
public class MyInfoActivity extends Activity {
}
