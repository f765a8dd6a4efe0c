package com.pelnotro.label.gui.fragments.menu.nav_games.data.holder;

import androidx.annotation.NonNull;

import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.Poll;
import com.pelnotro.label.databinding.GamePollItemBinding;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.adapter.GamesAdapter;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSGameListener;
import com.pelnotro.label.utils.gson.AppGson;
import com.google.gson.Gson;

/**
 * Row for a poll game, drawn from game.getDetails() parsed as Poll.
 */
public class GamePollHolder extends GameBaseHolder<GamePollItemBinding, GamesAdapter> {

    // ------------------ C O N S T R U C T O R ------------------ //
    public GamePollHolder(@NonNull GamePollItemBinding binding,
                          @NonNull GamesAdapter adapter) {
        super(binding, adapter);
    }


    // ------------------ O V E R R I D E ------------------ //

    @Override
    public void onGameUpdated(Game game) {
        // A null game is ignored, so the adapter is never told about it.
        if (game != null) {
            getAdapter().onGameUpdated(game);
        }
    }

    // ------------------ P U B L I C ------------------ //
    public void bind(final Game game,
                     OnItemClickListener<Game> callback) {
        // Binding only registers the realtime listener. The row is drawn from its callbacks.
        addListener(game);
    }


    // ------------------ P R I V A T E ------------------ //
    private void addListener(Game game) {
        if (game != null) {
            // The listener handle is kept as the item view's tag. A change redraws from the game
            // received; start and failure redraw from the game captured here, so the row is drawn
            // even when the listener fails.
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

    private void addData(Game game) {
        if (game != null) {
            // Gson parser
            Gson gson = AppGson.getInstance().getGson();
            // Null details become the string "null", which Gson parses to a null Poll. The add*
            // steps below receive that null.
            Poll details = gson.fromJson(String.valueOf(game.getDetails()) , Poll.class);
            // Add type
            this.addType(details, getBinding().itemType);
            // Add status label
            this.addStatus(details, getBinding().itemStatus.itemStatus);
            // Add question title
            this.addTitle(details, getBinding().itemTitle);
            // Add participants count
            this.addParticipantsCount(details, getBinding().itemParticipantsCount);
            // Add up points
            this.addUpPoints(details, getBinding().itemUpPoints);
            // Add points status
            this.addPointsStatus(details, getBinding().itemPointsStatus.itemPointsStatus);
            // Add sponsor
            this.addSponsor(game, getBinding().itemPartner);
            // Add info
            this.addInfo(details, getBinding().itemInfo);
            // Add restrictedContent
            this.addRestrictedContent(game, getBinding().generalRestrictedContent.restrictedContent);
            // Add image
            this.addImage(details, getBinding().itemImage);
            // Add action status label
            this.addActionStatus(game, getBinding().itemAction);
            // Add launch game label and click
            this.addLaunchGame(game, getBinding().itemAction);
        }
    }
}
