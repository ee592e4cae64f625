package app.zalletix.a15673.view.offlineActivities;

import android.app.Activity;

/**
 * The customer's store activities; the parts here only start it.
 */
public class MyOfflLineActivitiesListActivity extends Activity {
}
