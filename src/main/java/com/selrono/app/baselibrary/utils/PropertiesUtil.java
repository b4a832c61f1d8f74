package com.selrono.app.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's saved settings, in one SharedPreferences file; init runs at start-up. */
public class PropertiesUtil {
    private static final PropertiesUtil INSTANCE = new PropertiesUtil();
    private SharedPreferences preferences;

    public static PropertiesUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("properties", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
