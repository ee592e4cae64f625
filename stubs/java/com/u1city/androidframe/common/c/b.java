// Replacement for the maker's SharedPreferences helpers (com.u1city.androidframe), with the members the app calls.
package com.u1city.androidframe.common.c;

import android.content.Context;
import android.content.SharedPreferences;

public class b {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("u1city", Context.MODE_PRIVATE);
    }

    public static String b(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void a(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static int b(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void a(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}
