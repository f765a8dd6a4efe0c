package com.pelnotro.label.gui.screens.games.adapter;

import com.telranor.sdk.model.Game;

/** Told when a game comes back from the server with the user's answer. */
public interface OnGameUpdatedListener {
    void onUpdated(Game game);
}
