/*
 * Turns a server-sent home page layout into the list of blocks to show, and decides what a tap on
 * each block opens. getBlocksFragments passes the structure's blocks through the user-segment
 * filter, then the date-window check, then a per-type check of organization feature flags and of
 * whether HomeBlocksData has content for that type, keeping the original order. Each onAction that
 * does something first calls isLoggedRestricted, then opens a fragment through GeneralScreen with
 * analytics params whose source is the homepage. Theme turns a block's theme string into DARK or
 * LIGHT, falling back to LIGHT. Shared state is read from the GlobalOrganization and GlobalUser
 * singletons.
 */
package com.pelnotro.label.config.internal;

import com.telranor.sdk.model.HomePageStructure;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.CalendarFragment;
import com.pelnotro.label.gui.fragments.menu.nav_news.NewsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_partners.PartnersFragment;
import com.pelnotro.label.gui.fragments.menu.nav_pictures.PhotosFragment;
import com.pelnotro.label.gui.fragments.menu.nav_rewards.RewardsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_social.SocialFragment;
import com.pelnotro.label.gui.fragments.menu.nav_store.StoreFragment;
import com.pelnotro.label.gui.fragments.menu.nav_video.WebTvFragment;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.logic.models.HomeBlocksData;
import com.pelnotro.label.logic.services.analitycs.AwsAnalyticsTracker;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsAction;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsSource;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsType;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsValue;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.analitycs.types.AwsAnalyticAd;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.date.AppDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each constant pairs the type string that identifies a block in HomePageStructure with the action
 * run when that block is tapped.
 */
public enum HomeBlockType {

