/*
 * Builds the main toolbar content once, at construction, from the global organization and user
 * singletons. It inflates its layout into itself, loads the logo and the avatar, and decides
 * whether the fans/business switch is shown. Both user interactions go straight to the
 * OnMainToolbarCallback given to the constructor. The switch also writes the chosen mode to the
 * global organization before it notifies. The class has no method to refresh these views
 * afterwards.
 */
package com.pelnotro.label.gui.view.toolbar.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.view.switchsilent.AppSwitchBox;
import com.pelnotro.label.utils.image.load.AppImage;

/**
 * The main action bar content: the organization logo, the user's avatar (opens the profile or the
 * sign-in) and, for a registered business user of a fans-and-business organization, the
 * fans/business switch.
 */
public class ToolbarContentMain extends FrameLayout {

    /**
     * Implemented by the host; both methods are called from click and checked-change listeners.
     */
    public interface OnMainToolbarCallback {
        void onBusinessStatusChange();

        void onUserClickListener();
    }

    public ToolbarContentMain(Context context, OnMainToolbarCallback callback) {
        super(context);
        // With attachToRoot set to true, the layout's views go under this FrameLayout, which the
        // findViewById calls just below depend on.
        LayoutInflater.from(context).inflate(R.layout.toolbar_content_main, this, true);
        Organization organization = GlobalOrganization.getInstance().getAWSOrganization();
        AppCompatImageView logo = findViewById(R.id.toolbar_logo);
        AppCompatImageView user = findViewById(R.id.toolbar_user);
        AppSwitchBox business = findViewById(R.id.toolbar_business);
        // Without an organization or its branding, the logo view keeps its inflated state and no
        // image is loaded.
        if (organization != null && organization.getBranding() != null) {
            AppImage.getInstance().imageWithoutPlaceholder(organization.getBranding().getLogo(), logo, null, false);
        }
        // The avatar follows the current mode: the business icon URL when business mode is on,
        // else the user's regular icon URL.
        AppImage.getInstance().user(GlobalOrganization.getInstance().isBusinessModeEnabled() ? GlobalUser.getInstance().getBusinessIconUrl() : GlobalUser.getInstance().getIconUrl(), user, AppImage.USER_DEFAULT_SIZE, false);
        user.setOnClickListener(v -> callback.onUserClickListener());
        // The switch shows only when the organization allows both modes and the user is logged in
        // and already registered as a business user. For example, an only-fan organization hides
        // it for everyone.
        boolean switchable = !GlobalOrganization.getInstance().isOnlyFan() && !GlobalOrganization.getInstance().isOnlyBusiness()
                && GlobalUser.getInstance().isLogged(false) && GlobalUser.getInstance().isAlreadyRegisteredAsBusinessUser();
        business.setVisibility(switchable ? View.VISIBLE : View.GONE);
        // The initial state is set before the listener is attached, so it cannot trigger
        // onBusinessStatusChange.
        business.setChecked(GlobalOrganization.getInstance().isBusinessModeEnabled(), false);
        business.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The mode is stored globally before the callback runs, so the host reads the new mode
            // when it reacts.
            GlobalOrganization.getInstance().setLocalBusinessModEnabled(isChecked);
            callback.onBusinessStatusChange();
        });
    }
}
