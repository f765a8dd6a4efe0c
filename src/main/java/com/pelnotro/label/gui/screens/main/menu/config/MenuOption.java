/*
 * Maps each menu type string to a numeric item ID, a default title and whether the entry can stay
 * checked, and defines what choosing the entry does. An override of onAction either returns the
 * Fragment to show in the main content, or performs a side effect (share sheet, settings screen,
 * sign-in or logout, browser tab, Vogo hand-off) and returns null; constants without an override
 * inherit the null default. getMenuOptionByType resolves a type string to its constant, and the
 * private helpers build analytics params and route URL entries either to an embedded web page or
 * to a custom tab.
 */
package com.pelnotro.label.gui.screens.main.menu.config;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelnotro.label.gui.fragments.menu.nav_calendar.CalendarFragment;
import com.pelnotro.label.gui.fragments.menu.nav_deals.DealsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_games.GamesFragment;
import com.pelnotro.label.gui.fragments.menu.nav_news.NewsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_partners.PartnersFragment;
import com.pelnotro.label.gui.fragments.menu.nav_pictures.PhotosFragment;
import com.pelnotro.label.gui.fragments.menu.nav_ranking.RankingFragment;
import com.pelnotro.label.gui.fragments.menu.nav_rewards.RewardsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_rosters.RostersFragment;
import com.pelnotro.label.gui.fragments.menu.nav_snack.SnackBarFragment;
import com.pelnotro.label.gui.fragments.menu.nav_store.StoreFragment;
import com.pelnotro.label.gui.fragments.menu.nav_video.WebTvFragment;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.menu.nav_info.InfoFragment;
import com.pelnotro.label.gui.fragments.menu.nav_social.SocialFragment;
import com.pelnotro.label.gui.fragments.menu.nav_subscriber.SubscriberCardsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.TicketsFragment;
import com.pelnotro.label.gui.fragments.web.GeneralWebFragment;
import com.pelnotro.label.gui.screens.main.menu.model.MenuEntry;
import com.pelnotro.label.gui.screens.settings.UserSettingsScreen;
import com.pelnotro.label.gui.screens.signin.SignInScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.browser.CustomTabs;

/**
 * The menu entry types: the server type string, the default title and icon, and the action that
 * opens the target (a Fragment for the main content, or null after a side action).
 */
