package app.zalletix.a15673.view.customer;

import android.app.Activity;

/**
 * The member level privileges screen; the parts here only start it.
 */
public class MyPrivilegeActivity extends Activity {
}
