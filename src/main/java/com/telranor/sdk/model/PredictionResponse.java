/*
 * Holds two integer scores, team1_score and team2_score, embedded in Prediction under the response
 * key.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class PredictionResponse {

    /**
     * Boxed Integers, so a missing score stays null and must be checked before unboxing; zero is a
     * real score, not absence.
     */
    @SerializedName("team1_score")
    public Integer team1_score;

    @SerializedName("team2_score")
    public Integer team2_score;

    public PredictionResponse() {
    }

    public Integer getTeam1Score() {
        return team1_score;
    }

    public void setTeam1Score(Integer team1_score) {
        this.team1_score = team1_score;
    }

    public Integer getTeam2Score() {
        return team2_score;
    }

    public void setTeam2Score(Integer team2_score) {
        this.team2_score = team2_score;
    }
}
