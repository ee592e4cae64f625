// Replacement for the maker's toast helper (com.u1city.androidframe).
package com.u1city.androidframe.common.j;

import android.content.Context;
import android.widget.Toast;

public class c {
    public static void b(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
