package app.zalletix.a15673.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.zalletix.a15673.model.javabean.login.CustomerBean;
import app.zalletix.a15673.model.javabean.login.GuideBean;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's store: the logged-in customer, its guide and the cached member-info reply.
 */
public class Store {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private Store(Context context) {
        preferences = context.getSharedPreferences("store", Context.MODE_PRIVATE);
    }

    public static Store get(Context context) {
        return new Store(context);
    }

    public void saveCustomer(CustomerBean customer) {
        preferences.edit().putString("customer", gson.toJson(customer)).apply();
    }

    /** The logged-in customer, null when none. */
    public CustomerBean getCustomer() {
        return gson.fromJson(preferences.getString("customer", null), CustomerBean.class);
    }

    public void saveGuide(GuideBean guide) {
        preferences.edit().putString("guide", gson.toJson(guide)).apply();
    }

    /** The stored guide, empty when none is stored yet. */
    public GuideBean getGuide() {
        return gson.fromJson(preferences.getString("guide", "{}"), GuideBean.class);
    }

    public void saveMemberInfo(JSONObject memberInfoReply) {
        preferences.edit().putString("memberInfo", memberInfoReply.toString()).apply();
    }

    /** The cached member-info reply, null when none. */
    public JSONObject getMemberInfo() {
        try {
            String reply = preferences.getString("memberInfo", null);
            return reply == null ? null : new JSONObject(reply);
        } catch (JSONException e) {
            return null;
        }
    }
}
