package com.selrono.app.baselibrary.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to and from beans. An Object argument may be JSON text or a parsed tree (maps, lists); whole
 * numbers in a tree stay longs.
 */
public class GsonUtil {
    private static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T GsonToBean(Object object, Class<T> cls) {
        return gson.fromJson(tree(object), cls);
    }

    public static <T> List<T> GsonToList(Object object, Class<T> cls) {
        List<T> list = new ArrayList<>();
        JsonArray array = tree(object).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    private static JsonElement tree(Object object) {
        return object instanceof String ? gson.fromJson((String) object, JsonElement.class) : gson.toJsonTree(object);
    }
}
