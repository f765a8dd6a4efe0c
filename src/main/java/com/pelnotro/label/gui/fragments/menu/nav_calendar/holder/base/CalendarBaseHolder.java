/*
 * Provides shared drawing steps for the upcoming and past calendar rows: team logos, names and
 * scores, set columns, championship and partner logos, the broadcaster and the tickets action.
 * Each step first checks that its view and data exist and returns early when they do not. Team
 * data is always read through getTeam, so a missing event or missing game info simply yields no
 * team.
 */
package com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.base;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.GameInfo;
import com.telranor.sdk.model.Team;
import com.telranor.sdk.model.TeamSet;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.CalendarActionsContentBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;

/**
 * Holder base of the calendar rows: the drawing helpers shared by the upcoming and past rows.
 */
public abstract class CalendarBaseHolder<VB, A> extends BaseHolder<VB, A> {

    public CalendarBaseHolder(VB binding, A adapter) {
        super(binding, adapter);
    }

    /**
     * Returns null for a missing event or missing game info. A true argument picks the first team,
     * false the second.
     */
    private Team getTeam(Event event, boolean first) {
        GameInfo info = event != null ? event.getGameInfo() : null;
        return info == null ? null : first ? info.getTeam1() : info.getTeam2();
    }

    /**
     * Does nothing when the team or the view is missing, so the view keeps whatever image it
     * already had.
     */
    private void addLogo(Team team, AppCompatImageView logo) {
        if (team == null || logo == null) return;
        AppImage.getInstance().imageWithoutPlaceholder(AppAssets.getInstance().getUnSignedImageUrl(team, false), logo, null, false);
    }

    protected void addGameTeam1Logo(Event event, AppCompatImageView logo) { addLogo(getTeam(event, true), logo); }

    protected void addGameTeam2Logo(Event event, AppCompatImageView logo) { addLogo(getTeam(event, false), logo); }

    /**
     * With no team the text is left as it was, not cleared.
     */
    protected void addGameTeam1Name(Event event, TextView name) {
        Team team = getTeam(event, true);
        if (team != null && name != null) name.setText(team.getName());
    }

    protected void addGameTeam2Name(Event event, TextView name) {
        Team team = getTeam(event, false);
        if (team != null && name != null) name.setText(team.getName());
    }

    /** A team without a score counts 0. */
    protected int getTeam1Score(Event event) {
        // A missing event, missing game info or missing team also gives 0, so callers never have
        // to check for null.
        Team team = getTeam(event, true);
        return team != null && team.getScore() != null ? team.getScore() : 0;
    }

    protected int getTeam2Score(Event event) {
        Team team = getTeam(event, false);
        return team != null && team.getScore() != null ? team.getScore() : 0;
    }

    /**
     * Always writes a number: "0" when no score is known.
     */
    protected void addGameTeam1Score(Event event, TextView score) {
        if (score != null) score.setText(String.valueOf(getTeam1Score(event)));
    }

    protected void addGameTeam2Score(Event event, TextView score) {
        if (score != null) score.setText(String.valueOf(getTeam2Score(event)));
    }

