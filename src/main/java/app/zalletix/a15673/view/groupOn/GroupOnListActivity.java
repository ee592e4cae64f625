package app.zalletix.a15673.view.groupOn;

import android.app.Activity;

/**
 * The customer's groupon list; the parts here only start it.
 */
public class GroupOnListActivity extends Activity {
}
