/*
 * An icon that reflects the state of one notification filter type. initBellStatus hides the icon
 * when NotificationsControl does not offer that type, and asks NotificationsControl for the
 * current filter label. A tap opens the filter dialog. Both routes return a label to update, which
 * tints the bell.
 */
package com.pelnotro.label.gui.view.notifications;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NotificationsConfig;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.controls.notifs.NotificationsControl;

/**
 * Bell of a notification filter: active colour while a filter is set; a tap opens the filter.
 */
public class NotificationsBellContent extends AppCompatImageView {

    public NotificationsBellContent(Context context) {
        super(context);
    }

    public NotificationsBellContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationsBellContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colours of -1 take the defaults (primary colour, neutral grey).
     */
    public void initBellStatus(NotificationsConfig.Types type, int activeColor, int inactiveColor) {
        int active = activeColor != -1 ? activeColor : GlobalBRBinding.getPrimaryColor();
        int inactive = inactiveColor != -1 ? inactiveColor : ContextCompat.getColor(getContext(), R.color.neutral_500);
        setImageResource(R.drawable.notifications_bell);
        // GONE also removes the space the icon would take in the layout.
        setVisibility(NotificationsControl.getInstance().isTypeAvailable(type) ? VISIBLE : GONE);
        // The lambda captures the resolved colours, so later updates reuse them without
        // recomputing the defaults.
        NotificationsControl.getInstance().iniNotificationFilterStatus(type, false, label -> update(label, active, inactive));
        // The dialog reports its result through the same update path as the initial status.
        setOnClickListener(v -> NotificationsControl.getInstance().openFilterDialog(type, false, false, label -> update(label, active, inactive)));
    }

    private void update(String label, int active, int inactive) {
        // An empty or null label means no filter is set, so the bell takes the inactive colour.
        setImageTintList(ColorStateList.valueOf(TextUtils.isEmpty(label) ? inactive : active));
        // The label is also the content description, so screen readers announce the current
        // filter.
        setContentDescription(label);
    }
}
