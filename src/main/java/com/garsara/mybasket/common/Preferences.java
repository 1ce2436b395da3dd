package com.garsara.mybasket.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsara.mybasket.modules.Language;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

/**
 * The app's stored values (session, role, language, labels, tokens) in one SharedPreferences file.
 * Callable from any thread: SharedPreferences reads see an apply() at once.
 */
public class Preferences {

    private static final String PREF_NAME = "MyBasketPreferences";

    private static SharedPreferences getPreferences(Context mContext) {
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setValue(Context mContext, String key, String value) {
        getPreferences(mContext).edit().putString(key, value).apply();
    }

    public static void setValue(Context mContext, String key, boolean value) {
        getPreferences(mContext).edit().putBoolean(key, value).apply();
    }

    /* "" for a key never stored, so callers can compare and split the result directly */
    public static String getValue_String(Context mContext, String key) {
        return getPreferences(mContext).getString(key, "");
    }

    public static boolean getValue_Boolean(Context mContext, String key, boolean defaultValue) {
        return getPreferences(mContext).getBoolean(key, defaultValue);
    }

    /* Stored as Gson JSON, read back with Gson and a Map TypeToken */
    public static void saveMap(Context mContext, String key, Map<String, String> map) {
        setValue(mContext, key, new Gson().toJson(map));
    }

    /* "{}" for a key never stored, so the parsed map is empty rather than null */
    public static String getMap(Context mContext, String key) {
        return getPreferences(mContext).getString(key, "{}");
    }

    public static void saveLanguagesArrayList(Context mContext, String key, ArrayList<Language> languageArrayList) {
        setValue(mContext, key, new Gson().toJson(languageArrayList));
    }
}
