/*
 * Binds an Event onto the views of a home-page header. A subclass passes each view to the
 * protected add methods, which check their inputs for null and set text, images, colours and
 * visibility from the event state as classified by HomeHeaderType and EventCenter. Some of these
 * methods also attach click handlers that open screens or start the check-in flow. Game cards are
 * picked out of a game list on a background thread and then drawn on the main thread. Two pieces
 * of state persist between calls: a per-minute update executor and an upcoming-event countdown,
 * and both end in the abstract onUpdate refresh hook.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.header.big.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.GameInfo;
import com.telranor.sdk.model.Lineup;
import com.telranor.sdk.model.Player;
import com.telranor.sdk.model.PlayerPhotos;
import com.telranor.sdk.model.Prediction;
import com.telranor.sdk.model.PredictionResponse;
import com.telranor.sdk.model.Team;
import com.telranor.sdk.model.TeamSet;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.EventType;
import com.pelnotro.label.config.internal.GameType;
import com.pelnotro.label.config.internal.HomeHeaderType;
import com.pelnotro.label.config.internal.NotificationsConfig;
import com.pelnotro.label.databinding.GameLineupPlayerBinding;
import com.pelnotro.label.databinding.HomeHeaderActionsContentBinding;
import com.pelnotro.label.databinding.HomeHeaderGamesContentBinding;
import com.pelnotro.label.databinding.HomeHeaderMoreContentBinding;
import com.pelnotro.label.databinding.HomeHeaderTimerContentBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base.HomeBase;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.TicketsFragment;
import com.pelnotro.label.gui.screens.event.EventCenterScreen;
import com.pelnotro.label.gui.screens.games.GameLineupScreen;
import com.pelnotro.label.gui.screens.games.GamePredictionScreen;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.gui.view.notifications.NotificationsBellContent;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.EventCheckInCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsSource;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.blocker.AppBlocker;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.hardware.AppCamera;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.pelnotro.label.utils.share.AppShare;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The two type parameters are passed straight to HomeBase without constraints. getBaseScreen and
 * getInflater, used throughout, are inherited from it.
 */
public abstract class HomeHeaderBase<ViewBinding, BaseAdapter> extends HomeBase<ViewBinding, BaseAdapter> {

    /**
     * Created by addUpdateSchedule and shut down and replaced on each call to it. At most one
     * minute ticker started by this class is alive at a time.
     */
    protected ScheduledExecutorService schedule;
    /**
     * The countdown started by addUpComingCountDownInfo. It is cancelled at the start of every
     * call, so a rebind does not leave two timers writing to the same text views.
     */
    private CountDownTimer upComingTimeWatcherInfo;

    /**
     * Only forwards the binding and adapter. No timer or executor exists until the matching add
     * methods are called.
     */
    public HomeHeaderBase(ViewBinding binding, BaseAdapter baseAdapter) {
        super(binding, baseAdapter);
    }

    // BACKGROUND

    protected void addBackground(final Event event, AppCompatImageView background) {
        // With a null event or view nothing is drawn, and the view keeps its previous image.
        if (event == null || background == null) return;
        GlobalBRBinding.BR_eventHeaderBranding(background, GlobalOrganization.getInstance().getAWSOrganization(), event);
    }

    // STATUS

