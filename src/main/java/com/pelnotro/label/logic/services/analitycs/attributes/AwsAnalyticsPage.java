/*
 * Maps each app screen, whether a fragment or a standalone screen class, to a fixed human-readable
 * page label and to the Class object that implements it. Every constant supplies its own bodies
 * for the two abstract accessors declared at the end, so each constant is its own anonymous
 * subclass of the enum. Labels are not unique, because several constants share one, while every
 * non-null screen class appears exactly once. Lookups are therefore unambiguous only from class to
 * constant, never from label to constant. One constant has no screen class and returns null, which
 * any caller walking values() must tolerate.
 */
package com.pelnotro.label.logic.services.analitycs.attributes;

import com.pelnotro.label.gui.fragments.event.chat.EventChatFragment;
import com.pelnotro.label.gui.fragments.event.games.EventGamesFragment;
import com.pelnotro.label.gui.fragments.event.overview.EventOverviewFragment;
import com.pelnotro.label.gui.fragments.event.stats.EventStatsFragment;
import com.pelnotro.label.gui.fragments.event.timeline.EventTimeLineFragment;
import com.pelnotro.label.gui.fragments.favorites.FavoritesFragment;
import com.pelnotro.label.gui.fragments.menu.nav_business.conversations.BusinessConversationsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_business.users.BusinessUsersFragment;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.CalendarFragment;
import com.pelnotro.label.gui.fragments.menu.nav_deals.DealsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.GamesDataFragment;
import com.pelnotro.label.gui.fragments.menu.nav_home.HomeFragment;
import com.pelnotro.label.gui.fragments.menu.nav_info.InfoFragment;
import com.pelnotro.label.gui.fragments.menu.nav_news.NewsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_partners.PartnersFragment;
import com.pelnotro.label.gui.fragments.menu.nav_pictures.PhotosFragment;
import com.pelnotro.label.gui.fragments.menu.nav_ranking.RankingFragment;
import com.pelnotro.label.gui.fragments.menu.nav_rewards.menu_reward.history.RewardsHistoryFragment;
import com.pelnotro.label.gui.fragments.menu.nav_rewards.menu_reward.offers.RewardsOffersFragment;
import com.pelnotro.label.gui.fragments.menu.nav_rewards.menu_reward.purchased.RewardsPurchasedFragment;
import com.pelnotro.label.gui.fragments.menu.nav_rosters.RostersFragment;
import com.pelnotro.label.gui.fragments.menu.nav_snack.SnackBarFragment;
import com.pelnotro.label.gui.fragments.menu.nav_social.data.SocialDataFragment;
import com.pelnotro.label.gui.fragments.menu.nav_store.StoreFragment;
import com.pelnotro.label.gui.fragments.menu.nav_subscriber.SubscriberCardsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.TicketsFragment;
import com.pelnotro.label.gui.fragments.menu.nav_video.WebTvFragment;
import com.pelnotro.label.gui.fragments.rsvp.RsvpParticipantsFragment;
import com.pelnotro.label.gui.screens.business.conversation.BusinessConversationScreen;
import com.pelnotro.label.gui.screens.business.profile.ProfileBusinessEditScreen;
import com.pelnotro.label.gui.screens.business.user.BusinessUserScreen;
import com.pelnotro.label.gui.screens.camera.CameraScreen;
import com.pelnotro.label.gui.screens.consents.ConsentsScreen;
import com.pelnotro.label.gui.screens.event.EventCenterScreen;
import com.pelnotro.label.gui.screens.event.photo.EventPhotosScreen;
import com.pelnotro.label.gui.screens.game.GameLineupPickScreen;
import com.pelnotro.label.gui.screens.game.GameWinPrizeScreen;
import com.pelnotro.label.gui.screens.games.GameLineupScreen;
import com.pelnotro.label.gui.screens.games.GameMvpScreen;
import com.pelnotro.label.gui.screens.games.GamePollScreen;
import com.pelnotro.label.gui.screens.games.GamePredictionScreen;
import com.pelnotro.label.gui.screens.games.GameQuizzScreen;
import com.pelnotro.label.gui.screens.infouser.InfoUserScreen;
import com.pelnotro.label.gui.screens.infouser.emails.EmailsMangerScreen;
import com.pelnotro.label.gui.screens.infouser.levels.UserLevelsScreen;
import com.pelnotro.label.gui.screens.infouser.myinfo.MyInfoScreen;
import com.pelnotro.label.gui.screens.infouser.notifications.UserNotificationsScreen;
import com.pelnotro.label.gui.screens.infouser.ranking.UserRankingScreen;
import com.pelnotro.label.gui.screens.infouser.rules.UserRulesScreen;
import com.pelnotro.label.gui.screens.infouser.ticketing.UserTicketingScreen;
import com.pelnotro.label.gui.screens.infouser.transactions.UserTransactionsScreen;
import com.pelnotro.label.gui.screens.partner.PartnerDetailsScreen;
import com.pelnotro.label.gui.screens.profile.avatars.ProfileAvatarScreen;
import com.pelnotro.label.gui.screens.profile.info.ProfileEditScreen;
import com.pelnotro.label.gui.screens.reward.status.RewardStatusScreen;
import com.pelnotro.label.gui.screens.reward.types.eshop.RewardEShopBoughtScreen;
import com.pelnotro.label.gui.screens.reward.types.eshop.RewardEShopScreen;
import com.pelnotro.label.gui.screens.reward.types.experience.RewardExperienceBoughtScreen;
import com.pelnotro.label.gui.screens.reward.types.experience.RewardExperienceScreen;
import com.pelnotro.label.gui.screens.reward.types.order.RewardOrderBoughtScreen;
import com.pelnotro.label.gui.screens.reward.types.order.RewardOrderScreen;
import com.pelnotro.label.gui.screens.reward.types.voucher.RewardVoucherBoughtScreen;
import com.pelnotro.label.gui.screens.reward.types.voucher.RewardVoucherScreen;
import com.pelnotro.label.gui.screens.roster.details.RosterDetailsScreen;
import com.pelnotro.label.gui.screens.settings.UserSettingsScreen;
import com.pelnotro.label.gui.screens.snack.SnackProductScreen;
import com.pelnotro.label.gui.screens.store.StoreProductScreen;
import com.pelnotro.label.gui.screens.tickets.details.TicketDetailsScreen;
import com.pelnotro.label.gui.screens.tickets.option.TicketOptionScreen;
import com.pelnotro.label.gui.screens.video.VideoDailyMotionScreen;
import com.pelnotro.label.gui.screens.video.VideoScreen;
import com.pelnotro.label.gui.screens.video.VideoYoutubeScreen;

