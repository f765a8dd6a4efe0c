/*
 * Adds the user's personal fields to the inherited list screen as six lines in a fixed order:
 * username, display name, email, phone, birthdate and first address line.
 */
package com.pelnotro.label.gui.screens.infouser.myinfo;

import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.infouser.InfoUserListScreen;

import java.util.List;

/** The user's personal data. */
public class MyInfoScreen extends InfoUserListScreen {

    @Override
    protected int getTitleRes() {
        return R.string.info_user_my_info;
    }

    @Override
    protected void addLines(User user, List<String> lines) {
        lines.add(user.getUsername());
        // Only the display name is trimmed of surrounding whitespace; the other fields are added
        // exactly as returned, null included.
        lines.add(GlobalUser.getInstance().getDisplayName(user).trim());
        lines.add(user.getEmail());
        lines.add(user.getPhone());
        lines.add(user.getBirthdate());
        lines.add(user.getAddress1());
    }
}
