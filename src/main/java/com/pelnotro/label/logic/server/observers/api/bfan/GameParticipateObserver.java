package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.GameParticipation;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Sends the answer of the signed-in user to a game (MVP vote, poll answer, prediction, line-up) and gets the game back
 * with the answered state.
 */
public class GameParticipateObserver extends BaseObs<Game> {

    public GameParticipateObserver(String gameId, String answerId, BaseObsCallback<Game> callback) {
        this(gameId, new GameParticipation(answerId), callback);
    }

    public GameParticipateObserver(String gameId, GameParticipation participation, BaseObsCallback<Game> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<Game>create(emitter -> emitter.onNext(
                        getBfanApiService().gamesParticipatePost(gameId, getOrganizationId(), getIdentityId(),
                                participation, getAppInfo())))
        ).build(), callback);
    }
}
