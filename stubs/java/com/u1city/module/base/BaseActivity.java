// Replacement for the maker's base activity (com.u1city.module): what the app's activities share.
package com.u1city.module.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;
import android.widget.Toolbar;

public class BaseActivity extends Activity {
    private ProgressDialog loading;

    public void startLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.show();
    }

    public void stopLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void startActivity(Intent intent, boolean animate) {
        startActivity(intent);
        if (animate) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public void finishAnimation() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** The title and a back arrow that closes the screen. */
    public void setU1cityBaseToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(android.R.drawable.ic_media_previous);
        toolbar.setNavigationOnClickListener(v -> finishAnimation());
    }
}
