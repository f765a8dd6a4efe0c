/*
 * Renders one upcoming event card in a home block and keeps it in step with live updates. bind
 * first applies the block's light or dark colours through addStyle, then subscribes to the event
 * through FSEventListener. The callback's onStart draws the bound event with addData, and later
 * notifications redraw it. addData fills the hour or status, day, date, sponsor, team logos and
 * names, championship logo, action buttons and restricted overlay. Each protected add helper
 * tolerates a null event or view. Card clicks always forward the originally bound event, not later
 * live data.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.matches.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.TextViewCompat;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.Team;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.HomeMatchItemBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base.HomeBase;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.matches.adapter.HomeMatchesAdapter;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventListener;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.textview.MaterialTextView;

/************************************************************************************************************
 DESCRIPTION
 Class to describe the holder used to create the upcoming events
 ************************************************************************************************************/
public class HomeMatchItem extends HomeBase<HomeMatchItemBinding, HomeMatchesAdapter> {

    public HomeMatchItem(@NonNull HomeMatchItemBinding binding, @NonNull HomeMatchesAdapter adapter) {
        super(binding, adapter);
    }

    /**
     * addStyle runs before the null check, so background and text colours follow the block even
     * for a null event. With a null event nothing else is filled, and no subscription or click
     * listener is set.
     */
    @SuppressLint("CheckResult")
    public void bind(HomePageStructureBlock block, Event item, OnItemClickListener<Event> listener) {
        addStyle(block);

        if (item != null) {
            // The value returned by getRealtimeListener is kept as the item view's tag. Each bind
            // builds a fresh callback whose skip flag starts anew.
            getItemView().setTag(FSEventListener.getInstance().getRealtimeListener(item, new FSCallback<Event>() {
                // Because onStart has already drawn the bound event, the first onChanged or
                // onFailure is ignored; from the second notification on, each one redraws.
                boolean skipFirstTime = true;

                @Override
                public void onStart() {
                    addData(item, isLightTheme(block));
                }

                @Override
                public void onChanged(Event data) {
                    // Example sequence: onStart draws the bound event, onChanged(A) is skipped,
                    // onChanged(B) draws B.
                    if (!skipFirstTime) {
                        addData(data, isLightTheme(block));
                    }
                    skipFirstTime = false;
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // After the first notification, a failure redraws the originally bound event
                    // rather than the last received data.
                    if (!skipFirstTime) {
                        addData(item, isLightTheme(block));
                    }
                    skipFirstTime = false;
                }
            }));

            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }

    /**
     * Sets the colours that don't depend on event data. In the light theme, hour, day and team
     * names use neutral_700 and the date uses neutral_500; in the dark theme all five are white.
     */
    private void addStyle(HomePageStructureBlock block) {
        boolean isLightTheme = isLightTheme(block);

        addBlockItemBackground(block, getBinding().itemParent);
        getBinding().itemHour.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
        getBinding().itemDay.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
        getBinding().itemDate.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_500) : Color.WHITE);
        getBinding().itemTeam1Name.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
        getBinding().itemTeam2Name.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
    }

    /**
     * A null event leaves the card exactly as it was.
     */
    private void addData(Event item, boolean isLightTheme) {
        if (item != null) {
            getBinding().itemHour.setText(AppDate.TIME.fromMilliseconds(item.getStartsAt(), "HH:mm"));
            // Status takes precedence over time, and cancelled wins over postponed. Only an event
            // that is neither shows its start as HH:mm, for example 19:30.
            getBinding().itemHour.setText(item.getIsCancelled() ?
                    getBaseScreen().getString(R.string.event_status_canceled) :
                    item.getIsPostponed() ?
                            getBaseScreen().getString(R.string.event_status_postponed) :
                            AppDate.TIME.fromMilliseconds(item.getStartsAt(), "HH:mm"));

            // Status words get Head_4_Bold and a clock time gets Dis_1_Bold. The colour is set
            // again on the next line because applying a text appearance can replace the colour set
            // in addStyle.
            TextViewCompat.setTextAppearance(getBinding().itemHour, item.getIsCancelled() ||
                    item.getIsPostponed() ?
                    R.style.Head_4_Bold :
                    R.style.Dis_1_Bold
            );
            getBinding().itemHour.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
            getBinding().itemDay.setText(AppDate.TIME.fromMilliseconds(item.getStartsAt(), "EEEE"));
            // INVISIBLE rather than GONE keeps the day and date rows' space in the layout while a
            // cancelled or postponed status is shown.
            getBinding().itemDay.setVisibility(item.getIsCancelled() || item.getIsPostponed() ? View.INVISIBLE : View.VISIBLE);
            getBinding().itemDate.setText(AppDate.DATE.fromMilliseconds(item.getStartsAt(), "dd MMM yyyy"));
            getBinding().itemDate.setVisibility(item.getIsCancelled() || item.getIsPostponed() ? View.INVISIBLE : View.VISIBLE);
            addPartnerLogo(item, getBinding().itemPartner);
            addGameTeam1Logo(item, getBinding().itemTeam1Logo);
            addGameTeam1Name(item, getBinding().itemTeam1Name);
            addGameTeam2Logo(item, getBinding().itemTeam2Logo);
            addGameTeam2Name(item, getBinding().itemTeam2Name);
            addChampionshipTransparentLogo(item, getBinding().itemChampionshipLogo);
            // When disabled, the info action keeps its place, whereas the tickets action is
            // removed entirely when EventCenter reports no ticket action for this event.
            getBinding().itemActionInfo.setVisibility(GlobalOrganization.getInstance().isEventCenterEnabled() ? View.VISIBLE : View.INVISIBLE);
            getBinding().itemActionTickets.setVisibility(EventCenter.isTicketsActionAvailable(item) ? View.VISIBLE : View.GONE);
            getBinding().itemActionTickets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the links of the event passed to this addData call. The ticket URL
                    // translations and the plain ticket URL go to AppTranslate, and the resulting
                    // string opens in a custom tab.
                    CustomTabs.getInstance().openCustomTab(AppTranslate.getInstance().getTranslatedValue(
                            item.getLinks().getTicketUrlTranslations(),
                            item.getLinks().getTicketUrl()
                    ));
                }
            });
            addRestrictedContent(item, getBinding().generalRestrictedContent.restrictedContent);
        }
    }

    /**
     * AppAssets turns the sponsor's square thumbnail into an unsigned URL, which loads without a
     * placeholder. A missing event or sponsor hides the logo, and a null view is skipped.
     */
    protected void addPartnerLogo(Event event, AppCompatImageView logo) {
        if (logo != null) {
            if (event != null && event.getSponsor() != null) {
                String imageUrl = AppAssets.getInstance().getUnSignedImageUrl(event.getSponsor().getThumbSquare(), true);
                AppImage.getInstance().imageWithoutPlaceholder(imageUrl, logo, null, false);
                logo.setVisibility(View.VISIBLE);
            } else {
                logo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Nothing changes when the event, game info, team or view is missing. Otherwise the Team
     * object itself goes to AppAssets to build the unsigned logo URL.
     */
    protected void addGameTeam1Logo(Event event, AppCompatImageView logo) {
        if (event != null && event.getGameInfo() != null) {
            Team team = event.getGameInfo().getTeam1();
            if (team != null && logo != null) {
                String logoUrl = AppAssets.getInstance().getUnSignedImageUrl(team, false);
                AppImage.getInstance().imageWithoutPlaceholder(logoUrl, logo, null, false);
            }
        }
    }

    /**
     * Same steps as team 1, reading getTeam2 instead.
     */
    protected void addGameTeam2Logo(Event event, AppCompatImageView logo) {
        if (event != null && event.getGameInfo() != null) {
            Team team = event.getGameInfo().getTeam2();
            if (team != null && logo != null) {
                String logoUrl = AppAssets.getInstance().getUnSignedImageUrl(team, false);
                AppImage.getInstance().imageWithoutPlaceholder(logoUrl, logo, null, false);
            }
        }
    }

    /**
     * Writes team 1's name when the event, game info, team and view are all present; otherwise the
     * view's text is left as it was.
     */
    protected void addGameTeam1Name(Event event, MaterialTextView name) {
        if (event != null && event.getGameInfo() != null) {
            Team team = event.getGameInfo().getTeam1();
            if (team != null && name != null) {
                name.setText(team.getName());
            }
        }
    }

    /**
     * Mirrors the team 1 name, using getTeam2.
     */
    protected void addGameTeam2Name(Event event, MaterialTextView name) {
        if (event != null && event.getGameInfo() != null) {
            Team team = event.getGameInfo().getTeam2();
            if (team != null && name != null) {
                name.setText(team.getName());
            }
        }
    }

    /**
     * The logo shows only when the event has a non-empty championship id and a non-empty logo URL.
     * Otherwise the generic transparent drawable is set and the view made INVISIBLE, keeping its
     * space.
     */
    protected void addChampionshipTransparentLogo(Event event, AppCompatImageView logo) {
        if (logo != null) {
            if (event != null && event.getGameInfo() != null && !TextUtils.isEmpty(event.getGameInfo().getChampionshipId())) {
                String url = event.getGameInfo().getChampionshipLogo();
                if (!TextUtils.isEmpty(url)) {
                    // Requests the transparent variant by rewriting the file name: ".../logo.png"
                    // becomes ".../logo_transparent.png". A URL without "logo.png" is used
                    // unchanged.
                    String transparentUrl = url.replace("logo.png", "logo_transparent.png");
                    AppImage.getInstance().imageWithoutPlaceholder(transparentUrl, logo, null, false);
                    logo.setVisibility(View.VISIBLE);
                } else {
                    logo.setImageResource(R.drawable.calendar_generic_logo_transparent);
                    logo.setVisibility(View.INVISIBLE);
                }
            } else {
                logo.setImageResource(R.drawable.calendar_generic_logo_transparent);
                logo.setVisibility(View.INVISIBLE);
            }
        }
    }
}
