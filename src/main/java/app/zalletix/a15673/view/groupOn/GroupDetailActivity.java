package app.zalletix.a15673.view.groupOn;

import android.app.Activity;

/**
 * The group detail screen; the parts here only start it.
 */
public class GroupDetailActivity extends Activity {
}
