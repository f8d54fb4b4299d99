package com.a2l.khiladiionline.params;

import com.b.a.a.a_2;

/**
 * The current matches, teams and season that SplashActivity stores. They are read once, when a
 * screen first uses this class, and "" stands for a key that was never stored.
 */
public class PrefKeys
{
    public static String matchKey = a_2.a("PrefMatchKey", "");
    public static String teamOneKey = a_2.a("PrefTeamOneKey", "");
    public static String teamTwoKey = a_2.a("PrefTeamTwoKey", "");
    public static String matchKey2 = a_2.a("PrefMatchKey2", "");
    public static String match2TeamOneKey = a_2.a("PrefMatch2TeamOneKey", "");
    public static String match2TeamTwoKey = a_2.a("PrefMatch2TeamTwoKey", "");
    public static String seasonKey = a_2.a("PrefSeasonKey", "");
}
