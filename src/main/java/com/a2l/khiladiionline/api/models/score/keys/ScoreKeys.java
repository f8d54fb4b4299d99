/*
 * Holds a single string key in a public static, non-final field shared across the program.
 */
package com.a2l.khiladiionline.api.models.score.keys;

public class ScoreKeys {

    public static String totalScoreKey = "TotalKhiladiScor";

}
