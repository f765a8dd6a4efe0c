/*
 * Fills the inherited list screen with the user's current level as its first line, followed by one
 * line for each step of the organization's levels ladder. The ladder is read from the shared
 * organization holder, not from the user passed in.
 */
package com.pelnotro.label.gui.screens.infouser.levels;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.infouser.InfoUserListScreen;

import java.util.List;
import java.util.Locale;

/** Levels of the organization's ladder, with the user's current level. */
public class UserLevelsScreen extends InfoUserListScreen {

    @Override
    protected int getTitleRes() {
        return R.string.info_user_levels;
    }

    @Override
    protected void addLines(User user, List<String> lines) {
        // Added before the ladder is looked up, so this line shows even when the ladder is
        // missing.
        lines.add(String.format(Locale.getDefault(), getString(R.string.info_user_level), GlobalUser.getInstance().getLvl(user)));
        Organization organization = GlobalOrganization.getInstance().getAWSOrganization();
        // A null organization, ladder or level list all collapse to null and end the method after
        // the level line.
        List<Integer> levels = organization != null && organization.getLevelsLadder() != null ? organization.getLevelsLadder().getLevels() : null;
        if (levels == null) return;
        for (int i = 0; i < levels.size(); i++) {
            // Steps are numbered from 1: the entry at index 0 with value 100 is formatted with 1
            // and 100.
            lines.add(String.format(Locale.getDefault(), getString(R.string.info_user_rule), i + 1, levels.get(i)));
        }
    }
}
