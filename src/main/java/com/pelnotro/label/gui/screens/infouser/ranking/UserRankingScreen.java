/*
 * Adds two lines, the user's current level and then the total points, both taken from the user's
 * points record and formatted with localized strings.
 */
package com.pelnotro.label.gui.screens.infouser.ranking;

import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.infouser.InfoUserListScreen;

import java.util.List;
import java.util.Locale;

/** The user's points and level. */
public class UserRankingScreen extends InfoUserListScreen {

    @Override
    protected int getTitleRes() {
        return R.string.info_user_ranking;
    }

    @Override
    protected void addLines(User user, List<String> lines) {
        // Without a points record no line is added at all.
        if (user.getPoints() == null) return;
        // A null level or total falls back to 0 rather than dropping the line, so a record with no
        // level still shows level 0.
        lines.add(String.format(Locale.getDefault(), getString(R.string.info_user_level), user.getPoints().getCurrentLevel() != null ? user.getPoints().getCurrentLevel() : 0));
        lines.add(String.format(Locale.getDefault(), getString(R.string.info_user_points), user.getPoints().getTotalPoints() != null ? user.getPoints().getTotalPoints() : 0));
    }
}