    /**
     * HEADER, SERVICES, INFO_CARDS, CUSTOM and COM_CARDS have empty actions; HEADER, SERVICES and
     * INFO_CARDS are also never added by getBlocksFragments, since none of its type checks match
     * them.
     */
    BLOCK_HEADER {
        @Override
        public String getType() {
            return "header";
        }
        @Override
        public void onAction(HomePageStructureBlock block) { }
    },
    BLOCK_SERVICES {
        @Override
        public String getType() {
            return "services";
        }
        @Override
        public void onAction(HomePageStructureBlock block) { }
    },
    /**
     * The sponsor data is not part of the block as sent; getBlocksFragments copies it from the
     * structure onto the block, so onAction relies on that having run first.
     */
    BLOCK_SPONSOR {
        @Override
        public String getType() {
            return "partner_banner";
        }
        @Override
        public void onAction(HomePageStructureBlock block) {
            // Same gate as every other non-empty action: a block marked for logged users does
            // nothing when the user is not logged in.
            if (isLoggedRestricted(block)) return;

            // Each link in the chain is null-checked because the sponsor is attached at runtime
            // and may lack details; with any of them missing, nothing opens and no event is
            // logged.
            if (block != null && block.getSponsor() != null && block.getSponsor().getDetails() != null) {
                CustomTabs.getInstance().openCustomTab(block.getSponsor().getDetails().getSite());

                // The AD/OPEN event is sent only after the tab open call, with the whole sponsor
                // object as its value.
                AwsAnalyticsTracker.getInstance()
                        .createEvent(AwsAnalyticAd.AD.getEvent(
                                new AwsAnalyticsParams  .Builder()
                                                        .withType(AwsAnalyticsType.AD)
                                                        .withAction(AwsAnalyticsAction.OPEN)
                                                        .withValue(new AwsAnalyticsValue.Builder()
                                                                            .withValue(block.getSponsor())
                                                                            .build())
                                                        .build()
                        ));
            }
        }
    },
    BLOCK_NEWS {
        @Override
        public String getType() {
            return "news";
        }
        @Override
        public void onAction(HomePageStructureBlock block) {
            if (isLoggedRestricted(block)) return;

            // The feature flag is checked again at tap time, not just when the list was built, so
            // a flag that is off opens nothing.
            if (GlobalOrganization.getInstance().isNewsEnable()) {
                GeneralScreen.openScreen(NewsFragment.newInstance(
                        new AwsAnalyticsParams
                                .Builder()
                                .withPage(AwsAnalyticsPage.NEWS)
                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                .build()
                ));
            }
        }
    },
    BLOCK_SOCIALS {
        @Override
        public String getType() {
            return "social_posts";
        }
        @Override
        public void onAction(HomePageStructureBlock block) {
            if (isLoggedRestricted(block)) return;

            // Unlike most blocks, social posts have no organization flag, so the screen opens
            // whenever the login gate passes.
            GeneralScreen.openScreen(SocialFragment.newInstance());
        }
    },
    BLOCK_PARTNERS {
        @Override
        public String getType() {
            return "partners";
        }
        @Override
        public void onAction(HomePageStructureBlock block) {
            if (isLoggedRestricted(block)) return;

            if (GlobalOrganization.getInstance().isPartnersEnable()) {
                GeneralScreen.openScreen(PartnersFragment.newInstance(
                        new AwsAnalyticsParams.Builder()
                                .withPage(AwsAnalyticsPage.PARTNERS)
                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                .build()
                ));
            }
        }
    },
    BLOCK_INFO_CARDS {
        @Override
        public String getType() {
            return "info_cards";
        }
        @Override
        public void onAction(HomePageStructureBlock block) { }
    },
    BLOCK_CUSTOM {
        @Override
        public String getType() {
            return "custom";
        }
        @Override
        public void onAction(HomePageStructureBlock block) { }
    },
    BLOCK_VIDEOS {
        @Override
        public String getType() {
            return "videos";
        }
        @Override
        public void onAction(HomePageStructureBlock block) {
            if (isLoggedRestricted(block)) return;

            if (GlobalOrganization.getInstance().isVideosEnable()) {

                GeneralScreen.openScreen(WebTvFragment.newInstance(
                        new AwsAnalyticsParams  .Builder()
                                                .withPage(AwsAnalyticsPage.WEB_TV)
                                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                                .build()
                ));
            }
        }
    },
    BLOCK_PHOTOS {
        @Override
        public String getType() {
            return "photos";
        }
        @Override
        public void onAction(HomePageStructureBlock block) {
            if (isLoggedRestricted(block)) return;

            if (GlobalOrganization.getInstance().isPhotoEnable()) {
                GeneralScreen.openScreen(PhotosFragment.newInstance(
                        new AwsAnalyticsParams  .Builder()
                                .withPage(AwsAnalyticsPage.PHOTOS)
                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                .build()
                ));
            }
        }
    },
    BLOCK_REWARDS {
        @Override
        public String getType() {
            return "rewards";
        }
        @Override
        public void onAction(HomePageStructureBlock block) {
            if (isLoggedRestricted(block)) return;

            if (GlobalOrganization.getInstance().isRewardsEnable()) {
                // RewardsFragment gets 0 as its first argument and, unlike news or store, no
                // analytics page is set, only the homepage source.
                GeneralScreen.openScreen(RewardsFragment.newInstance(
                        0,
                        new AwsAnalyticsParams  .Builder()
                                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                                .build()
                ));
            }
        }
    },
    BLOCK_COM_CARDS {
        @Override
        public String getType() {
            return "com_cards";
        }
        @Override
        public void onAction(HomePageStructureBlock block) { }
    },
    BLOCK_NEXT_MATCHES {
        @Override
        public String getType() {
            return "next_matches";
        }
        @Override
        public void onAction(HomePageStructureBlock block) {
            if (isLoggedRestricted(block)) return;

            // Opens the same CalendarFragment as BLOCK_LAST_RESULTS; the two differ only in the
            // first argument, 0 here and 1 there.
            GeneralScreen.openScreen(CalendarFragment.newInstance(
                    0,
                    new AwsAnalyticsParams  .Builder()
                                            .withSource(AwsAnalyticsSource.HOMEPAGE)
                                            .build()
            ));
        }
    },
    BLOCK_STORE {
        @Override
        public String getType() {
            return "store";
        }
        @Override
        public void onAction(HomePageStructureBlock block) {
            if (isLoggedRestricted(block)) return;

            if (GlobalOrganization.getInstance().isStoreEnable()) {
                GeneralScreen.openScreen(StoreFragment.newInstance(
                        new AwsAnalyticsParams  .Builder()
                                                .withPage(AwsAnalyticsPage.STORE)
                                                .withSource(AwsAnalyticsSource.HOMEPAGE)
                                                .build())
                );
            }
        }
    },
    BLOCK_LAST_RESULTS {
        @Override
        public String getType() {
            return "last_results";
        }
        @Override
        public void onAction(HomePageStructureBlock block) {
            if (isLoggedRestricted(block)) return;

            // Same fragment as BLOCK_NEXT_MATCHES, with 1 as the first argument.
            GeneralScreen.openScreen(CalendarFragment.newInstance(
                    1,
                    new AwsAnalyticsParams  .Builder()
                                            .withSource(AwsAnalyticsSource.HOMEPAGE)
                                            .build()
            ));
        }
    };

