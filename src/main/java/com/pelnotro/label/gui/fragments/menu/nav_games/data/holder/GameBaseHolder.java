/*
 * Shared base for holders that draw a game and send answers. A game's details are an MVP, Poll or
 * Question, and private helpers dispatch on that class to get its end time, answered flag, answers
 * and points. The add* methods use those helpers to fill views, and each returns early when its
 * view is null. addActionStatus and addLaunchGame work from the Game itself. mvpParticipateAction
 * and pollParticipateAction send an answer through participate, and the game that comes back
 * reaches the subclass through onGameUpdated.
 */
package com.pelnotro.label.gui.fragments.menu.nav_games.data.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telranor.sdk.model.Answer;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.MVP;
import com.telranor.sdk.model.MVPAnswer;
import com.telranor.sdk.model.Poll;
import com.telranor.sdk.model.Question;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.GameType;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.screens.games.GameLineupScreen;
import com.pelnotro.label.gui.screens.games.GameMvpScreen;
import com.pelnotro.label.gui.screens.games.GamePollScreen;
import com.pelnotro.label.gui.screens.games.GamePredictionScreen;
import com.pelnotro.label.gui.screens.games.GameQuizzScreen;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.GameParticipateObserver;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;

import java.util.List;

/**
 * Holder base of the game rows and of the answer rows of the game screens: the drawing helpers,
 * the expiry rule, the opening of a game's screen and the sending of an answer.
 */
public abstract class GameBaseHolder<VB, A> extends BaseHolder<VB, A> {

    public GameBaseHolder(VB binding, A adapter) {
        super(binding, adapter);
    }

    /** Called with the game the server sends back after the user answered. */
    public abstract void onGameUpdated(Game game);

    // ------------------ E X P I R Y ------------------ //

    /** A game closes at its end time; a game without one never closes. */
    private static boolean isExpired(Long endsAt) {
        // An end time strictly before now means closed: endsAt 1000 ms ago is expired, and a null
        // end time never expires.
        return endsAt != null && endsAt < System.currentTimeMillis();
    }

    /**
     * Null details count as open.
     */
    public boolean isExpired(MVP mvp) {
        return mvp != null && isExpired(mvp.getEndsAt());
    }

    public boolean isExpired(Poll poll) {
        return poll != null && isExpired(poll.getEndsAt());
    }

    public boolean isExpired(Question question) {
        return question != null && isExpired(question.getEndsAt());
    }

    /**
     * Picks the overload by runtime class; any other object, null included, is treated as not
     * expired.
     */
    private boolean isExpired(Object details) {
        return details instanceof MVP ? isExpired((MVP) details) : details instanceof Poll ? isExpired((Poll) details)
                : details instanceof Question && isExpired((Question) details);
    }

    /**
     * Question exposes responded as a field, and Boolean.TRUE.equals makes a null value count as
     * not answered.
     */
    private static boolean isResponded(Object details) {
        return details instanceof MVP ? ((MVP) details).isResponded() : details instanceof Poll ? ((Poll) details).isResponded()
                : details instanceof Question && Boolean.TRUE.equals(((Question) details).responded);
    }

    /**
     * MVP details yield null here, so MVP rows have no answer counts or points from these helpers.
     */
    private static List<Answer> getAnswers(Object details) {
        return details instanceof Poll ? ((Poll) details).getAnswers() : details instanceof Question ? ((Question) details).getAnswers() : null;
    }

    private static Integer getPoints(Object details) {
        return details instanceof Poll ? ((Poll) details).getPoints() : details instanceof Question ? ((Question) details).getPoints() : null;
    }

    // ------------------ D R A W ------------------ //

    public void addType(Object details, TextView type) {
        if (type == null) return;
        // Anything that is neither MVP nor Question, null included, gets the poll label.
        type.setText(details instanceof MVP ? R.string.game_type_mvp : details instanceof Question ? R.string.game_type_quizz : R.string.game_type_poll);
    }

    public void addStatus(Object details, TextView status) {
        if (status == null) return;
        // Status depends only on expiry, so an answered game that is still open reads open.
        status.setText(isExpired(details) ? R.string.game_status_closed : R.string.game_status_open);
    }

    public void addPointsStatus(Object details, TextView pointsStatus) {
        if (pointsStatus == null) return;
        Integer points = getPoints(details);
        // The badge is visible only once the user answered and points exist, but the text is set
        // whenever points exist.
        pointsStatus.setVisibility(isResponded(details) && points != null ? View.VISIBLE : View.GONE);
        if (points != null) pointsStatus.setText(getBaseScreen().getString(R.string.game_points, points));
    }

    public void addTitle(Object details, TextView title) {
        if (title == null) return;
        // MVP and null details get an empty title; poll and question texts go through AppTranslate
        // with their translations.
        String text = details instanceof Poll ? AppTranslate.getInstance().getTranslatedValue(((Poll) details).getQuestionTextTranslations(), ((Poll) details).getQuestionText())
                : details instanceof Question ? AppTranslate.getInstance().getTranslatedValue(((Question) details).getQuestionTextTranslations(), ((Question) details).getQuestionText()) : "";
        title.setText(text);
    }

    /** The number of answers given (the sum of the answer counts). */
    public void addParticipantsCount(Object details, TextView count) {
        if (count == null) return;
        int total = 0;
        // Null counts add nothing, so counts 3, null and 5 give 8. MVP or null details give 0.
        if (getAnswers(details) != null) for (Answer answer : getAnswers(details)) total += answer.getCount() != null ? answer.getCount() : 0;
        count.setText(getBaseScreen().getString(R.string.game_participants, total));
    }

