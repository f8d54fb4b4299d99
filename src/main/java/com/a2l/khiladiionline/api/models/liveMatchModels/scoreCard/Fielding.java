/*
 * Has no fields, so Gson drops all keys of the fielding object.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

public class Fielding {
}
