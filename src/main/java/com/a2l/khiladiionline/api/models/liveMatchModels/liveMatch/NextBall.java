/*
 * Declares no fields, so Gson discards the contents of next_ball.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

public class NextBall {
}
