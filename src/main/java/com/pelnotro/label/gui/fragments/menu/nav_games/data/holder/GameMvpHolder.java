/*
 * Draws one game row for a vote-for-the-best-player game and keeps it current through a realtime
 * listener from FSGameListener. bind registers the listener, and each of its callbacks sends a
 * Game to addData, which redraws the whole row. addData parses the game's details JSON into an MVP
 * and sorts its answers by vote count, most first. The top answer fills the main area, the rest
 * fill a horizontal snapping list, and the user's own answer gets a separate block. Type, status,
 * points, sponsor, restricted content and action are filled by helpers from GameBaseHolder.
 */
package com.pelnotro.label.gui.fragments.menu.nav_games.data.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.MVP;
import com.telranor.sdk.model.MVPAnswer;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GameMvpItemBinding;
import com.pelnotro.label.databinding.GameMvpPlayerItemBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.adapter.GameMvpAnswersAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.adapter.GamesAdapter;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSGameListener;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for MVP-type game rows; the listener handle lives in the item view's tag between binds.
 */
public class GameMvpHolder extends GameBaseHolder<GameMvpItemBinding, GamesAdapter> {

    // ------------------ C O N S T R U C T O R ------------------ //
    public GameMvpHolder(@NonNull GameMvpItemBinding binding,
                         @NonNull GamesAdapter adapter) {
        super(binding, adapter);
    }


    // ------------------ O V E R R I D E ------------------ //

    @Override
    public void onGameUpdated(Game game) {
        // A null game is ignored, so the adapter only ever receives real updates.
        if (game != null) {
            getAdapter().onGameUpdated(game);
        }
    }

    // ------------------ P U B L I C ------------------ //
    public void bind(final Game game,
                     OnItemClickListener<Game> callback) {
        // Nothing is drawn here directly; the first drawing comes from the listener's onStart
        // callback inside addListener.
        addListener(game);
    }


    // ------------------ P R I V A T E ------------------ //
    private void addListener(Game game) {
        if (game != null) {
            // The listener handle is kept as the item view's tag. A change redraws from the game
            // received; start and failure redraw from the game captured here, so the row is still
            // drawn when the listener fails.
            getItemView().setTag(FSGameListener.getInstance().getRealtimeListener(game, new FSCallback<Game>() {
                @Override
                public void onStart() {
                    addData(game);
                }

                @Override
                public void onChanged(Game item) {
                    addData(item != null ? item : game);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    addData(game);
                }
            }));
        }
    }

    /**
     * The sorted list is built once and shared by getMvpAnswer and addMvpAnswers, since both treat
     * index 0 as the leading answer. Every step runs on every callback, so each helper must set
     * every view state it touches.
     */
    private void addData(Game game) {
        if (game != null) {
            // Gson parser
            Gson gson = AppGson.getInstance().getGson();
            // String.valueOf turns the details into JSON text; null details become "null", which
            // Gson parses to a null MVP, and each helper below handles that.
            MVP details = gson.fromJson(String.valueOf(game.getDetails()) , MVP.class);
            // Get sorted answers
            List<MVPAnswer> list = getMvpSortedAnswers(details);
            // Get first answer
            MVPAnswer answer = getMvpAnswer(list);
            // Add type
            this.addType(details, getBinding().itemType);
            // Add status label
            this.addStatus(details, getBinding().itemStatus.itemStatus);
            // Add points status
            this.addPointsStatus(details, getBinding().itemPointsStatus.itemPointsStatus);
            // Add mvp title
            this.addMvpTitle(details, getBinding());
            // Add mvp data
            this.addMvpData(answer, getBinding());
            // Add mvp answers
            this.addMvpAnswers(details, list, getBinding().itemAnswers);
            // Add sponsor
            this.addSponsor(game, getBinding().itemPartner);
            // Add restrictedContent
            this.addRestrictedContent(game, getBinding().generalRestrictedContent.restrictedContent);
            // Add mvp answer
            this.addMvpAnswered(details, getBinding().itemVoted);
            // Add action status label
            this.addActionStatus(game, getBinding().itemAction);
            // Add launch game label and click
            this.addLaunchGame(game, getBinding().itemAction);
        }
    }

