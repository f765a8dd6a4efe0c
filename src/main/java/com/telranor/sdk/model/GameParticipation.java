package com.telranor.sdk.model;

import com.google.gson.annotations.SerializedName;

/** The answer a user gives to a game (the MVP candidate or the poll answer). */
public class GameParticipation {

    @SerializedName("answer_id")
    public String answer_id;

    public GameParticipation(String answerId) {
        this.answer_id = answerId;
    }
}