    /**
     * The returned string is compared with HomePageStructureBlock.getType() by exact,
     * case-sensitive equals, so it must match the value sent in the structure.
     */
    public abstract String getType();
    /**
     * Implementations may receive null; only BLOCK_SPONSOR reads the block's contents, the others
     * pass it only to isLoggedRestricted.
     */
    public abstract void onAction(HomePageStructureBlock block);

    /**
     * Theme strings are matched exactly against getType(); anything unknown is treated as LIGHT.
     */
    public enum Theme {
        DARK {
            @Override
            public String getType() {
                return "dark";
            }
        },
        LIGHT {
            @Override
            public String getType() {
                return "light";
            }
        };


        /**
         * A null block, a null theme or an unrecognized value such as "Dark" all give LIGHT, so
         * callers never get null.
         */
        public static Theme getTheme(HomePageStructureBlock block) {
            if (block == null || block.getTheme() == null)
                return Theme.LIGHT;
            else {
                if (block.getTheme().equals(LIGHT.getType()))
                    return Theme.LIGHT;

                else if (block.getTheme().equals(DARK.getType()))
                    return Theme.DARK;
                else
                    return Theme.LIGHT;
            }
        }

        public abstract String getType();
    }

    /**
     * True only when the block is non-null, requires logged access, and GlobalUser reports not
     * logged in; a null block is never restricted.
     */
    public static boolean isLoggedRestricted(HomePageStructureBlock block) {
        if ( block != null &&
                block.getLoggedAccess() &&
                !GlobalUser.getInstance().isLogged(true)) return true;
        return false;
    }

    /**
     * Each block is added at most once, since the type strings differ and only one check can
     * match; types with an empty data list are dropped, e.g. a news block with zero news items is
     * left out even if news is enabled.
     */
    public static List<HomePageStructureBlock> getBlocksFragments(HomePageStructure blocks, HomeBlocksData data) {

        // Segment filtering runs first, so blocks hidden from the user's segments are never
        // date-checked or given a sponsor.
        List<HomePageStructureBlock> blocksStructure = getFilteredBlocksStructureBaseOnUserSegments(blocks);
        List<HomePageStructureBlock> runTimeBlocksStructure = new ArrayList<>();

        for (HomePageStructureBlock block : blocksStructure) {
            // Blocks outside their date window are skipped before any type check.
            if (!isTimeToShowIt(block)) continue;

            // A sponsor block is kept only if the structure has a sponsor; that sponsor is written
            // onto the block itself, mutating the object from the structure's list.
            if (block.getType().equals(BLOCK_SPONSOR.getType())) {
                if (blocks != null && blocks.getSponsor() != null) {
                    block.setSponsor(blocks.getSponsor());
                    runTimeBlocksStructure.add(block);
                }
            }

            // The data getters are reached only when the type already matches, because &&
            // short-circuits.
            if (block.getType().equals(BLOCK_NEWS.getType())
                    && GlobalOrganization.getInstance().isNewsEnable()
                    && !data.getNews().isEmpty())
                runTimeBlocksStructure.add(block);

            if (block.getType().equals(BLOCK_SOCIALS.getType())
                    && !data.getPosts().isEmpty())
                runTimeBlocksStructure.add(block);

            if (block.getType().equals(BLOCK_PARTNERS.getType())
                    && GlobalOrganization.getInstance().isPartnersEnable()
                    && !data.getPartners().isEmpty())
                runTimeBlocksStructure.add(block);

            // Custom blocks need no flag or data and pass whenever they survive the segment and
            // date filters.
            if (block.getType().equals(BLOCK_CUSTOM.getType()))
                runTimeBlocksStructure.add(block);

            if (block.getType().equals(BLOCK_VIDEOS.getType())
                    && GlobalOrganization.getInstance().isVideosEnable()
                    && !data.getVideos().isEmpty())
                runTimeBlocksStructure.add(block);

            if (block.getType().equals(BLOCK_PHOTOS.getType())
                    && GlobalOrganization.getInstance().isPhotoEnable()
                    && !data.getPhotos().isEmpty())
                runTimeBlocksStructure.add(block);

            if (block.getType().equals(BLOCK_REWARDS.getType())
                    && GlobalOrganization.getInstance().isRewardsEnable()
                    && !data.getRewards().isEmpty())
                runTimeBlocksStructure.add(block);

            if (block.getType().equals(BLOCK_COM_CARDS.getType())
                    && GlobalOrganization.getInstance().isComCardsEnable()
                    && !data.getComCards().isEmpty())
                runTimeBlocksStructure.add(block);

            if (block.getType().equals(BLOCK_STORE.getType())
                    && GlobalOrganization.getInstance().isStoreEnable()
                    && !data.getProducts().isEmpty())
                runTimeBlocksStructure.add(block);

            // Next matches and last results depend only on their data lists, with no organization
            // flag.
            if (block.getType().equals(BLOCK_NEXT_MATCHES.getType())
                    && !data.getEvents().isEmpty())
                runTimeBlocksStructure.add(block);

            if (block.getType().equals(BLOCK_LAST_RESULTS.getType())
                    && !data.getLastResults().isEmpty())
                runTimeBlocksStructure.add(block);
        }

        return runTimeBlocksStructure;
    }

