/*
 * Empty Gson target, so every key of its JSON object is skipped.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

public class Season {
}
