package app.zalletix.a15673.view.customer;

import android.app.Activity;

/**
 * The wallet screen; the parts here only start it.
 */
public class MyWalletActivity extends Activity {
}
