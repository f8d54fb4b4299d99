/*
 * Keeps the league config between screens. saveConfig serialises it to JSON with Gson in the
 * private "app_data" preferences file, and getConfig parses that JSON back on every read.
 */
package com.a2l.khiladiionline.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.a2l.khiladiionline.api.models.leagueconfig.LeagueConfigData;
import com.google.gson.Gson;

/**
 * Data the app keeps between screens: the league config of the last version check, stored as
 * JSON.
 */
public class AppData
{
    private final SharedPreferences preferences;

    public AppData(Context context)
    {
        preferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    public void saveConfig(LeagueConfigData config)
    {
        // apply writes to disk later but updates the in-memory preferences at once, so a getConfig
        // straight after sees the new config.
        preferences.edit().putString("LeagueConfig", new Gson().toJson(config)).apply();
    }

    /** The stored config, or null before the first version check. */
    public LeagueConfigData getConfig()
    {
        // Every call parses the JSON anew and returns its own object. Gson gives null when the
        // stored string is null.
        return new Gson().fromJson(preferences.getString("LeagueConfig", null), LeagueConfigData.class);
    }
}
