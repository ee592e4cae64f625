package app.zalletix.a15673.view.storeService;

import android.app.Activity;

/**
 * The store services screen; the parts here only start it.
 */
public class MyServiceActivity extends Activity {
}
