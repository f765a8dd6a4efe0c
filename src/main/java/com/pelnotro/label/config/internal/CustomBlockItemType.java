/*
 * Turns a tapped home-page custom block item into an app action, chosen by the item's link type
 * string. onCustomBlockAction is the entry point: it drops null items and items the segment check
 * rejects, then compares the link type with each constant's getType value and calls the first
 * match's onAction. Every constant except EDI_PROFILE first re-checks the item through
 * isNotAvailable, and most then also require an organization feature flag. Most then build
 * analytics parameters with the home page as source and open a fragment through GeneralScreen. A
 * null or unrecognised link type does nothing.
 */
package com.pelnotro.label.config.internal;

import com.telranor.sdk.model.CustomBlockItem;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalSegments;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.CalendarFragment;
import com.pelnotro.label.gui.fragments.menu.nav_games.GamesFragment;
import com.pelnotro.label.gui.fragments.menu.nav_info.InfoFragment;
import com.pelnotro.label.gui.fragments.menu.nav_news.NewsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_partners.PartnersFragment;
import com.pelnotro.label.gui.fragments.menu.nav_pictures.PhotosFragment;
import com.pelnotro.label.gui.fragments.menu.nav_rewards.RewardsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_rosters.RostersFragment;
import com.pelnotro.label.gui.fragments.menu.nav_snack.SnackBarFragment;
import com.pelnotro.label.gui.fragments.menu.nav_social.SocialFragment;
import com.pelnotro.label.gui.fragments.menu.nav_store.StoreFragment;
import com.pelnotro.label.gui.fragments.menu.nav_video.WebTvFragment;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.gui.screens.profile.info.ProfileEditScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsSource;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.browser.CustomTabs;

/**
 * One constant per link type, where getType returns the exact string compared against
 * item.getLinkType(). Constant names do not always match that string (SNACK is "food_drinks",
 * ROASTERS is "roster"), so go by getType when adding or renaming. Two constants returning the
 * same string would leave the later one unreachable, because dispatch stops at the first match.
 */
public enum CustomBlockItemType {
    URL {
        @Override
        public String getType() {
            // Matched with String.equals, so the comparison is case-sensitive: a link type of
            // "URL" does not reach this constant.
            return "url";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            // The target comes from the item itself rather than from a built-in screen, and no
            // analytics parameters are built on this path.
            CustomTabs.getInstance().openCustomTab(item.getUrl());
        }
    },

    EDI_PROFILE {
        @Override
        public String getType() {
            return "edit_profile";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            // This constant does not call isNotAvailable, so the item's loggedAccess flag is never
            // read and login is required whatever that flag says. The item is not dereferenced
            // here, so a direct call with null still proceeds to the screen; only
            // onCustomBlockAction filters null out first.
            if (!GlobalUser.getInstance().isLogged(true)) {
                return;
            }

            AwsAnalyticsParams analyticsParams =
                    new AwsAnalyticsParams.Builder()
                            .withPage(AwsAnalyticsPage.USER_PROFILE_EDIT)
                            .withSource(AwsAnalyticsSource.HOMEPAGE)
                            .build();

            ProfileEditScreen.openScreen(analyticsParams);
        }
    },

    GAMES {
        @Override
        public String getType() {
            return "games";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            // Feature-flag gate: when the organization has games disabled, the tap ends silently
            // with no screen and no message.
            if (GlobalOrganization.getInstance().isGamesEnable()) {

                AwsAnalyticsParams analyticsParams =
                        new AwsAnalyticsParams.Builder()
                                .withPage(AwsAnalyticsPage.GAMES)
                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                .build();

                GeneralScreen.openScreen(GamesFragment.newInstance(analyticsParams));
            }
        }
    },

    REWARDS {
        @Override
        public String getType() {
            return "rewards";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            if (GlobalOrganization.getInstance().isRewardsEnable()) {

                // Unlike most other constants, no page is set on the analytics parameters here,
                // only the source.
                AwsAnalyticsParams analyticsParams =
                        new AwsAnalyticsParams.Builder()
                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                .build();

                // The leading 0 is passed to RewardsFragment as written; any change to that value
                // changes what the fragment receives.
                GeneralScreen.openScreen(RewardsFragment.newInstance(0, analyticsParams));
            }
        }
    },