    /**
     * Title stays empty when details is null, which hides the view; visibility is judged on the
     * raw text, before AppEncode.decode.
     */
    private void addMvpTitle(MVP details, GameMvpItemBinding binding) {
        // Set question
        String title = "";
        if (details != null) {
            title = AppTranslate.getInstance().getTranslatedValue(details.getQuestionTextTranslations(), details.getQuestionText());
        }
        binding.itemMvpTitle.setText(AppEncode.decode(title));
        // Hide question
        binding.itemMvpTitle.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
    }

    /**
     * The answer here is either null or has at least one vote, because getMvpAnswer filters that.
     * With 12 votes, images, name, "12" and the plural label for 12 show; with null, the landscape
     * parent and mug are hidden, the no-votes text shows, and votes read "-" with the plural for
     * 0.
     */
    private void addMvpData(MVPAnswer answer, GameMvpItemBinding binding) {
        // Manage stadium landscape
        if (answer != null && answer.getCount() > 0) {
            // No image placeholder needed
            AppImage.getInstance().image(answer.getLandscape(), binding.itemMvpLand, null, false);
            ((View) binding.itemMvpLand.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) binding.itemMvpLand.getParent()).setVisibility(View.GONE);
        }
        // Show mug face
        if (answer != null && answer.getCount() > 0) {
            // Set image border
            binding.itemMvpImageParent.setStrokeColor(GlobalBRBinding.getPrimaryColor());
            // A 1dp primary-colour border frames the mug when it is shown.
            binding.itemMvpImageParent.setStrokeWidth(ConvertUtils.dp2px(1));
            // No image placeholder needed
            AppImage.getInstance().image(answer.getMug(), binding.itemMvpImage, null, false);
            binding.itemMvpImage.setVisibility(View.VISIBLE);
        } else {
            binding.itemMvpImage.setVisibility(View.GONE);
            // The else branch also sets the stroke, to width 0, so a recycled row does not keep a
            // border from a previous game.
            binding.itemMvpImageParent.setStrokeColor(GlobalBRBinding.getPrimaryColor());
            binding.itemMvpImageParent.setStrokeWidth(ConvertUtils.dp2px(0));
        }

        // Set name
        if (answer != null && answer.getCount() > 0) {
            // Null names become empty strings so the replaceAll calls below cannot fail.
            String lastName = (answer.getLastName() != null) ? answer.getLastName() : "";
            String firstName = (answer.getFirstName() != null) ? answer.getFirstName() : "";
            // Shown as "last first"; the regex strips a leading number and hyphen, so "10- Smith"
            // becomes "Smith".
            binding.itemMvpName.setText(MessageFormat.format("{0} {1}",
                    // Remove number pattern from names
                    lastName.replaceAll("^[0-9]+- *", ""),
                    firstName.replaceAll("^[0-9]+- *", "")));
        } else {
            binding.itemMvpName.setText(getBaseScreen().getString(R.string.game_mvp_no_votes));
        }

