// Replacement for the maker's server reply (com.u1city.module): {"Code", "Message", "Result"}.
package com.u1city.module.a;

import org.json.JSONObject;

public class a_2 {
    private final JSONObject reply;

    public a_2(JSONObject reply) {
        this.reply = reply;
    }

    /** Success: Code "000". */
    public boolean f() {
        return "000".equals(k());
    }

    /** No result yet: Code "001". */
    public boolean h() {
        return "001".equals(k());
    }

    public String k() {
        return reply.optString("Code");
    }

    public String j() {
        return reply.optString("Message");
    }

    /** The Result as JSON text, "" when absent. */
    public String e() {
        return reply.optString("Result");
    }

    public String f(String key) {
        return result().optString(key);
    }

    public int d(String key) {
        return result().optInt(key);
    }

    public double g(String key) {
        return result().optDouble(key);
    }

    private JSONObject result() {
        JSONObject result = reply.optJSONObject("Result");
        return result == null ? new JSONObject() : result;
    }
}