    WEB_TV {
        @Override
        public String getType() {
            return "web_tv";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            if (GlobalOrganization.getInstance().isVideosEnable()) {

                AwsAnalyticsParams analyticsParams =
                        new AwsAnalyticsParams.Builder()
                                .withPage(AwsAnalyticsPage.WEB_TV)
                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                .build();

                GeneralScreen.openScreen(WebTvFragment.newInstance(analyticsParams));
            }
        }
    },

    SOCIAL {
        @Override
        public String getType() {
            return "social";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            // No feature flag and no analytics parameters: once the availability check passes, the
            // social screen always opens.
            GeneralScreen.openScreen(SocialFragment.newInstance());
        }
    },

    SNACK {
        @Override
        public String getType() {
            // The wire value is "food_drinks", not a form of the constant name, so the CMS string
            // and this return must stay in step.
            return "food_drinks";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            if (GlobalOrganization.getInstance().isSnackBarEnable()) {

                AwsAnalyticsParams analyticsParams =
                        new AwsAnalyticsParams.Builder()
                                .withPage(AwsAnalyticsPage.FOOD_DRINKS)
                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                .build();

                GeneralScreen.openScreen(SnackBarFragment.newInstance(analyticsParams));
            }
        }
    },

    STORE {
        @Override
        public String getType() {
            return "store";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            // Gated on the store flag; a disabled store makes this link a no-op.
            if (GlobalOrganization.getInstance().isStoreEnable()) {

                AwsAnalyticsParams analyticsParams =
                        new AwsAnalyticsParams.Builder()
                                .withPage(AwsAnalyticsPage.STORE)
                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                .build();

                GeneralScreen.openScreen(StoreFragment.newInstance(analyticsParams));
            }
        }
    },

    EVENTS {
        @Override
        public String getType() {
            return "events";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            // No feature flag and no page on the parameters, so the calendar opens for any
            // available item.
            AwsAnalyticsParams analyticsParams =
                    new AwsAnalyticsParams.Builder()
                            .withSource(AwsAnalyticsSource.HOMEPAGE)
                            .build();

            GeneralScreen.openScreen(CalendarFragment.newInstance(analyticsParams));
        }
    },

    INFO {
        @Override
        public String getType() {
            return "info";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            // Info always opens once the item passes isNotAvailable; no organization flag is
            // consulted.
            AwsAnalyticsParams analyticsParams =
                    new AwsAnalyticsParams.Builder()
                            .withPage(AwsAnalyticsPage.INFO)
                            .withSource(AwsAnalyticsSource.HOMEPAGE)
                            .build();

            GeneralScreen.openScreen(InfoFragment.newInstance(analyticsParams));
        }
    },

    NEWS {
        @Override
        public String getType() {
            return "news";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            // News is shown only when the organization enables it.
            if (GlobalOrganization.getInstance().isNewsEnable()) {

                AwsAnalyticsParams analyticsParams =
                        new AwsAnalyticsParams.Builder()
                                .withPage(AwsAnalyticsPage.NEWS)
                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                .build();

                GeneralScreen.openScreen(NewsFragment.newInstance(analyticsParams));
            }
        }
    },

    PARTNERS {
        @Override
        public String getType() {
            return "partners";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            // Partners follow the same gate-then-open pattern as news, keyed on the partners flag.
            if (GlobalOrganization.getInstance().isPartnersEnable()) {

                AwsAnalyticsParams analyticsParams =
                        new AwsAnalyticsParams.Builder()
                                .withPage(AwsAnalyticsPage.PARTNERS)
                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                .build();

                GeneralScreen.openScreen(PartnersFragment.newInstance(analyticsParams));
            }
        }
    },

    PHOTO {
        @Override
        public String getType() {
            return "photos";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            // Photos are gated on isPhotoEnable before the analytics parameters are built.
            if (GlobalOrganization.getInstance().isPhotoEnable()) {

                AwsAnalyticsParams analyticsParams =
                        new AwsAnalyticsParams.Builder()
                                .withPage(AwsAnalyticsPage.PHOTOS)
                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                .build();

                GeneralScreen.openScreen(PhotosFragment.newInstance(analyticsParams));
            }
        }
    },

