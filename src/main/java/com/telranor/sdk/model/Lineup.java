/*
 * Describes a line-up game: its id, a list of players as answers, an end time, event info, a
 * player count, paid and responded flags, and a LineupResponse. The two flags are read through
 * getters that turn null into false; every other value comes back exactly as stored, possibly
 * null.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Lineup {

    @SerializedName("id")
    public String id;

    /**
     * The response field carries its own player list, held separately from this one.
     */
    @SerializedName("answers")
    public List<Player> answers;

    @SerializedName("ends_at")
    public Long ends_at;

    @SerializedName("event_info")
    public EventSimple event_info;

    /**
     * Boxed, so an absent count is null; nothing here ties it to the size of either player list.
     */
    @SerializedName("num_players")
    public Integer num_players;

    @SerializedName("paid")
    public Boolean paid;

    @SerializedName("responded")
    public Boolean responded;

    @SerializedName("response")
    public LineupResponse response;

    public Lineup() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Player> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Player> answers) {
        this.answers = answers;
    }

    public Long getEndsAt() {
        return ends_at;
    }

    public void setEndsAt(Long ends_at) {
        this.ends_at = ends_at;
    }

    public EventSimple getEventInfo() {
        return event_info;
    }

    public void setEventInfo(EventSimple event_info) {
        this.event_info = event_info;
    }

    public Integer getNumPlayers() {
        return num_players;
    }

    public void setNumPlayers(Integer num_players) {
        this.num_players = num_players;
    }

    /**
     * Example: a payload without paid leaves the field null, and this returns false.
     */
    public Boolean getPaid() {
        return paid != null ? paid : false;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public Boolean getResponded() {
        return responded != null ? responded : false;
    }

    public void setResponded(Boolean responded) {
        this.responded = responded;
    }

    public LineupResponse getResponse() {
        return response;
    }

    public void setResponse(LineupResponse response) {
        this.response = response;
    }
}
