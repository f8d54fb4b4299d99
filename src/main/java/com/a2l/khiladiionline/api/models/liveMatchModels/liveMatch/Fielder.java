/*
 * Declares no fields, so Gson drops anything under the fielder key.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

public class Fielder {
}
