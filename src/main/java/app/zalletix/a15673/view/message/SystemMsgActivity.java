package app.zalletix.a15673.view.message;

import android.app.Activity;

/**
 * The system messages screen; the parts here only start it.
 */
public class SystemMsgActivity extends Activity {
}
