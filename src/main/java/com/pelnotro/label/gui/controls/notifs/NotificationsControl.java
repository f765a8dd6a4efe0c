/*
 * Builds the notification filter cards for three types (EVENT shown as match, GAME, CLUB), with
 * each switch bound to a boolean key in one private SharedPreferences file. It also sums up which
 * of a type's detail keys are on as a comma-separated label. Switch state is read when a card is
 * inflated, and each toggle writes back at once, so getLabel sees the latest choices.
 * openFilterDialog shows the type's card in a dialog and passes the recomputed label to the
 * callback on OK; iniNotificationFilterStatus gives the current label without a dialog. One shared
 * instance is reached through getInstance.
 */
package com.pelnotro.label.gui.controls.notifs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NotificationsConfig;
import com.pelnotro.label.databinding.NotificationsClubContentBinding;
import com.pelnotro.label.databinding.NotificationsEventContentBinding;
import com.pelnotro.label.databinding.NotificationsGameContentBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.dialogs.AppDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification filters per type (match, game, club): the cards with their switches, kept in
 * the preferences, and a short label of the filters that are on.
 */
public class NotificationsControl {

    public interface OnInitCallback {
        void onInit(String filterLabel);
    }

    public interface OnFilterCallback {
        void onFilter(String filterLabel);
    }

    private static class Loader {
        /**
         * Holder idiom: the instance is created when Loader is first touched, that is, on the
         * first getInstance call.
         */
        static volatile NotificationsControl INSTANCE = new NotificationsControl();
    }

    public static NotificationsControl getInstance() {
        return Loader.INSTANCE;
    }

    public boolean isTypeAvailable(NotificationsConfig.Types type) {
        // Only GAME depends on the organization; EVENT and CLUB are always available.
        return type != NotificationsConfig.Types.GAME || GlobalOrganization.getInstance().isGamesEnable();
    }

    public NotificationsEventContentBinding getNotificationsMatchContent(boolean dialog, int textColor) {
        NotificationsEventContentBinding b = NotificationsEventContentBinding.inflate(inflater());
        // The master key (match here, game and club in the other cards) gets a switch but is not
        // part of the label, because getLabel reads only the detail keys.
        addSwitch(b.match, "match", textColor);
        addSwitch(b.matchStarts, "match_starts", textColor);
        addSwitch(b.matchEnds, "match_ends", textColor);
        addSwitch(b.matchScore, "match_score", textColor);
        addSwitch(b.matchMvp, "match_mvp", textColor);
        return b;
    }

    public NotificationsGameContentBinding getNotificationsGameContent(boolean dialog, int textColor) {
        NotificationsGameContentBinding b = NotificationsGameContentBinding.inflate(inflater());
        addSwitch(b.game, "game", textColor);
        addSwitch(b.gameNew, "game_new", textColor);
        addSwitch(b.gameRaffle, "game_raffle", textColor);
        return b;
    }

    public NotificationsClubContentBinding getNotificationsClubContent(boolean dialog, int textColor) {
        NotificationsClubContentBinding b = NotificationsClubContentBinding.inflate(inflater());
        addSwitch(b.club, "club", textColor);
        addSwitch(b.clubNews, "club_news", textColor);
        return b;
    }

    public void iniNotificationFilterStatus(NotificationsConfig.Types type, boolean show, OnInitCallback callback) {
        // Reports the label synchronously and changes no state.
        callback.onInit(getLabel(type));
    }

    public void openFilterDialog(NotificationsConfig.Types type, boolean dark, boolean business, OnFilterCallback callback) {
        int color = AppApplication.getContext().getColor(R.color.neutral_700);
        // Any type other than EVENT or GAME falls through to the club card.
        android.view.View content = type == NotificationsConfig.Types.EVENT ? getNotificationsMatchContent(true, color).getRoot()
                : type == NotificationsConfig.Types.GAME ? getNotificationsGameContent(true, color).getRoot()
                : getNotificationsClubContent(true, color).getRoot();
        AppDialogs.getInstance().general(AppApplication.getContext().getString(R.string.notifications_filter_title), "")
                .withView(content)
                .withPositiveButtonListener(AppApplication.getContext().getString(R.string.button_ok), () -> callback.onFilter(getLabel(type)))
                .show();
    }

    private String getLabel(NotificationsConfig.Types type) {
        // keys and names are parallel arrays: keys[i] is shown with the string names[i], so both
        // must keep the same order and length.
        String[] keys = type == NotificationsConfig.Types.EVENT ? new String[]{"match_starts", "match_ends", "match_score", "match_mvp"}
                : type == NotificationsConfig.Types.GAME ? new String[]{"game_new", "game_raffle"} : new String[]{"club_news"};
        int[] names = type == NotificationsConfig.Types.EVENT ? new int[]{R.string.notifications_match_starts, R.string.notifications_match_ends, R.string.notifications_match_score, R.string.notifications_match_mvp}
                : type == NotificationsConfig.Types.GAME ? new int[]{R.string.notifications_game_new, R.string.notifications_game_raffle} : new int[]{R.string.notifications_club_news};
        List<String> on = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            // A key never written counts as on (default true), matching the switch default in
            // addSwitch.
            if (prefs().getBoolean(keys[i], true)) {
                on.add(AppApplication.getContext().getString(names[i]));
            }
        }
        // Example: EVENT with match_ends and match_mvp off gives the starts and score strings
        // joined by ", "; with all four off it gives notifications_none.
        return on.isEmpty() ? AppApplication.getContext().getString(R.string.notifications_none) : String.join(", ", on);
    }

    private void addSwitch(CompoundButton view, String key, int textColor) {
        view.setTextColor(textColor);
        // The checked state is set before the listener is attached, so loading the stored value
        // does not trigger a write.
        view.setChecked(prefs().getBoolean(key, true));
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so an immediate getLabel already sees the change.
        view.setOnCheckedChangeListener((v, checked) -> prefs().edit().putBoolean(key, checked).apply());
    }

    private LayoutInflater inflater() {
        // Prefers the current compat activity so the inflated views take its theme, and falls back
        // to the application context.
        Context context = AppApplication.getCompactActivity() != null ? AppApplication.getCompactActivity() : AppApplication.getContext();
        return LayoutInflater.from(context);
    }

    private SharedPreferences prefs() {
        return AppApplication.getContext().getSharedPreferences("com.pelnotro.jlbourg.prod.notifications", Context.MODE_PRIVATE);
    }
}