    /**
     * Returns an empty list when the structure or its block list is null; otherwise keeps the
     * original order.
     */
    private static List<HomePageStructureBlock> getFilteredBlocksStructureBaseOnUserSegments(HomePageStructure blocks) {
        List<HomePageStructureBlock> filtered = new ArrayList<>();
        if (blocks != null && blocks.getBlocks() != null) {
            List<HomePageStructureBlock> allBlocks = blocks.getBlocks();
            HashMap<String, String> userSegments = GlobalUser.getInstance().getSegmentsAsMap();

            for (HomePageStructureBlock block : allBlocks) {
                // A block without a visibility list, or with an empty one, is shown to everybody.
                if ( block.getSegmentsVisibility() == null || block.getSegmentsVisibility().isEmpty()) {
                    filtered.add(block);
                } else {
                    // A user without segments sees every block
                    if (userSegments == null || userSegments.isEmpty()) {
                        filtered.add(block);
                    } else {
                        // Matching is on the keys of the user's segment map only; e.g. block
                        // segments ["a","b"] and user map {"b":…} keep the block.
                        for (String segment : block.getSegmentsVisibility()) {
                            if (userSegments.containsKey(segment)) {
                                filtered.add(block);
                                // Stops after the first hit so a block listing several matching
                                // segments is added once.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return filtered;
    }

    /**
     * Dates are converted with AppDate.getCorrectDate and compared with
     * System.currentTimeMillis(); both bounds are inclusive.
     */
    private static boolean isTimeToShowIt(HomePageStructureBlock block) {
        if (block.getDateStart() == null && block.getDateEnd() == null) return true;

        // With start 1000 and end 2000, now 2000 is shown and now 2001 is hidden.
        if (block.getDateStart() != null && block.getDateEnd() != null) {
            long start = AppDate.getCorrectDate(block.getDateStart());
            long end = AppDate.getCorrectDate(block.getDateEnd());
            long now = System.currentTimeMillis();

            if (now < start || now > end) return false;
        } else if (block.getDateStart() != null && block.getDateEnd() == null) {
            // Only a start date: shown from start onward with no end.
            long start = AppDate.getCorrectDate(block.getDateStart());
            long now = System.currentTimeMillis();
            if (now < start) return false;
        } else if (block.getDateStart() == null && block.getDateEnd() != null) {
            // Only an end date: shown while now has not passed end.
            long end = AppDate.getCorrectDate(block.getDateEnd());
            long now = System.currentTimeMillis();
            return now <= end;
        }
        // Reached for both-dates and start-only blocks that passed their checks.
        return true;
    }
}
