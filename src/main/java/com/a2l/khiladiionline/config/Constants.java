/*
 * Copies six Prefs values into static fields when the class is first loaded. A later write to
 * those keys is not seen here until a new process loads the class again, and a key never stored
 * reads as "".
 */
package com.a2l.khiladiionline.config;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * The last completed matches and their teams, as MainActivity stores them. SplashActivity falls
 * back to them for a card whose status it does not know.
 */
public class Constants
{
    public static String lastMatchKey = Prefs.getString("PrefLastMatchKey", "");
    public static String lastTeamOneKey = Prefs.getString("PrefLastTeamOneKey", "");
    public static String lastTeamTwoKey = Prefs.getString("PrefLastTeamTwoKey", "");
    public static String lastMatchKey2 = Prefs.getString("PrefLastMatchKey2", "");
    public static String lastTeamOneKey2 = Prefs.getString("PrefLastTeamOneKey2", "");
    public static String lastTeamTwoKey2 = Prefs.getString("PrefLastTeamTwoKey2", "");
}
