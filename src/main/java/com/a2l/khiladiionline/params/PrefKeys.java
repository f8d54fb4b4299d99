/*
 * The fields are public and not final, so code can change them in memory without touching the
 * stored Prefs values. Prefs stores written after loading reach these fields only in a new
 * process.
 */
package com.a2l.khiladiionline.params;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * The current matches, teams and season that SplashActivity stores. They are read once, when a
 * screen first uses this class, and "" stands for a key that was never stored.
 */
public class PrefKeys
{
    public static String matchKey = Prefs.getString("PrefMatchKey", "");
    public static String teamOneKey = Prefs.getString("PrefTeamOneKey", "");
    public static String teamTwoKey = Prefs.getString("PrefTeamTwoKey", "");
    public static String matchKey2 = Prefs.getString("PrefMatchKey2", "");
    public static String match2TeamOneKey = Prefs.getString("PrefMatch2TeamOneKey", "");
    public static String match2TeamTwoKey = Prefs.getString("PrefMatch2TeamTwoKey", "");
    /**
     * FixturesActivity uses this as the season for its match list request.
     */
    public static String seasonKey = Prefs.getString("PrefSeasonKey", "");
}
