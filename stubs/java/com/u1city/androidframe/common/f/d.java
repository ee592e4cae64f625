// Replacement for the maker's file lookup (com.u1city.androidframe): files kept under the app's files folder.
package com.u1city.androidframe.common.f;

import android.content.Context;

import java.io.File;

public class d {
    /** The file to write, its folder made. */
    public static File a(Context context, c params) {
        File folder = new File(context.getFilesDir(), "type" + params.type);
        folder.mkdirs();
        return new File(folder, params.name);
    }

    /** The existing file, or null. */
    public static File b(Context context, c params) {
        File file = a(context, params);
        return file.exists() ? file : null;
    }
}
