/*
 * Wraps the "Data" array as MatchSummary objects; the initial null remains when the key is absent.
 */
package com.a2l.khiladiionline.api.models.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchList {

    @SerializedName("Data")
    @Expose
    private List<MatchSummary> matches = null;

    public List<MatchSummary> getMatches() {
        return matches;
    }

}
