package app.zalletix.a15673.view.settings;

import android.app.Activity;

/**
 * The settings screen; the parts here only start it.
 */
public class SettingActivity extends Activity {
}
