/*
 * Shows one Player, passed as JSON in the intent, with its landscape photo and full name. getName
 * builds the name and is public for other screens to use; the login, user and organization events
 * are ignored.
 */
package com.pelnotro.label.gui.screens.roster.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.RosterDetailsScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Player;
import com.telranor.sdk.model.User;

/**
 * One player of the roster: the photo and the name.
 */
public class RosterDetailsScreen extends BaseScreen<RosterDetailsScreenBinding> {

    private Player player;

    /**
     * Android needs the new-task flag when an activity is started from a context that is not an
     * activity.
     */
    public static void openScreen(Player player) {
        Intent intent = new Intent(getIntentContext(), RosterDetailsScreen.class);
        intent.putExtra("EXTRA_PLAYER", AppGson.getInstance().objectToJson(player));
        if (!(getIntentContext() instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getIntentContext().startActivity(intent);
    }

    /**
     * Missing parts become empty strings and the result is trimmed: first "Ana" with no last name
     * gives "Ana", and both missing give "".
     */
    public static String getName(Player player) {
        return ((player.getFirstName() != null ? player.getFirstName() : "") + " " + (player.getLastName() != null ? player.getLastName() : "")).trim();
    }

    @Override
    protected RosterDetailsScreenBinding getContent(LayoutInflater inflater) {
        return RosterDetailsScreenBinding.inflate(inflater);
    }

    @Override
    public void onBundle(Bundle bundle) {
        // Gson returns null for a null JSON string, so a missing extra also leaves the player
        // null.
        player = bundle != null ? AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_PLAYER"), Player.class) : null;
    }

    @Override
    public void onScreenReady(RosterDetailsScreenBinding binding) {
        setActionBar(findViewById(R.id.toolbar), "");
        // With no player the screen stays open with an empty name and no image.
        if (player != null) {
            binding.itemName.setText(getName(player));
            // Only the landscape photo is used; a player without photos passes null to the image
            // loader.
            AppImage.getInstance().image(player.getPhotos() != null ? player.getPhotos().getLandscape() : null, binding.itemImage, null, false);
        }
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
