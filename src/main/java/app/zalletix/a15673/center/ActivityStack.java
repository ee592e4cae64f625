/*
 * Keeps a list of live activities in creation order, adding each on create and removing it on
 * destroy, so finishAllButMain can finish every screen but the main one; the other lifecycle
 * callbacks do nothing.
 */
package app.zalletix.a15673.center;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.zalletix.a15673.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, followed through the Application's activity callbacks.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    /**
     * Holds only activities created after App has registered this instance.
     */
    private final List<Activity> open = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** Finishes every open activity but MainActivity. */
    public void finishAllButMain() {
        // Loops over a copy so that changes to open while the loop runs cannot affect it; any
        // MainActivity instance is kept.
        for (Activity activity : new ArrayList<>(open)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        open.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        open.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