    protected void addDescription(Event event, TextView description) {
        if (event == null || description == null) return;
        // The translated description is decoded before display.
        description.setText(AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(event.getDescriptionTranslations(), event.getDescription())));
    }

    protected void addChampionshipLogo(Event event, AppCompatImageView championship) {
        if (championship == null) return;
        if (event == null || event.getGameInfo() == null || TextUtils.isEmpty(event.getGameInfo().getChampionshipLogo())) {
            // Clearing the image first stops a reused row from keeping an earlier logo. GONE
            // removes the space the logo took.
            championship.setImageResource(0);
            championship.setVisibility(View.GONE);
        } else {
            AppImage.getInstance().imageWithoutPlaceholder(event.getGameInfo().getChampionshipLogo(), championship, null, false);
            championship.setVisibility(View.VISIBLE);
        }
    }

    /** The "logo.png" of the championship becomes "logo_transparent.png"; without a logo a generic one is kept invisible. */
    protected void addChampionshipTransparentLogo(Event event, AppCompatImageView championship) {
        if (championship == null) return;
        String url = event != null && event.getGameInfo() != null ? event.getGameInfo().getChampionshipLogo() : null;
        // INVISIBLE keeps the logo's space, unlike addChampionshipLogo, so the row layout does not
        // shift when there is no logo.
        if (TextUtils.isEmpty(url)) {
            championship.setImageResource(R.drawable.calendar_generic_logo_transparent);
            championship.setVisibility(View.INVISIBLE);
        } else {
            // Every occurrence of the file name is swapped: "cup/logo.png" becomes
            // "cup/logo_transparent.png". A URL without that name is loaded unchanged.
            AppImage.getInstance().imageWithoutPlaceholder(url.replace("logo.png", "logo_transparent.png"), championship, null, false);
            championship.setVisibility(View.VISIBLE);
        }
    }

    protected void addChampionshipName(Event event, TextView name) {
        if (name == null) return;
        // A missing championship sets null, which clears the text.
        name.setText(event != null && event.getGameInfo() != null ? event.getGameInfo().getChampionshipName() : null);
    }

    /** The sets of a tennis or volley event, one column per set; in a past row the winner of each set is bold. */
    protected void addGameSets(Event event, LinearLayoutCompat setsContainer, boolean ended) {
        if (setsContainer == null) return;
        // Old columns are removed first because a holder is reused for other events.
        setsContainer.removeAllViews();
        Team team1 = getTeam(event, true);
        Team team2 = getTeam(event, false);
        // Both teams and both set lists are needed. Otherwise the whole container is hidden.
        if (team1 == null || team2 == null || team1.getSets() == null || team2.getSets() == null) {
            setsContainer.setVisibility(View.GONE);
            return;
        }
        // Only sets present for both teams are drawn. With sets 6, 4, 7 against 3, 6, two columns
        // appear: 6 to 3 and 4 to 6.
        int count = Math.min(team1.getSets().size(), team2.getSets().size());
        for (int i = 0; i < count; i++) {
            View set = getInflater().inflate(R.layout.calendar_set_content, setsContainer, false);
            TextView set1 = set.findViewById(R.id.team_1_set_value);
            TextView set2 = set.findViewById(R.id.team_2_set_value);
            int points1 = getPoints(team1.getSets().get(i));
            int points2 = getPoints(team2.getSets().get(i));
            set1.setText(String.valueOf(points1));
            set2.setText(String.valueOf(points2));
            // Only ended rows get bold. A tie such as 5 to 5 leaves both values in normal weight.
            if (ended) {
                set1.setTypeface(null, points1 > points2 ? Typeface.BOLD : Typeface.NORMAL);
                set2.setTypeface(null, points2 > points1 ? Typeface.BOLD : Typeface.NORMAL);
            }
            setsContainer.addView(set);
        }
        // The container is shown only when at least one set was drawn and the event is neither
        // cancelled nor postponed.
        setsContainer.setVisibility(count > 0 && !event.getIsCancelled() && !event.getIsPostponed() ? View.VISIBLE : View.GONE);
    }

    private int getPoints(TeamSet set) {
        // A missing set or missing points counts 0.
        return set != null && set.getPoints() != null ? set.getPoints() : 0;
    }

    protected void addEventImage(Event event, AppCompatImageView image, boolean focused) {
        if (event == null || image == null) return;
        // The focused flag is passed straight to the image loader.
        AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(event.getImage(), false), image, null, focused);
    }

    /** Focused and ongoing rows darken the whole image; the other rows only its bottom. */
    protected void addEventImageGradient(View gradient, boolean focused) {
        if (gradient == null) return;
        // Top-to-bottom ARGB gradients. Focused rows go from about 40% to 80% black; other rows go
        // from transparent to about 60% black.
        gradient.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                focused ? new int[]{Color.parseColor("#66000000"), Color.parseColor("#CC000000")}
                        : new int[]{Color.TRANSPARENT, Color.parseColor("#99000000")}));
    }

    protected void addPartnerLogo(Event event, AppCompatImageView partner) {
        if (partner == null) return;
        if (event == null || event.getSponsor() == null) {
            // INVISIBLE keeps the partner slot's space, so the layout does not shift.
            partner.setVisibility(View.INVISIBLE);
            return;
        }
        partner.setVisibility(View.VISIBLE);
        AppImage.getInstance().imageWithoutPlaceholder(AppAssets.getInstance().getUnSignedImageUrl(event.getSponsor().getThumbSquare(), false), partner, null, false);
        partner.setOnClickListener(v -> {
            // A tap opens the sponsor's site only when the sponsor has details.
            if (event.getSponsor().getDetails() != null) CustomTabs.getInstance().openCustomTab(event.getSponsor().getDetails().getSite());
        });
    }

    /** Hidden when the event has no broadcaster image; a tap opens the broadcast link. */
    protected void addBroadcaster(Event event, AppCompatImageView broadcaster) {
        if (broadcaster == null) return;
        String image = event != null && event.getLinks() != null && event.getLinks().getBroadcast() != null
                ? AppTranslate.getInstance().getTranslatedValue(event.getLinks().getBroadcast().getImageTranslations(), event.getLinks().getBroadcast().getImage()) : null;
        // Both a missing and an empty broadcaster image hide the view.
        if (TextUtils.isEmpty(image)) {
            broadcaster.setVisibility(View.GONE);
            return;
        }
        broadcaster.setVisibility(View.VISIBLE);
        AppImage.getInstance().imageWithoutPlaceholder(image, broadcaster, null, false);
        // The link is translated when tapped, not when bound.
        broadcaster.setOnClickListener(v -> CustomTabs.getInstance().openCustomTab(AppTranslate.getInstance().getTranslatedValue(
                event.getLinks().getBroadcast().getLinkTranslations(), event.getLinks().getBroadcast().getLink())));
    }

    /** The tickets action, shown when the event sells tickets; white on the focused and ongoing rows. */
    protected void addActions(Event event, CalendarActionsContentBinding actions, boolean focused) {
        if (actions == null) return;
        // A missing event hides the action. Otherwise EventCenter decides whether tickets are
        // offered.
        boolean tickets = event != null && EventCenter.isTicketsActionAvailable(event);
        actions.itemActionTickets.setVisibility(tickets ? View.VISIBLE : View.GONE);
        // Focused rows use the primary colour and the other rows white.
        actions.itemActionTickets.setTextColor(focused ? GlobalBRBinding.getPrimaryColor() : Color.WHITE);
        // The listener is attached even while the action is hidden. The ticket URL is translated
        // when tapped.
        actions.itemActionTickets.setOnClickListener(v -> CustomTabs.getInstance().openCustomTab(
                AppTranslate.getInstance().getTranslatedValue(event.getLinks().getTicketUrlTranslations(), event.getLinks().getTicketUrl())));
    }
}
