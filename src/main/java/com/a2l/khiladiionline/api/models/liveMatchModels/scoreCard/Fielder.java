/*
 * Declares no fields, so Gson ignores every key of its JSON object.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard;

public class Fielder {
}
