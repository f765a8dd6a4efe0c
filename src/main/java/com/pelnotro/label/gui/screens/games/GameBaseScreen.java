/*
 * Holds the game for a screen that shows one game, and lets subclasses draw it and send answers.
 * getIntent puts the game and analytics params into the intent as JSON. onBundle restores the
 * game, and onScreenReady sets the title and calls onGame when a game is present. participate
 * sends a response for a signed-in user. The game the server returns replaces the stored one and
 * is drawn again through onGameUpdated, while errors go to onShowError.
 */
package com.pelnotro.label.gui.screens.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.GameParticipation;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GameScreenBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.GameParticipateObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;

/**
 * Base of the game screens: the game comes as JSON under "EXTRA_GAME"; the screen draws it and
 * draws it again with the game the server sends back after an answer.
 */
public abstract class GameBaseScreen extends BaseScreen<GameScreenBinding> {

    /**
     * Null when the intent had no bundle or game. onGame and participate are then both skipped.
     */
    private Game game;

    /**
     * Returns the intent without starting it, so each subclass's getOpenScreen leaves the start to
     * its caller.
     */
    protected static Intent getIntent(Class<?> screen, Game game, AwsAnalyticsParams params) {
        Intent intent = new Intent(getIntentContext(), screen);
        intent.putExtra("EXTRA_GAME", AppGson.getInstance().objectToJson(game));
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        return intent;
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) game = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_GAME"), Game.class);
    }

    @Override
    protected GameScreenBinding getContent(LayoutInflater inflater) {
        return GameScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(GameScreenBinding binding) {
        setActionBar(binding.toolbar, getString(R.string.games_title));
        if (game != null) onGame(game);
    }

    /** Draws the game; also called with the game sent back after an answer. */
    protected abstract void onGame(Game game);

    protected void onGameUpdated(Game updated) {
        // A null reply, or a screen that is closing, leaves both the stored game and the view
        // unchanged.
        if (updated == null || isFinishing()) return;
        game = updated;
        onGame(updated);
    }

    /** Sends the user's response (sign-in needed); the game sent back is drawn again. */
    protected void participate(Object response) {
        // Nothing is sent without a game, or when isLogged(true) reports no signed-in user.
        if (game == null || !GlobalUser.getInstance().isLogged(true)) return;
        // The request is started with no lifecycle, and only success and failure are handled.
        new GameParticipateObserver(game.getId(), new GameParticipation(response), new BaseObs.BaseObsCallback<Game>() {
            @Override
            public void onSuccess(Game result) {
                onGameUpdated(result);
            }

            @Override
            public void onFailure(Throwable error) {
                onShowError(error);
            }
        }).start();
    }

    protected <T> T getDetails(Game game, Class<T> type) {
        // The details are turned into a string and parsed by Gson into the requested type.
        return AppGson.getInstance().getGson().fromJson(String.valueOf(game.getDetails()), type);
    }

    public Game getGame() {
        return game;
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged event) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }
}
