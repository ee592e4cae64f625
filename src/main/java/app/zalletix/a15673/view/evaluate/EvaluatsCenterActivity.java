package app.zalletix.a15673.view.evaluate;

import android.app.Activity;

/**
 * The evaluation centre; the parts here only start it.
 */
public class EvaluatsCenterActivity extends Activity {
}
