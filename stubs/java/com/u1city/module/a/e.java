// Replacement for the maker's screen reply callback (com.u1city.module): stops the activity's loading
// indicator, hands the reply to a(a_2), then to b(a_2) when it is not a success; a Volley error goes to b(int).
package com.u1city.module.a;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.u1city.module.base.BaseActivity;

import org.json.JSONObject;

public abstract class e extends c {
    private final Activity activity;

    public e(Activity activity, boolean showLoading, boolean showError) {
        super(activity);
        this.activity = activity;
    }

    public abstract void a(a_2 reply) throws Exception;

    /** A reply other than success. */
    public void b(a_2 reply) {
        b.b("reply " + reply.k() + ": " + reply.j());
    }

    /** A network error, with its HTTP status or -1. */
    public void b(int errorNo) {
        b.b("network error " + errorNo);
    }

    @Override
    public void a(JSONObject response) {
        stopLoading();
        a_2 reply = new a_2(response);
        try {
            a(reply);
        } catch (Exception ex) {
            b.a("reply not handled", ex);
        }
        if (!reply.f()) {
            b(reply);
        }
    }

    @Override
    public void a(VolleyError error) {
        stopLoading();
        b(error.networkResponse == null ? -1 : error.networkResponse.statusCode);
    }

    private void stopLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).stopLoading();
        }
    }
}
