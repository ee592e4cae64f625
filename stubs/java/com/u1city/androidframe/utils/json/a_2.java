// Replacement for the maker's JSON helper (com.u1city.androidframe), over Gson.
package com.u1city.androidframe.utils.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final Gson gson = new Gson();

    public static a_2 a() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> List<T> listFromJson(String json, Class<T> type) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
