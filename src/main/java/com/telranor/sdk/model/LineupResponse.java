/*
 * Wraps a players list under the players key and serves as the response of a Lineup; the getter
 * returns the list itself rather than a copy.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class LineupResponse {

    @SerializedName("players")
    public List<Player> players;

    public LineupResponse() {
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }
}
