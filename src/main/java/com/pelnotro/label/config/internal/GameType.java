package com.pelnotro.label.config.internal;

/**
 * Game kinds of the games API; ALL asks for every kind.
 */
public enum GameType {
    ALL(""),
    QUIZZ("quizz"),
    POOL("pool"),
    MVP("mvp"),
    PREDICTION("prediction"),
    LINEUP("lineup"),
    RAFFLE("raffle");

    private final String type;

    GameType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
