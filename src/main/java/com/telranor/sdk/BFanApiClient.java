/*
 * Declares the bfan HTTP operations as one interface for the AWS API Gateway mobile SDK. Each
 * method's Operation annotation gives the HTTP verb and path, and each Parameter annotation places
 * an argument in the query, in a path template in braces or in a header. The only unannotated
 * parameter, where present, is the JSON request body, and the return type is the model read from
 * the response. Every argument is a String, counts and flags included, so the compiler cannot
 * catch two arguments passed in the wrong order. Callers must follow each method's own order,
 * which differs from operation to operation.
 */
package com.telranor.sdk;

import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.telranor.sdk.model.*;

/**
 * A client for calling APIs in bfan. Every operation takes the Base64 app info header last.
 */
@Service(endpoint = "")
public interface BFanApiClient {

    /**
     * Ten parameters with org_id first; limit, offset and last_key are all plain query strings,
     * next to the placement, locale, business_type, segments and category filters.
     */
    @Operation(method = "GET", path = "/news_posts")
    NewsPostsList newsPostsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "limit") String limit,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "placement") String placement,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "offset") String offset,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "locale") String locale,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "business_type") String business_type,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "segments") String segments,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "category") String category,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "last_key") String last_key,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Unlike newsPostsGet, limit and offset lead here and org_id is seventh. This is the only
     * operation with a search query parameter, and it filters by partner_id, event_id and social
     * as well.
     */
    @Operation(method = "GET", path = "/social_posts")
    PostsList socialPostsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "limit") String limit,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "offset") String offset,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "partner_id") String partner_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "event_id") String event_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "social") String social,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "business_type") String business_type,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "segments") String segments,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "last_key") String last_key,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "search") String search,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * org_id fills the {org_id} path segment instead of a query parameter. The active and
     * highlighted filters are passed as text like every other argument.
     */
    @Operation(method = "GET", path = "/partners/{org_id}")
    PartnerList partnersOrgIdGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "category") String category,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "business_type") String business_type,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "active") String active,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "highlighted") String highlighted,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Four query parameters with org_id first and last_key fourth, then the header.
     */
    @Operation(method = "GET", path = "/latest_videos")
    LatestVideosList latestVideosGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "segments") String segments,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "limit") String limit,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "last_key") String last_key,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * identity_id comes first and org_id eighth. The operation filters by event_id, type and
     * uploaded_by, and carries both offset and last_key.
     */
    @Operation(method = "GET", path = "/assets")
    AssetList assetsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "event_id") String event_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "limit") String limit,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "type") String type,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "offset") String offset,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "uploaded_by") String uploaded_by,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "segments") String segments,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "last_key") String last_key,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * org_id first; partner_id is the last query parameter before the header.
     */
    @Operation(method = "GET", path = "/rewards")
    RewardList rewardsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "business_type") String business_type,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "segments") String segments,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "partner_id") String partner_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * A GET with org_id, identity_id and reward_id in the query and no request body, as with every
     * GET here.
     */
    @Operation(method = "GET", path = "/redeem")
    Redeem redeemGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "reward_id") String reward_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * org_id first, then the seen filter; paging uses limit and offset only, with no last_key.
     */
    @Operation(method = "GET", path = "/com_cards")
    ComCardsList comCardsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "seen") String seen,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "business_type") String business_type,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "segments") String segments,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "limit") String limit,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "offset") String offset,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Same parameter shape as foodDrinksOrgIdGet: org_id in the path, then business_type and
     * highlighted in the query.
     */
    @Operation(method = "GET", path = "/shop_products/{org_id}")
    ShopProductList shopProductsOrgIdGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "business_type") String business_type,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "highlighted") String highlighted,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * The longest list in the interface: fourteen query parameters and the header, with
     * identity_id first, org_id ninth and season_id last. date_from and date_to are plain strings,
     * so their format is set by the caller.
     */
    @Operation(method = "GET", path = "/events")
    EventList eventsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "limit") String limit,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "offset") String offset,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "last_key") String last_key,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "locale") String locale,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "business_type") String business_type,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "status") String status,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "segments") String segments,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "date_from") String date_from,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "date_to") String date_to,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "game_only") String game_only,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "published") String published,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "season_id") String season_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Same shape as shopProductsOrgIdGet: org_id in the path, then business_type and highlighted
     * in the query; only the path and the returned list type differ.
     */
    @Operation(method = "GET", path = "/food_drinks/{org_id}")
    FoodDrinksProductList foodDrinksOrgIdGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "business_type") String business_type,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "highlighted") String highlighted,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * The body comes first and is the only argument besides the header; there is no org_id or
     * identity_id parameter.
     */
    @Operation(method = "POST", path = "/sso/logout")
    Success ssoLogoutPost(
            SsoLogoutInput body,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * org_id first, with event_id and type filters; offset and limit appear in that order here,
     * unlike most operations, and identity_id is sixth.
     */
    @Operation(method = "GET", path = "/games")
    GameList gamesGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "event_id") String event_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "type") String type,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "offset") String offset,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "limit") String limit,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "segments") String segments,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * game_id fills the path, org_id and identity_id go in the query, and the GameParticipation
     * body sits just before the header. The response is a Game, not a Success.
     */
    @Operation(method = "POST", path = "/games/{game_id}/participate")
    Game gamesParticipatePost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "game_id") String game_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            GameParticipation body,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Only org_id and the header.
     */
    @Operation(method = "GET", path = "/seasons")
    SeasonList seasonsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Lists with GET on /avatars, while avatarPut and avatarDelete use the singular /avatar.
     */
    @Operation(method = "GET", path = "/avatars")
    AvatarList avatarsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Takes identity_id but no org_id, unlike avatarDelete; the AvatarPut body follows it.
     */
    @Operation(method = "PUT", path = "/avatar")
    Success avatarPut(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            AvatarPut body,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Sends both org_id and identity_id in the query and has no body.
     */
    @Operation(method = "DELETE", path = "/avatar")
    Success avatarDelete(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * A POST with no body; org_id and identity_id go in the query.
     */
    @Operation(method = "POST", path = "/business/sign_out")
    Success businessSignOutPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Sends only the EmailAuthCheckData body and the header.
     */
    @Operation(method = "POST", path = "/email_auth_check")
    EmailAuthCheckResult emailAuthCheckPost(
            EmailAuthCheckData body,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * org_id and segments only.
     */
    @Operation(method = "GET", path = "/stickers")
    StickersPacksList stickersGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "segments") String segments,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Lists the cards for org_id and identity_id. The POST and DELETE below return the same
     * SubscriberCardsList type.
     */
    @Operation(method = "GET", path = "/subscriber_cards")
    SubscriberCardsList subscriberCardsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * A POST with no body: card_id and number travel in the query string after org_id and
     * identity_id.
     */
    @Operation(method = "POST", path = "/subscriber_cards")
    SubscriberCardsList subscriberCardsPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "card_id") String card_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "number") String number,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * card_id moves into the path here, while org_id and identity_id stay in the query.
     */
    @Operation(method = "DELETE", path = "/subscriber_cards/{card_id}")
    SubscriberCardsList subscriberCardsCardIdDelete(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "card_id") String card_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * The path is /players but the response type is LineupResponse.
     */
    @Operation(method = "GET", path = "/players")
    LineupResponse playersGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "segments") String segments,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * org_id and identity_id only.
     */
    @Operation(method = "GET", path = "/user_transactions")
    UserTransactions userTransactionsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * identity_id goes in the query and the WatchData body follows; there is no org_id parameter.
     */
    @Operation(method = "POST", path = "/watch")
    Success watchAssetPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            WatchData body,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * org_id fills the path and business_type goes in the query.
     */
    @Operation(method = "GET", path = "/onboarding/{org_id}")
    Onboarding onboardingOrgIdGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "business_type") String business_type,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Only the org_id path segment and the header.
     */
    @Operation(method = "GET", path = "/special_segments/{org_id}")
    SpecialSegments specialSegmentsOrgIdGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Same path as rsvpPost; org_id and identity_id go in the query.
     */
    @Operation(method = "GET", path = "/rsvp/{event_id}")
    RsvpStatus rsvpGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "event_id") String event_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Sends an RsvpStatus body to the same path as rsvpGet and returns an RsvpStatus.
     */
    @Operation(method = "POST", path = "/rsvp/{event_id}")
    RsvpStatus rsvpPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "event_id") String event_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            RsvpStatus body,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * Takes event_id and org_id but no identity_id.
     */
    @Operation(method = "GET", path = "/rsvp/{event_id}/participants")
    UserList rsvpParticipantsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "event_id") String event_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * A POST with no body; event_id is in the path, org_id and identity_id in the query.
     */
    @Operation(method = "POST", path = "/check_in/{event_id}")
    Success checkInPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "event_id") String event_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "identity_id") String identity_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * org_id fills the path and the User body is sent; a User is returned.
     */
    @Operation(method = "POST", path = "/users/sign_in/{org_id}")
    User userSignInPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            User body,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

    /**
     * identity_id is a path segment here, while most other operations send it as a query
     * parameter; a User body is sent and a User is returned.
     */
    @Operation(method = "PUT", path = "/users/{identity_id}")
    User userPut(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "identity_id") String identity_id,
            User body,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "header", name = "app-info") String app_info
    );

}