    public void addUpPoints(Object details, TextView upPoints) {
        if (upPoints == null) return;
        Integer points = getPoints(details);
        // Unlike addPointsStatus, this shows the points whether or not the user answered.
        upPoints.setVisibility(points != null ? View.VISIBLE : View.GONE);
        if (points != null) upPoints.setText(getBaseScreen().getString(R.string.game_points, points));
    }

    public void addInfo(Object details, TextView info) {
        if (info == null) return;
        // Answered wins over expired, so a game answered while open still reads answered after its
        // end time.
        info.setText(isResponded(details) ? R.string.game_answered : isExpired(details) ? R.string.game_expired : R.string.game_play);
    }

    public void addImage(Object details, AppCompatImageView image) {
        if (image == null) return;
        String url = details instanceof Poll ? ((Poll) details).getImage() : details instanceof Question ? ((Question) details).getImage() : null;
        // A null or empty URL hides the view and skips loading.
        image.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) AppImage.getInstance().image(url, image, null, true);
    }

    /** Games carry no sponsor of their own: the partner slot is hidden. */
    public void addSponsor(Game game, AppCompatImageView partner) {
        // The game is not read; the partner view is simply hidden.
        if (partner != null) partner.setVisibility(View.GONE);
    }

    public void addActionStatus(Game game, TextView action) {
        if (action == null || game == null) return;
        // Details are parsed again from the game on every call, with the same precedence as
        // addInfo.
        Object details = getDetails(game);
        action.setText(isResponded(details) ? R.string.game_answered : isExpired(details) ? R.string.game_expired : R.string.game_play);
    }

    /** The action opens the screen of the game's type. */
    public void addLaunchGame(Game game, View action) {
        if (action == null || game == null) return;
        action.setOnClickListener(v -> {
            // The params are built at click time, with the page that matches the game's type.
            AwsAnalyticsParams params = new AwsAnalyticsParams.Builder().withPage(getPage(game)).build();
            // MVP, poll and quiz open through their static openScreen. Prediction and line-up
            // start an intent from the base screen. A type matching none of these branches opens
            // nothing.
            if (GameType.MVP.getType().equals(game.getType())) GameMvpScreen.openScreen(game, params);
            else if (GameType.POOL.getType().equals(game.getType())) GamePollScreen.openScreen(game, params);
            else if (GameType.QUIZZ.getType().equals(game.getType())) GameQuizzScreen.openScreen(game, params);
            else if (GameType.PREDICTION.getType().equals(game.getType())) getBaseScreen().startActivity(GamePredictionScreen.getOpenScreen(game, params));
            else if (GameType.LINEUP.getType().equals(game.getType())) getBaseScreen().startActivity(GameLineupScreen.getOpenScreen(game, params));
        });
    }

    private static AwsAnalyticsPage getPage(Game game) {
        // Poll and any unlisted type map to GAME_POLL.
        return GameType.MVP.getType().equals(game.getType()) ? AwsAnalyticsPage.GAME_MVP : GameType.QUIZZ.getType().equals(game.getType()) ? AwsAnalyticsPage.GAME_QUIZ
                : GameType.PREDICTION.getType().equals(game.getType()) ? AwsAnalyticsPage.GAME_PREDICTION : GameType.LINEUP.getType().equals(game.getType()) ? AwsAnalyticsPage.GAME_LINEUP : AwsAnalyticsPage.GAME_POLL;
    }

    private static Object getDetails(Game game) {
        // Details are read through their string form; null details become "null", which Gson
        // parses to null.
        String json = String.valueOf(game.getDetails());
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Only MVP and QUIZZ get their own class; every other type is parsed as a Poll.
        return GameType.MVP.getType().equals(game.getType()) ? gson.fromJson(json, MVP.class) : GameType.QUIZZ.getType().equals(game.getType()) ? gson.fromJson(json, Question.class) : gson.fromJson(json, Poll.class);
    }

    // ------------------ A N S W E R ------------------ //

    public void mvpParticipateAction(Game game, MVP mvp, MVPAnswer answer) {
        // Answers only while the MVP is open and not yet answered. mvp and answer must be
        // non-null, since isResponded and getId are called on them.
        if (!isExpired(mvp) && !mvp.isResponded()) participate(game, answer.getId());
    }

    public void pollParticipateAction(Game game, Poll poll, Answer answer) {
        // Same rule for polls: open, not answered, and non-null poll and answer.
        if (!isExpired(poll) && !poll.isResponded()) participate(game, answer.getId());
    }

    /** Sends the answer (sign-in needed); the game sent back goes to onGameUpdated. */
    private void participate(Game game, String answerId) {
        // Nothing is sent for a null game or when the user is not logged in.
        if (game == null || !GlobalUser.getInstance().isLogged(true)) return;
        // Unlike the list load, this request is started without a lifecycle.
        new GameParticipateObserver(game.getId(), answerId, new BaseObs.BaseObsCallback<Game>() {
            @Override
            public void onSuccess(Game result) {
                // The subclass decides where the game goes; GamePollHolder and GameOtherHolder
                // pass it to GamesAdapter.onGameUpdated.
                onGameUpdated(result);
            }

            @Override
            public void onFailure(Throwable error) {
                // The error is shown only if the holder still has a base screen.
                if (getBaseScreen() != null) getBaseScreen().onShowError(error);
            }
        }).start();
    }
}
