// Stand-in: the static preferences helper the app calls under a scrambled name (com.b.a.a.a_2),
// over one app-wide SharedPreferences file. a(key, default) reads, b(key, value) writes and
// applies at once, b() hands out an editor.
package com.b.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {

    private static SharedPreferences preferences;

    /** Called once by the Application before any screen reads or writes. */
    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int a(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static boolean a(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static String a(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void b(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void b(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void b(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static SharedPreferences.Editor b() {
        return preferences.edit();
    }
}
