// Replacement for the maker's image loader (com.u1city.androidframe): downloads over HTTP and decodes
// off the main thread, and delivers on it.
package com.u1city.androidframe.Component.imageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.u1city.androidframe.Component.imageLoader.listener.ImageBitmapListener;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final ExecutorService downloads = Executors.newFixedThreadPool(2);

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(String url, final ImageView view) {
        a(view.getContext(), url, new ImageBitmapListener() {
            @Override
            public void getBitmapSuccess(String imageUrl, Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }

            @Override
            public void getBitmapError(String imageUrl) {
                Log.w("imageLoader", "not loaded: " + imageUrl);
            }
        });
    }

    /** Shows the placeholder until the picture arrives. */
    public void a(String url, int placeholderRes, ImageView view) {
        view.setImageResource(placeholderRes);
        a(url, view);
    }

    public void c(String url, ImageView view) {
        a(url, view);
    }

    public void a(Context context, final String url, final ImageBitmapListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        downloads.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w("imageLoader", url, e);
            }
            final Bitmap loaded = bitmap;
            main.post(() -> {
                if (loaded != null) {
                    listener.getBitmapSuccess(url, loaded);
                } else {
                    listener.getBitmapError(url);
                }
            });
        });
    }
}