    protected void addHour(final Event event, MaterialTextView hour) {
        if (event == null || hour == null) return;
        // Formats the start time as 24-hour hours and minutes, e.g. 19:30. The text is set even
        // when the view is hidden just below.
        hour.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "HH:mm"));
        // Games show the hour only while upcoming. Non-game events also keep it while ongoing. In
        // both cases a cancelled or postponed event hides the hour.
        if (event.getGame()) {
            hour.setVisibility(HomeHeaderType.getType(event) != HomeHeaderType.HEADER_GAME_UPCOMING ||
                    event.getIsCancelled() ||
                    event.getIsPostponed() ? View.GONE : View.VISIBLE);
        } else {
            // Visible only for the non-game upcoming or ongoing header types, and only if the
            // event is neither cancelled nor postponed.
            hour.setVisibility((HomeHeaderType.getType(event) != HomeHeaderType.HEADER_NON_GAME_UPCOMING && HomeHeaderType.getType(event) != HomeHeaderType.HEADER_NON_GAME_ONGOING) ||
                    event.getIsCancelled() ||
                    event.getIsPostponed() ? View.GONE : View.VISIBLE);
        }
    }

    protected void addDay(final Event event, MaterialTextView day) {
        if (event == null || day == null) return;
        // Pattern EEEE gives the full weekday name, e.g. Saturday.
        day.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "EEEE"));
        // Hidden only for a live game that is neither cancelled nor postponed. Every other case,
        // including all non-game events, shows the day.
        day.setVisibility(HomeHeaderType.getType(event) == HomeHeaderType.HEADER_GAME_ONGOING &&
                !event.getIsCancelled() &&
                !event.getIsPostponed() ? View.GONE : View.VISIBLE);
    }

    protected void addDate(final Event event, MaterialTextView date) {
        if (event == null || date == null) return;
        // Pattern gives a two-digit day, abbreviated month and four-digit year, e.g. 05 Mar 2022.
        // Visibility uses the same rule as the day.
        date.setText(AppDate.DATE.fromMilliseconds(event.getStartsAt(), "dd MMM yyyy"));
        date.setVisibility(HomeHeaderType.getType(event) == HomeHeaderType.HEADER_GAME_ONGOING &&
                !event.getIsCancelled() &&
                !event.getIsPostponed() ? View.GONE : View.VISIBLE);
    }

    protected void addLive(final Event event, View live) {
        if (event == null || live == null) return;
        // INVISIBLE rather than GONE keeps the indicator's space, so neighbouring views keep their
        // position whether or not the game is live.
        live.setVisibility(HomeHeaderType.getType(event) != HomeHeaderType.HEADER_GAME_ONGOING ||
                event.getIsCancelled() ||
                event.getIsPostponed() ? View.INVISIBLE : View.VISIBLE);
    }

    protected void addOtherStatus(final Event event, MaterialTextView status) {
        if (event == null || status == null) return;
        // Shown for ended, cancelled or postponed events, and GONE otherwise.
        status.setVisibility(EventCenter.eventIsEnded(event) || event.getIsCancelled() || event.getIsPostponed() ? View.VISIBLE : View.GONE);
        // Cancelled is checked before postponed, and both before ended, so an ended event that was
        // also cancelled reads as cancelled. When none applies, the text is left as it was, but
        // the view is GONE in that case.
        if (event.getIsCancelled()) {
            status.setText(getBaseScreen().getString(R.string.event_status_canceled));
        } else if (event.getIsPostponed()) {
            status.setText(getBaseScreen().getString(R.string.event_status_postponed));
        } else if (EventCenter.eventIsEnded(event)) {
            status.setText(getBaseScreen().getString(R.string.event_status_ended));
        }
    }

    // TEAMS

    protected void addTeam1Logo(final Event event, AppCompatImageView logo) {
        // The logo loads only when the event, game info, team 1 and the view are all present.
        // Otherwise the view is not touched.
        if (event == null || event.getGameInfo() == null) return;
        Team team1 = event.getGameInfo().getTeam1();
        if (team1 == null || logo == null) return;
        // Loads the team's unsigned image URL without a placeholder, so the view stays blank until
        // the image arrives.
        AppImage.getInstance().imageWithoutPlaceholder(AppAssets.getInstance().getUnSignedImageUrl(team1, false), logo, null, false);
    }

    /**
     * Same as addTeam1Logo, but for team 2 of the game info.
     */
    protected void addTeam2Logo(final Event event, AppCompatImageView logo) {
        if (event == null || event.getGameInfo() == null) return;
        Team team2 = event.getGameInfo().getTeam2();
        if (team2 == null || logo == null) return;
        AppImage.getInstance().imageWithoutPlaceholder(AppAssets.getInstance().getUnSignedImageUrl(team2, false), logo, null, false);
    }

    /**
     * Writes the team 1 name only when the event, game info, team and view all exist. Otherwise
     * the old text stays.
     */
    protected void addTeam1Name(final Event event, MaterialTextView name) {
        if (event == null || event.getGameInfo() == null) return;
        Team team1 = event.getGameInfo().getTeam1();
        if (team1 == null || name == null) return;
        name.setText(team1.getName());
    }

    /**
     * Mirror of addTeam1Name for team 2.
     */
    protected void addTeam2Name(final Event event, MaterialTextView name) {
        if (event == null || event.getGameInfo() == null) return;
        Team team2 = event.getGameInfo().getTeam2();
        if (team2 == null || name == null) return;
        name.setText(team2.getName());
    }

    protected void addPartner(final Event event, AppCompatImageView partner) {
        // Without a view there is nothing to do. Without a sponsor, the view is made INVISIBLE so
        // it keeps its layout space.
        if (partner == null) return;
        if (event == null || event.getSponsor() == null) {
            partner.setVisibility(View.INVISIBLE);
            return;
        }
        partner.setVisibility(View.VISIBLE);
        AppImage.getInstance().imageWithoutPlaceholder(AppAssets.getInstance().getUnSignedImageUrl(event.getSponsor().getThumbSquare(), false), partner, null, false);
        // The listener captures the event. If the sponsor has no details at tap time, the tap does
        // nothing. Otherwise the sponsor site opens in a custom tab.
        partner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (event.getSponsor().getDetails() != null) {
                    CustomTabs.getInstance().openCustomTab(event.getSponsor().getDetails().getSite());
                }
            }
        });
    }

    protected void addChampionshipTransparentLogo(final Event event, AppCompatImageView championship) {
        if (championship == null) return;
        // A missing event, game info or championship id gives the generic transparent drawable,
        // hidden but still taking up its space.
        if (event == null || event.getGameInfo() == null || TextUtils.isEmpty(event.getGameInfo().getChampionshipId())) {
            championship.setImageResource(R.drawable.calendar_generic_logo_transparent);
            championship.setVisibility(View.INVISIBLE);
        } else {
            String url = event.getGameInfo().getChampionshipLogo();
            if (!TextUtils.isEmpty(url)) {
                // Derives the transparent variant from the file name. For example, a URL ending in
                // cup/logo.png becomes cup/logo_transparent.png. A URL without logo.png is used
                // unchanged.
                url = url.replace("logo.png", "logo_transparent.png");
                AppImage.getInstance().imageWithoutPlaceholder(url, championship, null, false);
                championship.setVisibility(View.VISIBLE);
            } else {
                // An empty logo URL falls back to the same hidden generic drawable as a missing
                // championship.
                championship.setImageResource(R.drawable.calendar_generic_logo_transparent);
                championship.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void addChampionshipLogo(final Event event, AppCompatImageView championship) {
        if (championship == null) return;
        if (event == null || event.getGameInfo() == null || TextUtils.isEmpty(event.getGameInfo().getChampionshipId())) {
            // Resource id 0 clears the image, so no logo is shown when there is no championship.
            // The visibility is left unchanged.
            championship.setImageResource(0);
        } else {
            // Unlike the transparent variant, the logo URL is passed as is, and the visibility is
            // not changed.
            AppImage.getInstance().imageWithoutPlaceholder(event.getGameInfo().getChampionshipLogo(), championship, null, false);
        }
    }

    // ACTIVITY

    protected void addTitle(final Event event, MaterialTextView title) {
        if (event == null || title == null) return;
        // AppTranslate picks the text from the translations and the plain title. The result goes
        // through AppEncode.decode before display.
        title.setText(AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(event.getTitleTranslations(), event.getTitle())));
    }

    protected void addDescription(final Event event, MaterialTextView description) {
        if (event == null || description == null) return;
        // Same translate-then-decode path as the title, using the description fields.
        description.setText(AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(event.getDescriptionTranslations(), event.getDescription())));
    }

    protected void addNotifications(NotificationsBellContent notifications) {
        if (notifications == null) return;
        // The bell is set up for the event notification type only. The call takes no data from any
        // event.
        notifications.initBellStatus(NotificationsConfig.Types.EVENT, -1, -1);
    }

    // SCORE

    protected void addScore(final Event event, MaterialTextView team1score, MaterialTextView team2score) {
        if (event == null || team1score == null || team2score == null) return;
        // Scores stay 0 unless both teams are present, so game info with only one team shows 0 and
        // 0.
        int team1Score = 0;
        int team2Score = 0;
        GameInfo gameInfo = event.getGameInfo();
        if (gameInfo != null && gameInfo.getTeam1() != null && gameInfo.getTeam2() != null) {
            Team team1 = gameInfo.getTeam1();
            Team team2 = gameInfo.getTeam2();
            team1Score = team1.getScore();
            team2Score = team2.getScore();
        }
        // The score views must sit directly inside MaterialCardViews, because their parents are
        // cast below. Those cards are visible only for ongoing or ended events.
        team1score.setText(String.valueOf(team1Score));
        team2score.setText(String.valueOf(team2Score));
        ((MaterialCardView) team1score.getParent()).setVisibility(EventCenter.eventIsOngoing(event) || EventCenter.eventIsEnded(event) ? View.VISIBLE : View.INVISIBLE);
        ((MaterialCardView) team2score.getParent()).setVisibility(EventCenter.eventIsOngoing(event) || EventCenter.eventIsEnded(event) ? View.VISIBLE : View.INVISIBLE);
        // The higher score gets a white card with primary-colour text. The other side gets the
        // translucent card colour and white text, and on a tie both do. For example, 2-1
        // highlights team 1, while 1-1 highlights neither.
        if (team1Score > team2Score) {
            ((MaterialCardView) team1score.getParent()).setCardBackgroundColor(Color.WHITE);
            ((MaterialCardView) team2score.getParent()).setCardBackgroundColor(Color.parseColor("#33F1F2F2"));
            team1score.setTextColor(GlobalBRBinding.getPrimaryColor());
            team2score.setTextColor(Color.WHITE);
        } else if (team2Score > team1Score) {
            ((MaterialCardView) team1score.getParent()).setCardBackgroundColor(Color.parseColor("#33F1F2F2"));
            ((MaterialCardView) team2score.getParent()).setCardBackgroundColor(Color.WHITE);
            team1score.setTextColor(Color.WHITE);
            team2score.setTextColor(GlobalBRBinding.getPrimaryColor());
        } else {
            ((MaterialCardView) team1score.getParent()).setCardBackgroundColor(Color.parseColor("#33F1F2F2"));
            ((MaterialCardView) team2score.getParent()).setCardBackgroundColor(Color.parseColor("#33F1F2F2"));
            team1score.setTextColor(Color.WHITE);
            team2score.setTextColor(Color.WHITE);
        }
    }

    // GAMES

    protected void addGames(final Event event, List<Game> list, final HomeHeaderGamesContentBinding binding) {
        // Only a null event returns early. The binding is dereferenced without a check, so callers
        // must pass one.
        if (event == null) return;
        binding.getRoot().setVisibility(binding.getRoot().getVisibility());
        // The handler is bound to the main looper, so views are touched only on the UI thread once
        // the scan is done.
        Handler handler = new Handler(Looper.getMainLooper());
        // Scans the list on a new single-thread executor, created per call.
        Executors.newSingleThreadExecutor().execute(new Runnable() {

            // Results of one scan. With several games of the same type, the last one in the list
            // wins. Types other than the two cases are ignored.
            Game prediction = null;
            Game lineup = null;

            public void run() {
                // If games are disabled for the organization or the list is null, both stay null,
                // which hides the whole games row below.
                if (GlobalOrganization.getInstance().isGamesEnable() && list != null) {
                    for (Game game : list) {
                        switch (game.getType()) {
                            case "prediction":
                                prediction = game;
                                break;
                            case "lineup":
                                lineup = game;
                                break;
                        }
                    }
                }
                // Both cards are drawn before the row's visibility is decided. The row shows if at
                // least one of the two games was found.
                handler.post(() -> {
                    addPrediction(event, prediction, binding);
                    addLineup(event, lineup, binding);
                    binding.getRoot().setVisibility(prediction != null || lineup != null ? View.VISIBLE : View.GONE);
                });
            }
        });
    }

    private void addPrediction(final Event event, final Game game, final HomeHeaderGamesContentBinding binding) {
        // The type is checked again against GameType, so a game of another type hides the
        // prediction card.
        if (event != null && game != null && game.getType().equals(GameType.PREDICTION.getType())) {
            binding.itemPrediction.setVisibility(View.VISIBLE);
            // The details are turned into a string and parsed with Gson into a Prediction. The
            // card then depends on whether the user has responded.
            Prediction prediction = AppGson.getInstance().getGson().fromJson(String.valueOf(game.getDetails()), Prediction.class);
            // Responded: show the predicted score, with a missing response counting as 0 and 0.
            // The higher side is highlighted the same way as the live score.
            if (prediction != null && prediction.isResponded()) {
                int team1Score = 0, team2Score = 0;
                PredictionResponse response = prediction.getResponse();
                if (response != null) {
                    team1Score = response.getTeam1Score();
                }
                if (response != null) {
                    team2Score = response.getTeam2Score();
                }
                binding.itemPredictionLabel.setText(getBaseScreen().getString(R.string.home_header_prediction));
                binding.itemPredictionScore.setVisibility(View.VISIBLE);
                binding.itemPredictionTap.setVisibility(View.GONE);
                binding.itemPredictionScore1.setText(String.valueOf(team1Score));
                binding.itemPredictionScore2.setText(String.valueOf(team2Score));
                if (team1Score > team2Score) {
                    ((MaterialCardView) binding.itemPredictionScore1.getParent()).setCardBackgroundColor(Color.WHITE);
                    ((MaterialCardView) binding.itemPredictionScore2.getParent()).setCardBackgroundColor(Color.parseColor("#33F1F2F2"));
                    binding.itemPredictionScore1.setTextColor(GlobalBRBinding.getPrimaryColor());
                    binding.itemPredictionScore2.setTextColor(Color.WHITE);
                } else if (team2Score > team1Score) {
                    ((MaterialCardView) binding.itemPredictionScore1.getParent()).setCardBackgroundColor(Color.parseColor("#33F1F2F2"));
                    ((MaterialCardView) binding.itemPredictionScore2.getParent()).setCardBackgroundColor(Color.WHITE);
                    binding.itemPredictionScore1.setTextColor(Color.WHITE);
                    binding.itemPredictionScore2.setTextColor(GlobalBRBinding.getPrimaryColor());
                } else {
                    ((MaterialCardView) binding.itemPredictionScore1.getParent()).setCardBackgroundColor(Color.parseColor("#33F1F2F2"));
                    ((MaterialCardView) binding.itemPredictionScore2.getParent()).setCardBackgroundColor(Color.parseColor("#33F1F2F2"));
                    binding.itemPredictionScore1.setTextColor(Color.WHITE);
                    binding.itemPredictionScore2.setTextColor(Color.WHITE);
                }
            } else {
                // Not responded: upcoming events show the tap prompt. Otherwise predictions are
                // closed, so both sides show a dash on translucent cards.
                if (EventCenter.eventIsUpcoming(event)) {
                    binding.itemPredictionLabel.setText(getBaseScreen().getString(R.string.home_header_prediction));
                    binding.itemPredictionScore.setVisibility(View.GONE);
                    binding.itemPredictionTap.setVisibility(View.VISIBLE);
                } else {
                    binding.itemPredictionLabel.setText(getBaseScreen().getString(R.string.home_header_prediction_closed));
                    binding.itemPredictionScore.setVisibility(View.VISIBLE);
                    binding.itemPredictionTap.setVisibility(View.GONE);
                    binding.itemPredictionScore1.setText("-");
                    binding.itemPredictionScore2.setText("-");
                    ((MaterialCardView) binding.itemPredictionScore1.getParent()).setCardBackgroundColor(Color.parseColor("#33F1F2F2"));
                    ((MaterialCardView) binding.itemPredictionScore2.getParent()).setCardBackgroundColor(Color.parseColor("#33F1F2F2"));
                    binding.itemPredictionScore1.setTextColor(Color.WHITE);
                    binding.itemPredictionScore2.setTextColor(Color.WHITE);
                }
            }
            // The tap opens the prediction screen for this game, tagged with the prediction page
            // and the homepage source.
            binding.itemPrediction.setOnClickListener(new View.OnClickListener() {
                // One blocker per listener. When block() reports true, the tap returns without
                // opening anything.
                private final AppBlocker appBlocker = new AppBlocker();

                @Override
                public void onClick(View v) {
                    if (appBlocker.block()) {
                        return;
                    }
                    getBaseScreen().startActivity(GamePredictionScreen.getOpenScreen(game,
                            new AwsAnalyticsParams.Builder()
                                    .withPage(AwsAnalyticsPage.GAME_PREDICTION)
                                    .withSource(AwsAnalyticsSource.HOMEPAGE)
                                    .build()));
                }
            });
        } else {
            binding.itemPrediction.setVisibility(View.GONE);
        }
    }

    private void addLineup(final Event event, final Game game, final HomeHeaderGamesContentBinding binding) {
        // As with predictions, the type must match GameType.LINEUP, or else the lineup card is
        // hidden.
        if (event != null && game != null && game.getType().equals(GameType.LINEUP.getType())) {
            binding.itemLineup.setVisibility(View.VISIBLE);
            Lineup lineup = AppGson.getInstance().getGson().fromJson(String.valueOf(game.getDetails()), Lineup.class);
            // A missing lineup counts as unpaid, with zero players and no response.
            boolean paid = lineup != null && lineup.getPaid();
            // The lineup can be taken only while it is unpaid and the current time is before the
            // corrected end time. A null lineup passes 0 as the end time.
            boolean canBeTaken = !paid && System.currentTimeMillis() < AppDate.getCorrectDate(lineup != null ? lineup.getEndsAt() : 0);
            int maxPlayers = lineup != null ? lineup.getNumPlayers() : 0;
            int answersCount = 0;
            if (lineup != null && lineup.getResponse() != null && lineup.getResponse().getPlayers() != null) {
                answersCount = lineup.getResponse().getPlayers().size();
            }
            // An open lineup fills the format string with the answered and maximum counts, e.g. 3
            // and 11. A closed one shows the closed label instead.
            binding.itemLineupInfo.setText(canBeTaken ? String.format(Locale.getDefault(), getBaseScreen().getString(R.string.home_header_lineup), answersCount, maxPlayers) : getBaseScreen().getString(R.string.home_header_lineup_closed));
            // Player slots are drawn once the lineup is answered, paid or closed. An open,
            // unanswered lineup shows only the tap prompt.
            if (lineup != null && (lineup.getResponded() || paid || !canBeTaken)) {
                binding.itemLineupTap.setVisibility(View.GONE);
                binding.itemLineupContainer.setVisibility(View.VISIBLE);
                // Cleared first, so a rebind replaces the slots instead of adding to them.
                binding.itemLineupContainer.removeAllViews();
                List<Player> list = new ArrayList<>();
                if (lineup.getResponse() != null && lineup.getResponse().getPlayers() != null) {
                    list = lineup.getResponse().getPlayers();
                }
                // Pads with nulls up to maxPlayers, so empty places are drawn as placeholders. For
                // example, 3 answers out of 11 give 3 faces followed by empty entries.
                while (list.size() < maxPlayers) {
                    list.add(null);
                }
                // Counts the slots drawn. The break below stops at five.
                int playerIndex = 0;
                for (Player player : list) {
                    GameLineupPlayerBinding playerBinding = DataBindingUtil.inflate(getInflater(), R.layout.game_lineup_player, null, false);
                    playerBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
                    // When the user has responded but left spots open, the fifth slot is forced
                    // empty. For example, with 7 of 11 picked, slots one to four show faces and
                    // slot five shows an empty marker.
                    if (playerIndex == 4 && lineup.getResponded() && answersCount < maxPlayers) {
                        player = null;
                    }
                    // Add or remove
                    boolean isInAnswers = isInAnswers(lineup, player);
                    if (player != null) {
                        // Filled slot stroke: success colour when the lineup is paid and this
                        // player is among the answers, grey when paid but not among them,
                        // otherwise the secondary brand colour.
                        playerBinding.itemParent.setStrokeColor(paid && isInAnswers ? ColorUtils.getColor(R.color.success_700) : paid ? ColorUtils.getColor(R.color.neutral_300) : GlobalBRBinding.getSecondaryColor());
                        playerBinding.itemParent.setCardBackgroundColor(Color.WHITE);
                        // On a paid lineup, players missing from the answers are dimmed to half
                        // opacity.
                        playerBinding.itemMug.setAlpha(paid && !isInAnswers ? 0.5f : 1F);
                        playerBinding.itemAction.setVisibility(View.GONE);
                        PlayerPhotos photos = player.getPhotos();
                        // Missing photos give an empty URL, which is passed to AppImage.
                        String url = photos != null ? photos.getMug() : "";
                        AppImage.getInstance().image(url, playerBinding.itemMug, null, false);
                        playerBinding.itemMug.setVisibility(View.VISIBLE);
                    } else {
                        // Empty slot: primary background. While the lineup can be taken, the plus
                        // icon and stroke are tinted at 0.5 alpha. When closed, the restricted
                        // icon is tinted at 0.2.
                        playerBinding.itemParent.setCardBackgroundColor(GlobalBRBinding.getPrimaryColor());
                        playerBinding.itemParent.setStrokeColor(canBeTaken ? ColorUtils.setAlphaComponent(ColorUtils.getColor(R.color.neutral_50), 0.5F) : ColorUtils.setAlphaComponent(ColorUtils.getColor(R.color.neutral_50), 0.2F));
                        playerBinding.itemAction.setImageResource(canBeTaken ? R.drawable.line_up_plus : R.drawable.line_up_restricted);
                        playerBinding.itemAction.setVisibility(View.VISIBLE);
                        ColorStateList colorPlayerAction = canBeTaken ? ColorStateList.valueOf(ColorUtils.setAlphaComponent(ColorUtils.getColor(R.color.neutral_50), 0.5F)) : ColorStateList.valueOf(ColorUtils.setAlphaComponent(ColorUtils.getColor(R.color.neutral_50), 0.2F));
                        ImageViewCompat.setImageTintList(playerBinding.itemAction, colorPlayerAction);
                        playerBinding.itemMug.setVisibility(View.GONE);
                    }
                    // Each slot is 30dp wide and overlaps the previous one by 8dp through a
                    // negative start margin. The first slot has no margin.
                    LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ConvertUtils.dp2px(30), LinearLayoutCompat.LayoutParams.MATCH_PARENT);
                    params.setMarginStart(playerIndex == 0 ? 0 : ConvertUtils.dp2px(-8));
                    binding.itemLineupContainer.addView(playerBinding.getRoot(), params);
                    playerIndex++;
                    // Stops after five slots, however large maxPlayers is.
                    if (playerIndex >= 5) {
                        break;
                    }
                }
            } else {
                binding.itemLineupContainer.setVisibility(View.GONE);
                binding.itemLineupTap.setVisibility(View.VISIBLE);
            }
            // Taps open the lineup screen with the lineup page and homepage source, filtered
            // through a per-listener blocker like the prediction card.
            binding.itemLineup.setOnClickListener(new View.OnClickListener() {
                private final AppBlocker appBlocker = new AppBlocker();

                @Override
                public void onClick(View v) {
                    if (appBlocker.block()) {
                        return;
                    }
                    getBaseScreen().startActivity(GameLineupScreen.getOpenScreen(game,
                            new AwsAnalyticsParams.Builder()
                                    .withPage(AwsAnalyticsPage.GAME_LINEUP)
                                    .withSource(AwsAnalyticsSource.HOMEPAGE)
                                    .build()));
                }
            });
        } else {
            binding.itemLineup.setVisibility(View.GONE);
        }
    }

    private boolean isInAnswers(final Lineup lineup, final Player player) {
        // A missing lineup or answer list is treated as empty.
        List<Player> answers = lineup != null && lineup.getAnswers() != null ? lineup.getAnswers() : new ArrayList<>();
        // A null player or one with an empty id never matches, so placeholders are never counted
        // as answers.
        if (player == null || TextUtils.isEmpty(player.getId())) return false;
        for (Player a : answers) {
            // Matches by id string, not by object identity.
            if (a != null && player.getId().equals(a.getId())) {
                return true;
            }
        }
        return false;
    }

    protected void addMoreInfo(final Event event, List<Game> games, final HomeHeaderMoreContentBinding binding) {
        // Game events show this only when the event center is on and there is nothing in the games
        // row: games disabled, or a null or empty list. Non-game events need only the event
        // center.
        boolean show = event != null && (event.getGame() ? (GlobalOrganization.getInstance().isEventCenterEnabled() && (!GlobalOrganization.getInstance().isGamesEnable() || games == null || games.isEmpty())) : GlobalOrganization.getInstance().isEventCenterEnabled());
        if (event != null && show) {
            binding.getRoot().setVisibility(View.VISIBLE);
            // The whole block is clickable and opens the event center for this event, with the
            // homepage source.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventCenterScreen.openScreen(event, new AwsAnalyticsParams.Builder()
                            .withPage(AwsAnalyticsPage.EVENT_CENTER)
                            .withSource(AwsAnalyticsSource.HOMEPAGE)
                            .build());
                }
            });
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    protected void addUpComingCountDownInfo(final Event event, final HomeHeaderTimerContentBinding binding) {
        // Cancels any previous countdown, even if this call then hides the block.
        stopCountDownTimer(upComingTimeWatcherInfo);
        // The countdown is only shown when neither games nor the event center are available for the event
        boolean show = event != null && !(event.getGame() ? (GlobalOrganization.getInstance().isGamesEnable() || GlobalOrganization.getInstance().isEventCenterEnabled()) : GlobalOrganization.getInstance().isEventCenterEnabled());
        if (event != null && show) {
            // The start time goes through getCorrectDate before it is compared with the device
            // clock. If the start is not in the future, the block is hidden and no timer starts.
            long startsAt = AppDate.getCorrectDate(event.getStartsAt());
            long now = System.currentTimeMillis();
            long diff = startsAt - now;
            if (now < startsAt) {
                binding.getRoot().setVisibility(View.VISIBLE);
                // Counts down the remaining time, ticking once per second.
                upComingTimeWatcherInfo = new CountDownTimer(diff, TimeUnit.SECONDS.toMillis(1)) {
                    @Override
                    public void onTick(long millis) {
                        // Splits the remaining milliseconds into whole days, hours, minutes and
                        // seconds, subtracting each unit before the next. For example, 90,061,000
                        // ms gives 1 day, 1 hour, 1 minute and 1 second.
                        long days = TimeUnit.MILLISECONDS.toDays(millis);
                        long dayCorrection = TimeUnit.DAYS.toMillis(days);
                        millis -= dayCorrection;
                        long hours = TimeUnit.MILLISECONDS.toHours(millis);
                        long hourCorrection = TimeUnit.HOURS.toMillis(hours);
                        millis -= hourCorrection;
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
                        long minuteCorrection = TimeUnit.MINUTES.toMillis(minutes);
                        millis -= minuteCorrection;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
                        // Larger units drop off once they reach zero. With days left, all four
                        // show. Then days hide, then hours, then minutes, until only seconds
                        // remain.
                        if (days > 0) {
                            // Each part uses a plural resource so the unit word matches the count,
                            // and is styled by spannableStringBuilder in white.
                            binding.itemDays.setText(AppUtils.spannableStringBuilder(getBaseScreen().getResources().getQuantityString(R.plurals.general_days, (int) days, (int) days), ' ', 0.7f, Color.WHITE));
                            binding.itemHours.setText(AppUtils.spannableStringBuilder(getBaseScreen().getResources().getQuantityString(R.plurals.general_hours, (int) hours, (int) hours), ' ', 0.7f, Color.WHITE));
                            binding.itemMinutes.setText(AppUtils.spannableStringBuilder(getBaseScreen().getResources().getQuantityString(R.plurals.general_minutes, (int) minutes, (int) minutes), ' ', 0.7f, Color.WHITE));
                            binding.itemSeconds.setText(AppUtils.spannableStringBuilder(getBaseScreen().getResources().getQuantityString(R.plurals.general_seconds, (int) seconds, (int) seconds), ' ', 0.7f, Color.WHITE));
                            binding.itemDays.setVisibility(View.VISIBLE);
                            binding.itemHours.setVisibility(View.VISIBLE);
                            binding.itemMinutes.setVisibility(View.VISIBLE);
                            binding.itemSeconds.setVisibility(View.VISIBLE);
                        } else if (hours > 0) {
                            binding.itemHours.setText(AppUtils.spannableStringBuilder(getBaseScreen().getResources().getQuantityString(R.plurals.general_hours, (int) hours, (int) hours), ' ', 0.7f, Color.WHITE));
                            binding.itemMinutes.setText(AppUtils.spannableStringBuilder(getBaseScreen().getResources().getQuantityString(R.plurals.general_minutes, (int) minutes, (int) minutes), ' ', 0.7f, Color.WHITE));
                            binding.itemSeconds.setText(AppUtils.spannableStringBuilder(getBaseScreen().getResources().getQuantityString(R.plurals.general_seconds, (int) seconds, (int) seconds), ' ', 0.7f, Color.WHITE));
                            binding.itemDays.setVisibility(View.GONE);
                            binding.itemHours.setVisibility(View.VISIBLE);
                            binding.itemMinutes.setVisibility(View.VISIBLE);
                            binding.itemSeconds.setVisibility(View.VISIBLE);
                        } else if (minutes > 0) {
                            binding.itemMinutes.setText(AppUtils.spannableStringBuilder(getBaseScreen().getResources().getQuantityString(R.plurals.general_minutes, (int) minutes, (int) minutes), ' ', 0.7f, Color.WHITE));
                            binding.itemSeconds.setText(AppUtils.spannableStringBuilder(getBaseScreen().getResources().getQuantityString(R.plurals.general_seconds, (int) seconds, (int) seconds), ' ', 0.7f, Color.WHITE));
                            binding.itemDays.setVisibility(View.GONE);
                            binding.itemHours.setVisibility(View.GONE);
                            binding.itemMinutes.setVisibility(View.VISIBLE);
                            binding.itemSeconds.setVisibility(View.VISIBLE);
                        } else {
                            binding.itemSeconds.setText(AppUtils.spannableStringBuilder(getBaseScreen().getResources().getQuantityString(R.plurals.general_seconds, (int) seconds, (int) seconds), ' ', 0.7f, Color.WHITE));
                            binding.itemDays.setVisibility(View.GONE);
                            binding.itemHours.setVisibility(View.GONE);
                            binding.itemMinutes.setVisibility(View.GONE);
                            binding.itemSeconds.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the whole header is refreshed through the
                        // subclass hook.
                        onUpdate(event);
                    }
                }.start();
            } else {
                binding.getRoot().setVisibility(View.GONE);
            }
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    // ACTIONS

    protected void addActions(final Event event, HomeHeaderActionsContentBinding binding) {
        // The binding must be non-null. Each action below is configured from the event and the
        // organization flags.
        if (event == null) return;
        // The camera action exists only when pictures are enabled for the organization. Whether it
        // is available for this event comes from EventCenter.
        if (GlobalOrganization.getInstance().isPictureEnabled()) {
            boolean picture = EventCenter.isPictureActionAvailable(event);
            binding.itemActionCamera.setEnabled(picture);
            // A taken photo is always shown in the success colour, available or not. Otherwise the
            // action is primary when available and grey when not. The icon tint below follows the
            // same rule.
            binding.itemActionCamera.setStrokeColor(picture ? (event.getTookPhoto() ? ColorUtils.getColor(R.color.success_700) : GlobalBRBinding.getPrimaryColor()) : (event.getTookPhoto() ? ColorUtils.getColor(R.color.success_700) : ColorUtils.getColor(R.color.neutral_300)));
            ImageViewCompat.setImageTintList(binding.itemActionCameraIcon, picture ? ColorStateList.valueOf(event.getTookPhoto() ? ColorUtils.getColor(R.color.success_700) : GlobalBRBinding.getPrimaryColor()) : ColorStateList.valueOf(event.getTookPhoto() ? ColorUtils.getColor(R.color.success_700) : ColorUtils.getColor(R.color.neutral_300)));
            binding.itemActionCameraPoints.setCardBackgroundColor(event.getTookPhoto() ? ColorUtils.getColor(R.color.success_700) : picture ? GlobalBRBinding.getPrimaryColor() : ColorUtils.getColor(R.color.neutral_300));
            // The points label gains a plus sign after the photo is taken. The badge is visible
            // when a photo was taken or the action is available.
            binding.itemActionCameraPointsLabel.setText(event.getTookPhoto() ? "+5" : "5");
            binding.itemActionCameraPoints.setVisibility(event.getTookPhoto() || picture ? View.VISIBLE : View.GONE);
            binding.itemActionCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Photo taking is handed to AppCamera together with the event and camera
                    // analytics parameters.
                    AppCamera.getInstance().onTakePhoto(event, new AwsAnalyticsParams.Builder()
                            .withPage(AwsAnalyticsPage.CAMERA)
                            .withSource(AwsAnalyticsSource.HOMEPAGE)
                            .build());
                }
            });
            binding.itemActionCameraParent.setVisibility(View.VISIBLE);
        } else {
            binding.itemActionCameraParent.setVisibility(View.GONE);
        }
        if (GlobalOrganization.getInstance().isLocationEnabled()) {
            boolean location = EventCenter.isLocationActionAvailable(event);
            // Enabled only before check-in and while location check-in is available. The colours
            // follow the camera pattern, with checked-in in place of photo-taken.
            binding.itemActionLocation.setEnabled(!event.getCheckedIn() && location);
            binding.itemActionLocation.setStrokeColor(location ? (event.getCheckedIn() ? ColorUtils.getColor(R.color.success_700) : GlobalBRBinding.getPrimaryColor()) : (event.getCheckedIn() ? ColorUtils.getColor(R.color.success_700) : ColorUtils.getColor(R.color.neutral_300)));
            ImageViewCompat.setImageTintList(binding.itemActionLocationIcon, location ? ColorStateList.valueOf(event.getCheckedIn() ? ColorUtils.getColor(R.color.success_700) : GlobalBRBinding.getPrimaryColor()) : ColorStateList.valueOf(event.getCheckedIn() ? ColorUtils.getColor(R.color.success_700) : ColorUtils.getColor(R.color.neutral_300)));
            binding.itemActionLocationPoints.setCardBackgroundColor(event.getCheckedIn() ? ColorUtils.getColor(R.color.success_700) : location ? GlobalBRBinding.getPrimaryColor() : ColorUtils.getColor(R.color.neutral_300));
            // Same plus-sign rule as the camera points, based on the checked-in flag.
            binding.itemActionLocationPointsLabel.setText(event.getCheckedIn() ? "+15" : "15");
            binding.itemActionLocationPoints.setVisibility(event.getCheckedIn() || location ? View.VISIBLE : View.GONE);
            binding.itemActionLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time: an event that is already checked in, or a user
                    // check that fails, does nothing.
                    if (!event.getCheckedIn() && GlobalUser.getInstance().isLogged(true)) {
                        addOnCheckInProcess(event);
                    }
                }
            });
            binding.itemActionLocationParent.setVisibility(View.VISIBLE);
        } else {
            binding.itemActionLocationParent.setVisibility(View.GONE);
        }
        // Visibility and the enabled state both follow EventCenter's ticket availability for this
        // event.
        boolean ticket = EventCenter.isTicketsActionAvailable(event);
        binding.itemActionTickets.setVisibility(ticket ? View.VISIBLE : View.GONE);
        binding.itemActionTickets.setEnabled(ticket);
        binding.itemActionTickets.setStrokeColor(ticket ? GlobalBRBinding.getPrimaryColor() : ColorUtils.getColor(R.color.neutral_300));
        ImageViewCompat.setImageTintList(binding.itemActionTicketsIcon, ticket ? ColorStateList.valueOf(GlobalBRBinding.getPrimaryColor()) : ColorStateList.valueOf(ColorUtils.getColor(R.color.neutral_300)));
        binding.itemActionTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ticket link is resolved at tap time through AppTranslate, using the event's
                // links, and opened in a custom tab.
                String ticketUrl = AppTranslate.getInstance().getTranslatedValue(event.getLinks().getTicketUrlTranslations(), event.getLinks().getTicketUrl());
                CustomTabs.getInstance().openCustomTab(ticketUrl);
            }
        });
        // In-app tickets depend only on the organization, not on the event.
        boolean mTickets = GlobalOrganization.getInstance().isTicketingAvailable();
        binding.itemActionMTickets.setVisibility(mTickets ? View.VISIBLE : View.GONE);
        binding.itemActionMTickets.setEnabled(mTickets);
        binding.itemActionMTickets.setStrokeColor(mTickets ? GlobalBRBinding.getPrimaryColor() : ColorUtils.getColor(R.color.neutral_300));
        ImageViewCompat.setImageTintList(binding.itemActionMTicketsIcon, mTickets ? ColorStateList.valueOf(GlobalBRBinding.getPrimaryColor()) : ColorStateList.valueOf(ColorUtils.getColor(R.color.neutral_300)));
        binding.itemActionMTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the tickets fragment in a general screen, but only when the login check
                // passes.
                if (GlobalUser.getInstance().isLogged(true)) {
                    GeneralScreen.openScreen(TicketsFragment.newInstance(new AwsAnalyticsParams.Builder()
                            .withPage(AwsAnalyticsPage.TICKETS)
                            .build()));
                }
            }
        });
        // The next arrow follows the event-center flag and takes the organization's primary colour
        // for both background and stroke.
        binding.itemActionNext.setVisibility(GlobalOrganization.getInstance().isEventCenterEnabled() ? View.VISIBLE : View.GONE);
        GlobalBRBinding.BR_primaryColorAsCardViewBg(binding.itemActionNext, GlobalOrganization.getInstance().getAWSOrganization());
        GlobalBRBinding.BR_primaryColorAsCardViewStroke(binding.itemActionNext, GlobalOrganization.getInstance().getAWSOrganization());
    }

    private void addOnCheckInProcess(final Event event) {
        if (event == null) return;
        // EventCheckInCenter reports through callbacks. onStart shows the progress dialog, onDone
        // hides it, and onSuccess or onFailure set the checked-in flag.
        new EventCheckInCenter(getBaseScreen()).execute(event, new EventCheckInCenter.OnCheckInListener() {
            @Override
            public void onStart() {
                getBaseScreen().onShowProgressDialog(getBaseScreen().getString(R.string.general_load_check_in));
            }

            @Override
            public void onDone() {
                getBaseScreen().onHideProgressDialog();
            }

            @Override
            public void onSuccess() {
                // Confirms the check-in in a dialog. The OK handler is empty, and the other button
                // shares the check-in for this event.
                AppDialogs.getInstance().info(getBaseScreen().getString(R.string.event_location_check_in_success))
                        .withPositiveButtonListener(getBaseScreen().getString(R.string.button_ok), new AppDialogs.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                            }
                        }).withNegativeButtonListener(getBaseScreen().getString(R.string.share_event_location_title), new AppDialogs.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        AppShare.shareCheckIn(getBaseScreen(), event);
                    }
                }).show();
                // Marks the event checked in and re-renders the header, which turns the location
                // action to the success colour and disables it.
                event.setCheckedIn(true);
                onUpdate(event);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The error is passed to the error manager, and the flag is set back to false.
                AppErrorManager.getInstance().errorManager(throwable);
                event.setCheckedIn(false);
            }
        });
    }

    // UTILS

    protected void addUpdateSchedule(final Event event) {
        // The previous executor is shut down before a new one is made, so refreshes from an
        // earlier binding stop.
        if (schedule != null) {
            schedule.shutdown();
            schedule = null;
        }
        // A null event, or one that is neither upcoming nor ongoing, gets no ticker. schedule then
        // stays null.
        if (event == null || (!EventCenter.eventIsUpcoming(event) && !EventCenter.eventIsOngoing(event))) {
            return;
        }
        schedule = Executors.newSingleThreadScheduledExecutor();
        // Fires first after one minute and then every minute. Each run posts onUpdate to the main
        // thread, because the executor's own thread must not touch views.
        schedule.scheduleAtFixedRate(new Runnable() {
            final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onUpdate(event);
                    }
                });
            }
        }, 1, 1, TimeUnit.MINUTES);
    }

    protected void stopCountDownTimer(final CountDownTimer countDownTimer) {
        // Accepts null, so it can be called before any timer exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // CALENDAR

    protected void addSets(final Event event, LinearLayoutCompat setsContainer) {
        if (event == null || setsContainer == null) return;
        // Set scores appear only for ongoing volleyball or tennis events.
        EventType eventType = EventType.getType(event);
        if (EventCenter.eventIsOngoing(event) && (eventType == EventType.VOLLEY || eventType == EventType.TENNIS)) {
            GameInfo gameInfo = event.getGameInfo();
            // Both teams need non-empty set lists. The loop walks team 1's sets and reads team 2's
            // set at the same index, so team 2 must have at least as many sets.
            if (gameInfo != null && gameInfo.getTeam1() != null && gameInfo.getTeam2() != null && gameInfo.getTeam1().getSets() != null && gameInfo.getTeam2().getSets() != null && !gameInfo.getTeam1().getSets().isEmpty() && !gameInfo.getTeam2().getSets().isEmpty()) {
                Team team1 = gameInfo.getTeam1();
                Team team2 = gameInfo.getTeam2();
                // Old set views are removed only when new data is about to be drawn.
                setsContainer.removeAllViews();
                for (int i = 0; i < team1.getSets().size(); i++) {
                    View setContainer = getInflater().inflate(R.layout.calendar_set_content, setsContainer, false);
                    MaterialTextView team1set = setContainer.findViewById(R.id.team_1_set_value);
                    MaterialTextView team2set = setContainer.findViewById(R.id.team_2_set_value);
                    TeamSet team1SetObj = team1.getSets().get(i);
                    TeamSet team2SetObj = team2.getSets().get(i);
                    team1set.setText(String.valueOf(team1SetObj.getPoints()));
                    team2set.setText(String.valueOf(team2SetObj.getPoints()));
                    // The boxed points are compared with intValue, so equality checks the numbers
                    // and not object identity. Equal points show both sides normal at 0.6 alpha.
                    // Otherwise the higher side is bold and fully opaque, e.g. 25-20 bolds team 1.
                    if (team1SetObj.getPoints().intValue() == team2SetObj.getPoints().intValue()) {
                        team1set.setTypeface(team1set.getTypeface(), Typeface.NORMAL);
                        team1set.setAlpha(0.6f);
                        team1set.setTextColor(Color.WHITE);
                        team2set.setTypeface(team2set.getTypeface(), Typeface.NORMAL);
                        team2set.setAlpha(0.6f);
                        team2set.setTextColor(Color.WHITE);
                    } else if (team1SetObj.getPoints() > team2SetObj.getPoints()) {
                        team1set.setTypeface(team1set.getTypeface(), Typeface.BOLD);
                        team1set.setAlpha(1f);
                        team1set.setTextColor(Color.WHITE);
                        team2set.setTypeface(team2set.getTypeface(), Typeface.NORMAL);
                        team2set.setAlpha(0.6f);
                        team2set.setTextColor(Color.WHITE);
                    } else if (team1SetObj.getPoints() < team2SetObj.getPoints()) {
                        team1set.setTypeface(team1set.getTypeface(), Typeface.NORMAL);
                        team1set.setAlpha(0.6f);
                        team1set.setTextColor(Color.WHITE);
                        team2set.setTypeface(team2set.getTypeface(), Typeface.BOLD);
                        team2set.setAlpha(1f);
                        team2set.setTextColor(Color.WHITE);
                    }
                    // In an ongoing event, the last set overrides the styling above: both sides
                    // are bold at 0.6 alpha, whoever leads.
                    if (i == team1.getSets().size() - 1 && EventCenter.eventIsOngoing(event)) {
                        team1set.setTypeface(team1set.getTypeface(), Typeface.BOLD);
                        team1set.setAlpha(0.6f);
                        team1set.setTextColor(Color.WHITE);
                        team2set.setTypeface(team2set.getTypeface(), Typeface.BOLD);
                        team2set.setAlpha(0.6f);
                        team2set.setTextColor(Color.WHITE);
                    }
                    setsContainer.addView(setContainer);
                }
            }
            // Visible unless cancelled or postponed. If the set data is missing, the container
            // keeps its previous children.
            setsContainer.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.GONE : View.VISIBLE);
        } else {
            // Outside ongoing volleyball and tennis, the container is only emptied, and its
            // visibility is left as it was.
            setsContainer.removeAllViews();
        }
    }

    // UPDATE VIEW

    protected abstract void onUpdate(final Event event);

}
