// Replacement for the maker's bitmap file writer (com.u1city.androidframe).
package com.u1city.androidframe.common.g;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class c {
    /** Writes the bitmap to the file as PNG; false when it can't. */
    public static boolean a(File file, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
