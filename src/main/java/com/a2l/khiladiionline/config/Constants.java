package com.a2l.khiladiionline.config;

import com.b.a.a.a_2;

/**
 * The last completed matches and their teams, as MainActivity stores them. SplashActivity falls
 * back to them for a card whose status it does not know.
 */
public class Constants
{
    public static String lastMatchKey = a_2.a("PrefLastMatchKey", "");
    public static String lastTeamOneKey = a_2.a("PrefLastTeamOneKey", "");
    public static String lastTeamTwoKey = a_2.a("PrefLastTeamTwoKey", "");
    public static String lastMatchKey2 = a_2.a("PrefLastMatchKey2", "");
    public static String lastTeamOneKey2 = a_2.a("PrefLastTeamOneKey2", "");
    public static String lastTeamTwoKey2 = a_2.a("PrefLastTeamTwoKey2", "");
}
