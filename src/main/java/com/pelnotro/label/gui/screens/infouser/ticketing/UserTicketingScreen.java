/*
 * Shows the user's subscriber ID and, when present, the ticketing integration ID as lines of the
 * inherited list screen.
 */
package com.pelnotro.label.gui.screens.infouser.ticketing;

import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.infouser.InfoUserListScreen;

import java.util.List;

/** The user's ticketing account and subscriber number. */
public class UserTicketingScreen extends InfoUserListScreen {

    @Override
    protected int getTitleRes() {
        return R.string.info_user_ticketing;
    }

    @Override
    protected void addLines(User user, List<String> lines) {
        // Added unconditionally, so a missing subscriber ID still takes the first line, as null.
        lines.add(user.getSubscriberId());
        // The line is skipped when either the integration IDs or the ticketing value is null;
        // otherwise the value is turned to text with String.valueOf.
        if (user.getIntegrationIds() != null && user.getIntegrationIds().getTicketing() != null) lines.add(String.valueOf(user.getIntegrationIds().getTicketing()));
    }
}
