package com.telranor.sdk.model;

import com.google.gson.annotations.SerializedName;

/** The answer a user gives to a game (the MVP candidate or the poll answer, or the prediction / line-up response). */
public class GameParticipation {

    @SerializedName("answer_id")
    public String answer_id;

    public GameParticipation(String answerId) {
        this.answer_id = answerId;
    }

    @SerializedName("response")
    public Object response;

    public GameParticipation(Object response) {
        this.response = response;
    }
}