    ROASTERS {
        @Override
        public String getType() {
            // Singular "roster" is the value that reaches this constant; "rosters" matches
            // nothing.
            return "roster";
        }

        @Override
        public void onAction(CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            // Rosters open without any organization flag check, unlike the neighbouring photo and
            // partner links.
            final AwsAnalyticsParams analyticsParams =
                    new AwsAnalyticsParams.Builder()
                            .withPage(AwsAnalyticsPage.ROSTERS)
                            .withSource(AwsAnalyticsSource.HOMEPAGE)
                            .build();

            GeneralScreen.openScreen(RostersFragment.newInstance(analyticsParams));
        }
    },

    VOGO {
        @Override
        public String getType() {
            return "vogo";
        }

        @Override
        public void onAction(final CustomBlockItem item) {
            if (isNotAvailable(item)) {
                return;
            }

            if (GlobalOrganization.getInstance().isVoGoEnable()) {
                // This path opens no GeneralScreen fragment; it hands the current activity from
                // AppApplication to GlobalOrganization, which performs the action.
                GlobalOrganization.getInstance().onGoVogo(AppApplication.getCompactActivity());
            }
        }
    };

    /**
     * Must return a string unique among the constants, because onCustomBlockAction dispatches on
     * it.
     */
    public abstract String getType();

    /**
     * Called only after onCustomBlockAction has matched the link type, but it is public and may be
     * called directly, so implementations repeat their own checks.
     */
    public abstract void onAction(CustomBlockItem item);

    /**
     * True when the item must not be acted on: it is null, it requires login while the user is
     * logged out, or the segment check rejects it. The null test comes first so the later calls
     * never dereference a null item. Example: loggedAccess true with a logged-out user makes the
     * second clause true, so onAction returns before building anything.
     */
    private static boolean isNotAvailable(CustomBlockItem item) {
        return item == null ||
                (item.getLoggedAccess() && !GlobalUser.getInstance().isLogged(true)) ||
                !GlobalSegments.getInstance().isValidForRestrictedAccess(item, true);
    }

    /**
     * The same segment check runs here and again inside isNotAvailable, so for all constants but
     * EDI_PROFILE it is evaluated twice with the same arguments. Note that this entry point does
     * not test loggedAccess; that test happens only inside each constant's onAction.
     */
    public static void onCustomBlockAction(CustomBlockItem item) {
        if (item == null ||
                !GlobalSegments.getInstance().isValidForRestrictedAccess(item, true)) {
            return;
        }

        // Branches are tried in declaration order and each repeats the null test, so a null link
        // type falls through every branch and nothing happens. Example: "roster" fails the
        // thirteen comparisons above ROASTERS, then calls ROASTERS.onAction. The chain names each
        // constant explicitly rather than looping over values(), so a new constant needs its own
        // branch here or it is never dispatched.
        if (item.getLinkType() != null && item.getLinkType().equals(URL.getType())) {
            URL.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(EDI_PROFILE.getType())) {
            EDI_PROFILE.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(GAMES.getType())) {
            GAMES.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(REWARDS.getType())) {
            REWARDS.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(WEB_TV.getType())) {
            WEB_TV.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(SOCIAL.getType())) {
            SOCIAL.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(SNACK.getType())) {
            SNACK.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(STORE.getType())) {
            STORE.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(EVENTS.getType())) {
            EVENTS.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(INFO.getType())) {
            INFO.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(NEWS.getType())) {
            NEWS.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(PARTNERS.getType())) {
            PARTNERS.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(PHOTO.getType())) {
            PHOTO.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(ROASTERS.getType())) {
            ROASTERS.onAction(item);
        } else if (item.getLinkType() != null && item.getLinkType().equals(VOGO.getType())) {
            // An unmatched link type ends the chain with no else branch, so unknown values are
            // ignored without logging or feedback.
            VOGO.onAction(item);
        }
    }
}
