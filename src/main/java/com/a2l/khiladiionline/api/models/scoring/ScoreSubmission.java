/*
 * Request body for submitting scores: a user id, a flash id, an over-to-bat id, a free string and
 * a list of BallRun entries, all set once in the constructor.
 */
package com.a2l.khiladiionline.api.models.scoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreSubmission {

    @SerializedName("ScoreList")
    @Expose
    private List<BallRun> scoreList = null;
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("FlashId")
    @Expose
    private Integer flashId;
    @SerializedName("User_OverToBatId")
    @Expose
    private Integer userOverToBatId;
    @SerializedName("Data")
    @Expose
    private String data;

    /**
     * Gson writes each field under its serialized name, for example userOverToBatId as
     * "User_OverToBatId"; under Gson's default settings a null passed for any argument is left out
     * of the output.
     */
    public ScoreSubmission(Integer userId, Integer flashId, Integer userOverToBatId, String data, List<BallRun> scoreList) {
        this.userId = userId;
        this.flashId = flashId;
        this.userOverToBatId = userOverToBatId;
        this.data = data;
        this.scoreList = scoreList;
    }
}