public enum MenuOption {
    /**
     * No onAction override, so choosing home yields null from the default, though it is checkable.
     */
    MENU_HOME(1, "home", R.string.menu_home, true),
    MENU_EVENTS(2, "events", R.string.menu_events, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            // Fragment entries build a new instance on every call, each tagged with its own
            // analytics page through params.
            return CalendarFragment.newInstance(params(AwsAnalyticsPage.CALENDAR));
        }
    },
    MENU_SOCIAL(3, "social", R.string.menu_social, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            // Social gets no analytics params.
            return SocialFragment.newInstance();
        }
    },
    MENU_GAMES(4, "games", R.string.menu_games, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return GamesFragment.newInstance(params(AwsAnalyticsPage.GAMES));
        }
    },
    /**
     * Neither checkable nor given an action, so onAction returns null for it.
     */
    MENU_MORE(5, "more", R.string.menu_more, false),
    /**
     * Tickets, cashless, map, digi food and URL entries all go through onWeb with the entry's own
     * URL; an empty URL makes them do nothing and return null.
     */
    MENU_TICKETS(6, "tickets", R.string.menu_tickets, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return onWeb(entry, entry.getUrl());
        }
    },
    MENU_MY_TICKETS(7, "my_tickets", R.string.menu_my_tickets, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return TicketsFragment.newInstance(params(AwsAnalyticsPage.TICKETS));
        }
    },
    MENU_CASHLESS(8, "cashless", R.string.menu_cashless, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return onWeb(entry, entry.getUrl());
        }
    },
    MENU_STORE(9, "store", R.string.menu_store, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return StoreFragment.newInstance(params(AwsAnalyticsPage.STORE));
        }
    },
    MENU_RANKING(10, "ranking", R.string.menu_ranking, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            // Ranking and good deals are built with plain constructors and carry no analytics
            // params, unlike most of their neighbours.
            return new RankingFragment();
        }
    },
    MENU_VIDEOS(11, "videos", R.string.menu_videos, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return WebTvFragment.newInstance(params(AwsAnalyticsPage.WEB_TV));
        }
    },
    MENU_NEWS(12, "news", R.string.menu_news, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return NewsFragment.newInstance(params(AwsAnalyticsPage.NEWS));
        }
    },
    MENU_REWARDS(13, "rewards", R.string.menu_rewards, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return RewardsFragment.newInstance(0, params(AwsAnalyticsPage.REWARDS_OFFERS));
        }
    },
    MENU_ROASTERS(14, "roster", R.string.menu_roster, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return RostersFragment.newInstance(params(AwsAnalyticsPage.ROSTERS));
        }
    },
    MENU_INFO(15, "info", R.string.menu_info, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            // The same INFO page tag is also placed by onWeb on every embedded web page.
            return InfoFragment.newInstance(params(AwsAnalyticsPage.INFO));
        }
    },
    MENU_PHOTOS(16, "photos", R.string.menu_photos, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return PhotosFragment.newInstance(params(AwsAnalyticsPage.PHOTOS));
        }
    },
    MENU_PARTNERS(17, "partners", R.string.menu_partners, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return PartnersFragment.newInstance(params(AwsAnalyticsPage.PARTNERS));
        }
    },
    MENU_MAP(18, "map", R.string.menu_map, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return onWeb(entry, entry.getUrl());
        }
    },
    /**
     * Not checkable: it hands the activity to GlobalOrganization and returns no fragment.
     */
    MENU_VOGO(19, "vogo", R.string.menu_vogo, false) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            GlobalOrganization.getInstance().onGoVogo(activity);
            return null;
        }
    },
    MENU_SNACK(20, "snack", R.string.menu_snack, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return SnackBarFragment.newInstance(params(AwsAnalyticsPage.FOOD_DRINKS));
        }
    },
    MENU_DIGI_FOOD(21, "digi_food", R.string.menu_digi_food, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return onWeb(entry, entry.getUrl());
        }
    },
    MENU_MY_CARD(22, "my_card", R.string.menu_cards, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return SubscriberCardsFragment.newInstance(params(AwsAnalyticsPage.MY_CARD));
        }
    },
    MENU_GOOD_DEALS(23, "good_deals", R.string.menu_good_deals, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return new DealsFragment();
        }
    },
    MENU_BEES(24, "bees", R.string.menu_bees, true) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            // The URL comes from the organization's Bees integration config rather than from the
            // entry, and the page always opens embedded, without analytics params.
            return GeneralWebFragment.newInstance(GlobalOrganization.getInstance().getIntegrations().getBeesConfig().getBaseUrl());
        }
    },
    /**
     * A generic link entry: not checkable, yet it can still return an embedded web fragment when
     * the entry asks for embedded web.
     */
    MENU_URL(25, "url", R.string.menu_url, false) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            return onWeb(entry, entry.getUrl());
        }
    },
    /**
     * The divider has no action; its title is still resolvable through getMenuTitle.
     */
    MENU_DIVIDER(26, "divider", R.string.menu_divider, false),
    MENU_INVITE(27, "invite", R.string.menu_invite, false) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            // With no URL on the entry the share text falls back to the app's invite string;
            // otherwise the URL itself is shared as plain text.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(entry.getUrl()) ? activity.getString(R.string.menu_invite_text) : entry.getUrl());
            // The chooser is titled with this constant's localized title.
            activity.startActivity(Intent.createChooser(intent, getMenuTitle()));
            return null;
        }
    },
    MENU_SETTINGS(28, "settings", R.string.menu_settings, false) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            // Opens the settings screen through its static opener and returns null instead of a
            // fragment.
            UserSettingsScreen.openScreen(params(AwsAnalyticsPage.SETTINGS));
            return null;
        }
    },
    MENU_SIGN(29, "sign", R.string.menu_sign_in, false) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            // Logged-in users get the logout dialog; otherwise the fan sign-in screen opens, but
            // only when the activity is a BaseScreen, and on any other activity the tap does
            // nothing.
            if (GlobalUser.getInstance().isLogged(false)) {
                AppDialogs.getInstance().logOut().show();
            } else if (activity instanceof BaseScreen) {
                ((BaseScreen<?>) activity).openSignInScreen(SignInScreen.SignInType.FAN);
            }
            return null;
        }
    },
    MENU_POWERED(30, "powered", R.string.menu_powered, false) {
        @Override
        public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
            // Opens the link in a custom tab only when the entry has one; in either case no
            // fragment is returned.
            if (!TextUtils.isEmpty(entry.getUrl())) {
                CustomTabs.getInstance().openCustomTab(entry.getUrl());
            }
            return null;
        }
    };

    /**
     * The constants use 1 to 30, in declaration order from MENU_HOME to MENU_POWERED.
     */
    private final int menuItemId;
    /**
     * Matched exactly by getMenuOptionByType; MENU_ROASTERS matches "roster".
     */
    private final String menuType;
    /**
     * String resource ID, resolved on every getMenuTitle call rather than cached.
     */
    private final int title;
    /**
     * Reported by isCheckAble; eight constants set it false, MENU_URL among them even though it
     * can return an embedded fragment.
     */
    private final boolean checkAble;

    MenuOption(int menuItemId, String menuType, int title, boolean checkAble) {
        this.menuItemId = menuItemId;
        this.menuType = menuType;
        this.title = title;
        this.checkAble = checkAble;
    }

    public int getMenuItemId() {
        return menuItemId;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getMenuTitle() {
        // Resolved through the application context, so no activity is needed.
        return AppApplication.getContext().getString(title);
    }

    public Drawable getMenuIcon() {
        // Every constant returns the same icon resource.
        return ContextCompat.getDrawable(AppApplication.getContext(), R.drawable.menu_item_icon);
    }

    public boolean isCheckAble() {
        return checkAble;
    }

    /**
     * The target of the entry, or null when the entry only performs an action (or its target is
     * not part of the build).
     */
    public Fragment onAction(MenuEntry entry, AppCompatActivity activity) {
        return null;
    }

    /**
     * Linear search over all constants; an unknown or null type returns null, since equals is
     * called on the constant's own string.
     */
    public static MenuOption getMenuOptionByType(String type) {
        for (MenuOption option : values()) {
            if (option.menuType.equals(type)) {
                return option;
            }
        }
        return null;
    }

    private static AwsAnalyticsParams params(AwsAnalyticsPage page) {
        // The params carry only the page.
        return new AwsAnalyticsParams.Builder().withPage(page).build();
    }

    /**
     * Embedded entries open in the main content, the others in a browser tab.
     */
    private static Fragment onWeb(MenuEntry entry, String url) {
        // A null or empty URL opens nothing and returns null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (entry.isUseEmbeddedWeb()) {
            // Embedded pages are always tagged with the INFO analytics page, whichever entry
            // opened them; the two false flags are passed to GeneralWebFragment as given.
            return GeneralWebFragment.newInstance(url, false, false, params(AwsAnalyticsPage.INFO));
        }
        // Otherwise the URL opens in a custom tab and the caller gets null, as for the side-action
        // entries.
        CustomTabs.getInstance().openCustomTab(url);
        return null;
    }
}
