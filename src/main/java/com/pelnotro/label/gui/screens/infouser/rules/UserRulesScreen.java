/*
 * Lists the points needed for each level of the organization's ladder, read from the shared
 * organization holder; the user argument is not used. The loop is the same as in the levels
 * screen, but without the leading current-level line.
 */
package com.pelnotro.label.gui.screens.infouser.rules;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.screens.infouser.InfoUserListScreen;

import java.util.List;
import java.util.Locale;

/** The points needed to reach each level of the organization's ladder. */
public class UserRulesScreen extends InfoUserListScreen {

    @Override
    protected int getTitleRes() {
        return R.string.info_user_rules;
    }

    @Override
    protected void addLines(User user, List<String> lines) {
        Organization organization = GlobalOrganization.getInstance().getAWSOrganization();
        // Any missing link among organization, ladder or level list leaves the screen with no
        // lines.
        List<Integer> levels = organization != null && organization.getLevelsLadder() != null ? organization.getLevelsLadder().getLevels() : null;
        if (levels == null) return;
        for (int i = 0; i < levels.size(); i++) {
            // Position i is shown as level i + 1, so the first line is level 1 with the points at
            // index 0.
            lines.add(String.format(Locale.getDefault(), getString(R.string.info_user_rule), i + 1, levels.get(i)));
        }
    }
}