/**
 * Because every constant has a class body, HOME.getClass() is an anonymous subclass rather than
 * AwsAnalyticsPage itself, so use getDeclaringClass() when the enum type is needed. values()
 * returns constants in declaration order, which is not strictly alphabetical
 * (BUSINESS_USER_PROFILE follows USER_EDIT_IMAGE). A linear search over values() therefore stops
 * at the first match in this order.
 */
public enum AwsAnalyticsPage {

    /**
     * Pairs with BUSINESS_CONVERSATIONS below. The singular constant maps to a screen class and
     * the plural one to a fragment, and their labels differ by one letter, so pick carefully when
     * reporting.
     */
    BUSINESS_CONVERSATION {
        @Override
        public String getPage() {
            return "Business Conversation";
        }

        @Override
        public Object getScreenClass() {
            // Returned as a Class literal typed as Object. Callers must cast to Class<?> or
            // compare with equals; for example,
            // BusinessConversationScreen.class.equals(BUSINESS_CONVERSATION.getScreenClass()) is
            // true.
            return BusinessConversationScreen.class;
        }
    },
    BUSINESS_CONVERSATIONS {
        @Override
        public String getPage() {
            return "Business Conversations";
        }

        @Override
        public Object getScreenClass() {
            return BusinessConversationsFragment.class;
        }
    },
    BUSINESS_USERS {
        @Override
        public String getPage() {
            // The label "Business Directory" does not follow from the constant name. Renaming
            // BUSINESS_USERS leaves the reported page unchanged, while editing this string changes
            // what is reported without touching any caller.
            return "Business Directory";
        }

        @Override
        public Object getScreenClass() {
            return BusinessUsersFragment.class;
        }
    },
    CALENDAR {
        @Override
        public String getPage() {
            return "Calendar";
        }

        @Override
        public Object getScreenClass() {
            return CalendarFragment.class;
        }
    },
    CAMERA {
        @Override
        public String getPage() {
            return "Camera";
        }

        @Override
        public Object getScreenClass() {
            // Mixes freely with fragment constants: getScreenClass makes no distinction between
            // fragments and screens, so callers cannot tell the two kinds apart from the return
            // type alone.
            return CameraScreen.class;
        }
    },
    CONSENTS {
        @Override
        public String getPage() {
            return "Consents";
        }

        @Override
        public Object getScreenClass() {
            return ConsentsScreen.class;
        }
    },
    /**
     * The EVENT_ constants below cover the event center and its tabs. Each tab maps to its own
     * fragment class, so a class lookup separates them even though their labels share the "Event "
     * prefix.
     */
    EVENT_CENTER {
        @Override
        public String getPage() {
            return "Event Center";
        }

        @Override
        public Object getScreenClass() {
            return EventCenterScreen.class;
        }
    },
    EVENT_CHAT {
        @Override
        public String getPage() {
            return "Event Chat";
        }

        @Override
        public Object getScreenClass() {
            return EventChatFragment.class;
        }
    },
    EVENT_GAMES {
        @Override
        public String getPage() {
            return "Event Games";
        }

        @Override
        public Object getScreenClass() {
            return EventGamesFragment.class;
        }
    },
    EVENT_OVERVIEW {
        @Override
        public String getPage() {
            return "Event Overview";
        }

        @Override
        public Object getScreenClass() {
            return EventOverviewFragment.class;
        }
    },
    EVENT_PHOTO {
        @Override
        public String getPage() {
            // The constant name is singular while the label is plural. Only the returned string
            // decides what is reported; PHOTOS further down uses a different class and the label
            // "Photos".
            return "Event Photos";
        }

        @Override
        public Object getScreenClass() {
            return EventPhotosScreen.class;
        }
    },
    EVENT_STATS {
        @Override
        public String getPage() {
            return "Event Stats";
        }

        @Override
        public Object getScreenClass() {
            return EventStatsFragment.class;
        }
    },
    EVENT_TIMELINE {
        @Override
        public String getPage() {
            return "Event Timeline";
        }

        @Override
        public Object getScreenClass() {
            return EventTimeLineFragment.class;
        }
    },
    FAVORITES {
        @Override
        public String getPage() {
            return "Favorites";
        }

        @Override
        public Object getScreenClass() {
            return FavoritesFragment.class;
        }
    },
    FOOD_DRINKS {
        @Override
        public String getPage() {
            // "Food and Drinks" is tied to SnackBarFragment. FOOD_DRINKS_PRODUCT below pairs the
            // product detail screen with this same label plus " Product", giving a list/detail
            // pair under related labels.
            return "Food and Drinks";
        }

        @Override
        public Object getScreenClass() {
            return SnackBarFragment.class;
        }
    },
    FOOD_DRINKS_PRODUCT {
        @Override
        public String getPage() {
            return "Food and Drinks Product";
        }

        @Override
        public Object getScreenClass() {
            return SnackProductScreen.class;
        }
    },
    GAMES {
        @Override
        public String getPage() {
            return "Games";
        }

        @Override
        public Object getScreenClass() {
            return GamesDataFragment.class;
        }
    },
    GAME_MVP {
        @Override
        public String getPage() {
            return "Game MVP";
        }

        @Override
        public Object getScreenClass() {
            return GameMvpScreen.class;
        }
    },
    GAME_POLL {
        @Override
        public String getPage() {
            return "Game Poll";
        }

        @Override
        public Object getScreenClass() {
            return GamePollScreen.class;
        }
    },
    GAME_PREDICTION {
        @Override
        public String getPage() {
            return "Game Prediction";
        }

        @Override
        public Object getScreenClass() {
            return GamePredictionScreen.class;
        }
    },
    GAME_QUIZ {
        @Override
        public String getPage() {
            // The label "Game Quizz" and the class GameQuizzScreen are spelled differently from
            // the constant GAME_QUIZ. Code matching on the label must use this exact string, not
            // one derived from the constant name.
            return "Game Quizz";
        }

        @Override
        public Object getScreenClass() {
            return GameQuizzScreen.class;
        }
    },
    /**
     * Declared after GAME_QUIZ rather than in alphabetical position, which places it later in
     * values() and in ordinal order.
     */
    GAME_LINEUP {
        @Override
        public String getPage() {
            return "Game Lineup";
        }

        @Override
        public Object getScreenClass() {
            return GameLineupScreen.class;
        }
    },
    GAME_LINEUP_PICK {
        @Override
        public String getPage() {
            return "Game Lineup Pick";
        }

        @Override
        public Object getScreenClass() {
            return GameLineupPickScreen.class;
        }
    },
    GOOD_DEALS {
        @Override
        public String getPage() {
            return "Good Deals";
        }

        @Override
        public Object getScreenClass() {
            return DealsFragment.class;
        }
    },
    HOME {
        @Override
        public String getPage() {
            return "Home";
        }

        @Override
        public Object getScreenClass() {
            return HomeFragment.class;
        }
    },
    INFO {
        @Override
        public String getPage() {
            return "Info";
        }

        @Override
        public Object getScreenClass() {
            return InfoFragment.class;
        }
    },
    MY_CARD {
        @Override
        public String getPage() {
            // "My Card" is reported for SubscriberCardsFragment. Neither the label nor the class
            // name can be derived from the other.
            return "My Card";
        }

        @Override
        public Object getScreenClass() {
            return SubscriberCardsFragment.class;
        }
    },
    NEWS {
        @Override
        public String getPage() {
            return "News";
        }

        @Override
        public Object getScreenClass() {
            return NewsFragment.class;
        }
    },
    PARTNERS {
        @Override
        public String getPage() {
            return "Partners";
        }

        @Override
        public Object getScreenClass() {
            return PartnersFragment.class;
        }
    },
    PARTNER_DETAILS {
        @Override
        public String getPage() {
            return "Partner Details";
        }

        @Override
        public Object getScreenClass() {
            return PartnerDetailsScreen.class;
        }
    },
    PHOTOS {
        @Override
        public String getPage() {
            return "Photos";
        }

        @Override
        public Object getScreenClass() {
            return PhotosFragment.class;
        }
    },
    RANKING {
        @Override
        public String getPage() {
            // "Ranking" is also the label of AwsAnalyticsUrl.RANKING, so the string alone does not
            // reveal which enum produced it. USER_RANKING further down reports the distinct label
            // "User Ranking".
            return "Ranking";
        }

        @Override
        public Object getScreenClass() {
            return RankingFragment.class;
        }
    },
    /**
     * REWARDS_HISTORY, REWARDS_OFFERS and REWARDS_PURCHASED all return "Rewards", so the three
     * tabs report one page name and only getScreenClass distinguishes them. A map keyed by label
     * would keep just one of the three constants.
     */
    REWARDS_HISTORY {
        @Override
        public String getPage() {
            return "Rewards";
        }

        @Override
        public Object getScreenClass() {
            return RewardsHistoryFragment.class;
        }
    },
    REWARDS_OFFERS {
        @Override
        public String getPage() {
            return "Rewards";
        }

        @Override
        public Object getScreenClass() {
            return RewardsOffersFragment.class;
        }
    },
    REWARDS_PURCHASED {
        @Override
        public String getPage() {
            return "Rewards";
        }

        @Override
        public Object getScreenClass() {
            return RewardsPurchasedFragment.class;
        }
    },
    REWARD_ESHOP {
        @Override
        public String getPage() {
            // The eight constants from REWARD_ESHOP through REWARD_EXPERIENCE_BOUGHT all return
            // "Reward Details". For eshop, order, voucher and experience, both the offer screen
            // and its bought screen report the same page, so the bought state is not visible in
            // the label.
            return "Reward Details";
        }

        @Override
        public Object getScreenClass() {
            return RewardEShopScreen.class;
        }
    },
    REWARD_ESHOP_BOUGHT {
        @Override
        public String getPage() {
            return "Reward Details";
        }

        @Override
        public Object getScreenClass() {
            return RewardEShopBoughtScreen.class;
        }
    },
    REWARD_ORDER {
        @Override
        public String getPage() {
            return "Reward Details";
        }

        @Override
        public Object getScreenClass() {
            return RewardOrderScreen.class;
        }
    },
    REWARD_ORDER_BOUGHT {
        @Override
        public String getPage() {
            return "Reward Details";
        }

        @Override
        public Object getScreenClass() {
            return RewardOrderBoughtScreen.class;
        }
    },
    REWARD_VOUCHER {
        @Override
        public String getPage() {
            return "Reward Details";
        }

        @Override
        public Object getScreenClass() {
            return RewardVoucherScreen.class;
        }
    },
    REWARD_VOUCHER_BOUGHT {
        @Override
        public String getPage() {
            return "Reward Details";
        }

        @Override
        public Object getScreenClass() {
            return RewardVoucherBoughtScreen.class;
        }
    },
    REWARD_EXPERIENCE {
        @Override
        public String getPage() {
            return "Reward Details";
        }

        @Override
        public Object getScreenClass() {
            return RewardExperienceScreen.class;
        }
    },
    REWARD_EXPERIENCE_BOUGHT {
        @Override
        public String getPage() {
            return "Reward Details";
        }

        @Override
        public Object getScreenClass() {
            return RewardExperienceBoughtScreen.class;
        }
    },
    REWARD_STATUS {
        @Override
        public String getPage() {
            // Unlike the eight detail constants above, this one has its own label, "Reward Details
            // History", so its reports stay separate from them.
            return "Reward Details History";
        }

        @Override
        public Object getScreenClass() {
            return RewardStatusScreen.class;
        }
    },
    ROSTERS {
        @Override
        public String getPage() {
            // The label is singular, "Roster", while the constant is ROSTERS. ROSTERS_DETAILS
            // extends the label with " Details" for the detail screen.
            return "Roster";
        }

        @Override
        public Object getScreenClass() {
            return RostersFragment.class;
        }
    },
    ROSTERS_DETAILS {
        @Override
        public String getPage() {
            return "Roster Details";
        }

        @Override
        public Object getScreenClass() {
            return RosterDetailsScreen.class;
        }
    },
    RSVP_PARTICIPANTS {
        @Override
        public String getPage() {
            return "RSVP Participants";
        }

        @Override
        public Object getScreenClass() {
            return RsvpParticipantsFragment.class;
        }
    },
    SETTINGS {
        @Override
        public String getPage() {
            return "Settings";
        }

        @Override
        public Object getScreenClass() {
            return UserSettingsScreen.class;
        }
    },
    SOCIAL {
        @Override
        public String getPage() {
            return "Social";
        }

        @Override
        public Object getScreenClass() {
            return SocialDataFragment.class;
        }
    },
    STORE {
        @Override
        public String getPage() {
            // "Store" is also returned by AwsAnalyticsUrl.STORE. A label collected from either
            // enum cannot be traced back to its source by text alone.
            return "Store";
        }

        @Override
        public Object getScreenClass() {
            return StoreFragment.class;
        }
    },
    STORE_PRODUCT {
        @Override
        public String getPage() {
            return "Store Product";
        }

        @Override
        public Object getScreenClass() {
            return StoreProductScreen.class;
        }
    },
    TICKETS {
        @Override
        public String getPage() {
            // The three ticket constants report "Ticket Events", "Ticket Event Tickets" and
            // "Ticket Action". None of these labels repeats its constant name, so search by class
            // or constant, not by guessed label.
            return "Ticket Events";
        }

        @Override
        public Object getScreenClass() {
            return TicketsFragment.class;
        }
    },
    TICKET_DETAILS {
        @Override
        public String getPage() {
            return "Ticket Event Tickets";
        }

        @Override
        public Object getScreenClass() {
            return TicketDetailsScreen.class;
        }
    },
    TICKET_OPTION {
        @Override
        public String getPage() {
            return "Ticket Action";
        }

        @Override
        public Object getScreenClass() {
            return TicketOptionScreen.class;
        }
    },
    USER_EDIT_IMAGE {
        @Override
        public String getPage() {
            // USER_EDIT_IMAGE maps to ProfileAvatarScreen. USER_BUSINESS_EDIT_IMAGE below reports
            // "User Business Profile Edit", a label with no mention of an image.
            return "User Edit Image";
        }

        @Override
        public Object getScreenClass() {
            return ProfileAvatarScreen.class;
        }
    },
    /**
     * Declared among the USER_ constants despite its BUSINESS_ prefix, so it follows
     * USER_EDIT_IMAGE in values() order.
     */
    BUSINESS_USER_PROFILE {
        @Override
        public String getPage() {
            return "User Business Profile";
        }

        @Override
        public Object getScreenClass() {
            return BusinessUserScreen.class;
        }
    },
    USER_BUSINESS_EDIT_IMAGE {
        @Override
        public String getPage() {
            return "User Business Profile Edit";
        }

        @Override
        public Object getScreenClass() {
            return ProfileBusinessEditScreen.class;
        }
    },
    EMAIL_MANAGER {
        @Override
        public String getPage() {
            return "User Email Manager";
        }

        @Override
        public Object getScreenClass() {
            return EmailsMangerScreen.class;
        }
    },
    USER_PROFILE {
        @Override
        public String getPage() {
            return "User Profile";
        }

        @Override
        public Object getScreenClass() {
            return InfoUserScreen.class;
        }
    },
    USER_LEVELS {
        @Override
        public String getPage() {
            return "User Levels";
        }

        @Override
        public Object getScreenClass() {
            return UserLevelsScreen.class;
        }
    },
    USER_MY_INFO {
        @Override
        public String getPage() {
            return "User My Info";
        }

        @Override
        public Object getScreenClass() {
            return MyInfoScreen.class;
        }
    },
    USER_TICKETING {
        @Override
        public String getPage() {
            return "User Ticketing Profile";
        }

        @Override
        public Object getScreenClass() {
            return UserTicketingScreen.class;
        }
    },
    USER_MESSAGES {
        @Override
        public String getPage() {
            // USER_MESSAGES reports "User Messages" for UserNotificationsScreen; the label and the
            // class use different terms.
            return "User Messages";
        }

        @Override
        public Object getScreenClass() {
            return UserNotificationsScreen.class;
        }
    },
    USER_PROFILE_EDIT {
        @Override
        public String getPage() {
            return "User Profile Edit";
        }

        @Override
        public Object getScreenClass() {
            return ProfileEditScreen.class;
        }
    },
    USER_RANKING {
        @Override
        public String getPage() {
            return "User Ranking";
        }

        @Override
        public Object getScreenClass() {
            return UserRankingScreen.class;
        }
    },
    USER_RULES {
        @Override
        public String getPage() {
            return "User Rules";
        }

        @Override
        public Object getScreenClass() {
            return UserRulesScreen.class;
        }
    },
    USER_TRANSACTIONS {
        @Override
        public String getPage() {
            // USER_TRANSACTIONS reports "User Achievements", so a search for "Transactions" among
            // the labels finds nothing.
            return "User Achievements";
        }

        @Override
        public Object getScreenClass() {
            return UserTransactionsScreen.class;
        }
    },
    VIDEO {
        @Override
        public String getPage() {
            return "Video";
        }

        @Override
        public Object getScreenClass() {
            return VideoScreen.class;
        }
    },
    VIDEO_DAILYMOTION {
        @Override
        public String getPage() {
            return "Video DailyMotion";
        }

        @Override
        public Object getScreenClass() {
            return VideoDailyMotionScreen.class;
        }
    },
    VIDEO_YOUTUBE {
        @Override
        public String getPage() {
            return "Video Youtube";
        }

        @Override
        public Object getScreenClass() {
            return VideoYoutubeScreen.class;
        }
    },
    /**
     * VIDEO_VOGO is the only constant whose getScreenClass returns null. Calling
     * getScreenClass().equals(x) on it throws NullPointerException, so compare as
     * x.equals(page.getScreenClass()) or with Objects.equals. A lookup by class never yields this
     * constant, because no Class equals null.
     */
    VIDEO_VOGO {
        @Override
        public String getPage() {
            return "Video Vogo";
        }

        @Override
        public Object getScreenClass() {
            return null;
        }
    },
    WEB_TV {
        @Override
        public String getPage() {
            return "WebTv";
        }

        @Override
        public Object getScreenClass() {
            return WebTvFragment.class;
        }
    },
    /**
     * This is the last constant; the semicolon after its body ends the constant list, and the
     * abstract declarations follow it.
     */
    WIN_PRIZE {
        @Override
        public String getPage() {
            return "Win Prize";
        }

        @Override
        public Object getScreenClass() {
            return GameWinPrizeScreen.class;
        }
    };

    /**
     * Every constant must override this, and a new constant without a body fails to compile. Every
     * shown override returns a non-null string literal.
     */
    public abstract String getPage();

    /**
     * Declared as Object rather than Class<?>, so the compiler does not check that overrides
     * return a class. Every shown override returns a Class literal except VIDEO_VOGO, which
     * returns null.
     */
    public abstract Object getScreenClass();
}
