/*
 * Message object carrying a Game; it holds a final reference stored as passed.
 */
package com.pelnotro.label.logic.models;

import com.telranor.sdk.model.Game;

public class PlayedGame {

    private final Game game;

    public PlayedGame(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return game;
    }
}
