package app.zalletix.a15673.view.customer;

import android.app.Activity;

/**
 * The SVIP call-up screen; the parts here only start it.
 */
public class SvipCallUpActivity extends Activity {
}
