/*
 * Holds a championship id, logo and name plus two Team objects for the two sides; Event reaches it
 * through its game_info field.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class GameInfo {

    @SerializedName("championship_id")
    public String championship_id;

    @SerializedName("championship_logo")
    public String championship_logo;

    /**
     * The fully qualified annotation is the same Gson SerializedName used by the other fields.
     */
    @com.google.gson.annotations.SerializedName("championship_name")
    public String championship_name;

    /**
     * Null when the key is absent, as is team2, so check each side before reading it.
     */
    @SerializedName("team1")
    public Team team1;

    @SerializedName("team2")
    public Team team2;

    public GameInfo() {
    }

    public String getChampionshipId() {
        return championship_id;
    }

    public void setChampionshipId(String championship_id) {
        this.championship_id = championship_id;
    }

    public String getChampionshipLogo() {
        return championship_logo;
    }

    public void setChampionshipLogo(String championship_logo) {
        this.championship_logo = championship_logo;
    }

    public Team getTeam1() {
        return team1;
    }

    public void setTeam1(Team team1) {
        this.team1 = team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public void setTeam2(Team team2) {
        this.team2 = team2;
    }
    /**
     * Getter only: with no setter, championship_name is set by deserialization or the public
     * field.
     */
    public String getChampionshipName() {
        return championship_name;
    }
}