        // Set votes
        int votes = (answer != null) ? answer.getCount() : 0;
        // Zero votes shows "-" rather than "0".
        getBinding().itemMvpVotes.setText(votes > 0 ? String.valueOf(votes) : "-");
        // Set votes
        getBinding().itemMvpVotesLabel.setText(getBaseScreen().getResources().getQuantityString(R.plurals.game_mvp_votes, votes, votes));
    }

    /**
     * The head is dropped because addMvpData already shows it: counts [7, 4, 2] put [4, 2] in this
     * list. The head is dropped even when it was not shown, such as a null-count answer sorted
     * first.
     */
    private void addMvpAnswers(MVP details, List<MVPAnswer> list, RecyclerView answers) {
        // Create new list to not subtract items from origin list
        List<MVPAnswer> mutable = new ArrayList<>(!list.isEmpty() ? list.subList(1, list.size()) : list);

        // Set adapter
        if (answers.getAdapter() == null) {
            // Layout manager and snap helper are set only when no adapter exists yet, so redraws
            // reuse them; attaching a second LinearSnapHelper to the same RecyclerView throws
            // IllegalStateException.
            answers.setLayoutManager(new LinearLayoutManager(getBaseScreen(), LinearLayoutManager.HORIZONTAL, false));
            new LinearSnapHelper().attachToRecyclerView(answers);
            GameMvpAnswersAdapter adapter = new GameMvpAnswersAdapter(details, mutable, new OnItemClickListener<MVPAnswer>() {
                @Override
                public void onItemClick(MVPAnswer item) {
                    // On click on player
                }
            });
            // Later redraws go through onUpdate on this same adapter instead of replacing it.
            answers.setAdapter(adapter);
        } else {
            ((GameMvpAnswersAdapter) answers.getAdapter()).onUpdate(details, mutable);
        }
    }

    /**
     * The block shows only when the MVP reports a response and one answer carries the responded
     * flag; every other case hides it.
     */
    private void addMvpAnswered(MVP mvp, GameMvpPlayerItemBinding binding) {
        if (mvp != null) {
            if (mvp.isResponded()) {
                MVPAnswer answer = null;

                // The first answer flagged as responded is taken; any later ones are ignored.
                for (MVPAnswer ans : mvp.getAnswers()) {
                    if (ans.getResponded()) {
                        answer = ans;
                        break;
                    }
                }

                if (answer != null) {
                    // Set image
                    AppImage.getInstance().image(answer.getMug(), binding.itemImage, null, false);
                    // The image container is fixed at a 32dp square with a 1dp primary-colour
                    // border.
                    binding.itemParentImage.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                            ConvertUtils.dp2px(32), ConvertUtils.dp2px(32)));
                    binding.itemParentImage.setStrokeColor(GlobalBRBinding.getPrimaryColor());
                    binding.itemParentImage.setStrokeWidth(ConvertUtils.dp2px(1));
                    // Set name
                    String lastName = (answer.getLastName() != null) ? answer.getLastName() : "";
                    binding.itemName.setText(lastName.replaceAll("^[0-9]+- *", ""));
                    // The text appearance is applied before the colour, because setTextAppearance
                    // also sets a text colour and would override an earlier setTextColor call.
                    binding.itemName.setTextAppearance(getBaseScreen(), R.style.Highlight_Bold);
                    binding.itemName.setTextColor(ColorUtils.getColor(R.color.neutral_700));
                    // Set votes
                    binding.itemVotes.setText(answer.getResponded() && answer.getCount() == 1 ? getBaseScreen().getString(R.string.game_mvp_only_your_answer) :
                            answer.getResponded() ? getBaseScreen().getResources().getQuantityString(R.plurals.game_mvp_your_answer, answer.getCount() - 1, answer.getCount() - 1) :
                                    getBaseScreen().getResources().getQuantityString(R.plurals.game_mvp_votes, answer.getCount(), answer.getCount()));
                    // The vote text set just above depends on the count: a count of 1 gives the
                    // only-your-answer string, and a count of 5 gives the your-answer plural for
                    // 4, the voters besides the user.
                    binding.itemVotes.setTextAppearance(getBaseScreen(), R.style.Mini_Highlight_Medium);
                    binding.itemVotes.setTextColor(ColorUtils.getColor(R.color.neutral_500));
                    // Hide votes label
                    binding.itemVotesLabel.setVisibility(View.GONE);
                    // Hide division
                    binding.itemDivider.itemDivider.setVisibility(View.GONE);
                }

                // Show/hide item
                binding.getRoot().setVisibility(answer != null ? View.VISIBLE : View.GONE);
            } else {
                // Hide item
                binding.getRoot().setVisibility(View.GONE);
            }
        } else {
            // Hide item
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Never returns null: missing details or answers give an empty list. The sort reorders the
     * list object taken from getAnswers, and that same object is returned.
     */
    @NonNull
    private List<MVPAnswer> getMvpSortedAnswers(MVP details) {
        // Get answers
        List<MVPAnswer> list = (details != null && details.getAnswers() != null) ? details.getAnswers() : new ArrayList<>();

        // Sort by descending count, answers without count first
        Collections.sort(list, (o1, o2) -> {
            // Null counts sort ahead of all counted answers, and two nulls compare equal: counts
            // [3, null, 8] become [null, 8, 3].
            if (o1.getCount() == null) {
                return o2.getCount() == null ? 0 : -1;
            }

            if (o2.getCount() == null) {
                return 1;
            }

            // A positive result when o2 has more votes puts o2 first, giving descending order.
            return o2.getCount() - o1.getCount();
        });
        return list;
    }

    /**
     * Returns the head only when it has a non-null count above zero. A null-count or zero-vote
     * head returns null, which makes addMvpData show the no-votes state.
     */
    private MVPAnswer getMvpAnswer(List<MVPAnswer> list) {
        // Get first answer thanks to array sorted descending order
        MVPAnswer answer = list != null && !list.isEmpty() && list.get(0).getCount() != null && list.get(0).getCount() > 0 ?
                list.get(0) :
                null;
        return answer;
    }

}
