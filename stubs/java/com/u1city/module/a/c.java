// Replacement for the maker's reply callback over Volley (com.u1city.module).
package com.u1city.module.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class c implements Response.Listener<JSONObject>, Response.ErrorListener {
    /** The screen or part that asked; replies are for it. */
    protected final Object owner;

    public c(Object owner) {
        this.owner = owner;
    }

    public abstract void a(JSONObject response);

    public abstract void a(VolleyError error);

    @Override
    public void onResponse(JSONObject response) {
        a(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        a(error);
    }
}
