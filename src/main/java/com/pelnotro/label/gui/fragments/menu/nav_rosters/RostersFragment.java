/*
 * Lists the team's players. onLoad starts a PlayersObserver with the fragment's lifecycle and maps
 * the LineupResponse to its players. onBindRow shows each player's mug shot and name, and
 * onItemClick opens RosterDetailsScreen for that player.
 */
package com.pelnotro.label.gui.fragments.menu.nav_rosters;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GeneralListItemBinding;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.gui.screens.roster.details.RosterDetailsScreen;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.PlayersObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.image.load.AppImage;
import com.telranor.sdk.model.LineupResponse;
import com.telranor.sdk.model.Player;

import java.util.List;

/**
 * The team's roster; a player opens the player's page.
 */
public class RostersFragment extends GeneralListFragment<Player> {

    public static RostersFragment newInstance(AwsAnalyticsParams params) {
        return withParams(new RostersFragment(), params);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_roster);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<Player>> callback) {
        // The response's players become the rows, in the order returned.
        new PlayersObserver(GeneralListFragment.<LineupResponse, Player>mapped(callback, LineupResponse::getPlayers)).start(getLifecycle());
    }

    @Override
    protected void onBindRow(Player item, GeneralListItemBinding row) {
        // When the player has no photos, the image call gets a null source.
        AppImage.getInstance().image(item.getPhotos() != null ? item.getPhotos().getMug() : null, row.itemImage, null, false);
        // RosterDetailsScreen.getName formats the name; this row sets no subtitle.
        row.itemTitle.setText(RosterDetailsScreen.getName(item));
    }

    @Override
    protected void onItemClick(Player item) {
        RosterDetailsScreen.openScreen(item);
    }
}
