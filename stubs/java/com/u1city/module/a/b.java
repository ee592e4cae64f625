// Replacement for the maker's logger (com.u1city.module), over android.util.Log.
package com.u1city.module.a;

import android.util.Log;

public class b {
    private static final String TAG = "u1city";

    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void c(String msg) {
        Log.i(TAG, msg);
    }

    public static void a(String msg, Exception e) {
        Log.e(TAG, msg, e);
    }
}
