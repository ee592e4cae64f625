package app.zalletix.a15673.view.integral;

import android.app.Activity;

/**
 * The points mall; the parts here only start it.
 */
public class IntegralParadiseActivity extends Activity {
}
