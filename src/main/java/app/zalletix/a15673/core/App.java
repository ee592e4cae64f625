/*
 * Keeps the application as a static context, which ShopApi's request queue uses, and registers
 * ActivityStack so that it sees each activity created afterwards.
 */
package app.zalletix.a15673.core;

import android.app.Application;
import android.content.Context;

import app.zalletix.a15673.center.ActivityStack;

public class App extends Application {
    private static App context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }
}
