/*
 * Shows the single message stored on the user as the only line of the inherited list screen; the
 * value is added as returned, even when it is null.
 */
package com.pelnotro.label.gui.screens.infouser.notifications;

import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.infouser.InfoUserListScreen;

import java.util.List;

/** The message the club left for the user. */
public class UserNotificationsScreen extends InfoUserListScreen {

    @Override
    protected int getTitleRes() {
        return R.string.info_user_messages;
    }

    @Override
    protected void addLines(User user, List<String> lines) {
        lines.add(user.getMessage());
    }
}
