/*
 * Supplies the title and the lines for the inherited info-user list screen, one line per email
 * address attached to the user.
 */
package com.pelnotro.label.gui.screens.infouser.emails;

import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserEmailItem;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.infouser.InfoUserListScreen;

import java.util.List;

/** The email addresses attached to the user, with their state. */
public class EmailsMangerScreen extends InfoUserListScreen {

    @Override
    protected int getTitleRes() {
        return R.string.info_user_emails;
    }

    @Override
    protected void addLines(User user, List<String> lines) {
        // A user with no email list adds no lines, so the list stays empty.
        if (user.getEmails() == null) return;
        for (UserEmailItem item : user.getEmails()) {
            // A non-null state is appended in parentheses after the address, as in "address
            // (state)"; with a null state only the bare address is added.
            lines.add(item.getEmail() + (item.getState() != null ? " (" + item.getState() + ")" : ""));
        }
    }
}
