package app.zalletix.a15673.view.customer.collection;

import android.app.Activity;

/**
 * The favourites screen; the parts here only start it.
 */
public class MyCollectionActivity extends Activity {
}
