/*
 * Keeps the signed-in user for the whole app in a lazily created singleton, holding the current
 * User in a field that is mirrored into a LiveData and saved to shared preferences. setAWSUser
 * writes that state: it stamps the organization id, sign-in provider and integration extras, then
 * posts to the LiveData and persists. registerListener attaches two Firestore realtime listeners
 * that send profile and email changes back through setAWSUser and post OnUserUpdate on the bus,
 * and unRegisterListener detaches them. The read helpers derive login state, avatar URLs, level,
 * points, names and segment lists from the current user, with defaults when values are absent.
 * signOutAction chains provider sign-out, SDK sign-out and clearing of the user.
 */
package com.pelnotro.label.global;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.telranor.sdk.model.Avatar;
import com.telranor.sdk.model.ConsentData;
import com.telranor.sdk.model.Points;
import com.telranor.sdk.model.Segment;
import com.telranor.sdk.model.Segmentation;
import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserBusinessData;
import com.telranor.sdk.model.UserEmailItem;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.config.internal.BusinessType;
import com.pelnotro.label.config.internal.LoginProviderType;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.screens.signout.SignOutExternalScreen;
import com.pelnotro.label.logic.models.OnUserUpdate;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.amazon.AmazonBaseService;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;
import com.pelnotro.label.logic.services.auth.google.GoogleService;
import com.pelnotro.label.logic.services.auth.integrations.KeycloakIntegration;
import com.pelnotro.label.logic.services.auth.integrations.Reach5Integration;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSUserEmailsListener;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSUserListener;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.blankj.utilcode.util.AppUtils;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Singleton that manage the authenticated user
 */
public class GlobalUser {

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object, which double-checked locking needs.
     */
    public static volatile GlobalUser instance;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from each building an instance.
     */
    public static GlobalUser getInstance() {
        if (instance == null) {
            synchronized (GlobalUser.class) {
                if (instance == null) {
                    instance = new GlobalUser();
                }
            }
        }
        return instance;
    }

    /**
     * Throws if instance is already set, so a second construction outside getInstance, such as
     * through reflection, fails instead of creating a parallel user state.
     */
    private GlobalUser() {
        if (instance != null) {
            throw new AssertionError();
        }
        // Instance field initializers run before this body whatever their position in the class,
        // so liveUser already holds the user loaded from preferences and the cached field starts
        // with the persisted session.
        user = liveUser.getValue();
    }

    // Listener to update user event in DB
    private ListenerRegistration liveUserListener;
    /**
     * Both registration handles stay null until registerListener runs while a user is logged in;
     * unRegisterListener checks for null before removing.
     */
    private ListenerRegistration liveUserEmailsListener;


    /**
     * Does nothing when no user is logged in. Both listeners are bound to the user returned by
     * getAWSUser at the moment of this call.
     */
    public void registerListener() {
        if (GlobalUser.getInstance().isLogged(false)) {

            // Observe change in DB on the user profile
            liveUserListener = FSUserListener.getInstance().getRealtimeListener(getInstance().getAWSUser(), new FSCallback<User>() {
                @Override
                public void onChanged(User user) {
                    // Login is checked again inside the callback because an event can arrive after
                    // sign-out, and calling setAWSUser then would store a user that was just
                    // cleared.
                    if (GlobalUser.getInstance().isLogged(false)) {
                        setAWSUser(user);
                        AppBusProvider.getInstance().postObject(new OnUserUpdate(user));
                    }
                }
            });


            // Observe change in the user emails
            liveUserEmailsListener = FSUserEmailsListener.getInstance().getRealtimeListener(getInstance().getAWSUser(), new FSCallback<List<UserEmailItem>>() {
                @Override
                public void onChanged(List<UserEmailItem> userEmailItems) {
                    if (GlobalUser.getInstance().isLogged(false)) {

                        // A null list is ignored, so the emails already on the cached user are
                        // kept.
                        if (userEmailItems != null) {
                            // getAWSUser is non-null here because isLogged(false) just passed. The
                            // updated user goes back through setAWSUser, so the org id and
                            // provider are stamped again and the change is persisted.
                            User user = getAWSUser();
                            user.setEmails(userEmailItems);
                            setAWSUser(user);
                            AppBusProvider.getInstance().postObject(new OnUserUpdate(user));
                        }
                    }
                }
            });
        }
    }

    /**
     * Removes whichever listeners were registered; the handles are not reset to null afterwards.
     */
    public void unRegisterListener() {
        if (liveUserListener != null) liveUserListener.remove();
        if (liveUserEmailsListener != null) liveUserEmailsListener.remove();
    }

    // LiveData AWSUser. Always updated
    public final MutableLiveData<User> liveUser = new MutableLiveData<>(AppPreferences.getInstance().getUser());

    /**
     * Cached current user. getAWSUser falls back to liveUser when this is null.
     */
    private User user;

    // USER ***********************

    public MutableLiveData<User> getLiveUser() {
        return liveUser;
    }

    /**
     * Because postValue delivers later on the main thread, right after setAWSUser(null) the
     * fallback can still return the previous LiveData value until that post is dispatched.
     */
    public User getAWSUser() {
        return user == null ? liveUser.getValue() : user;
    }

    /**
     * Passing null clears the session in the field, the LiveData and preferences. A non-null user
     * gets the current organization id and stored provider, then both integrations may return a
     * different object, so the result is reassigned before it is cached.
     */
    public void setAWSUser(User user) {
        if (user != null) {
            // Set the organization ID on the user
            user.setOrgId(GlobalOrganization.getInstance().getOrganizationId());
            user.setProvider(getSignInProvider());

            user = Reach5Integration.getInstance().addExtraDataUpdate(user);
            user = KeycloakIntegration.getInstance().addExtraDataUpdate(user);
        }

        this.user = user;
        // postValue may be called from any thread; observers receive the value afterwards on the
        // main thread.
        this.liveUser.postValue(user);

        // Save user in shared prefs
        AppPreferences.getInstance().setUser(user);
    }

    /**
     * Get the sources (google, facebook, reach5, etc...) the user used to sign in
     */
    public String getSignInProvider() {
        // Read from preferences and not from the user object, so it is available even when no user
        // is cached.
        return AppPreferences.getInstance().getProviderType();
    }


    /**
     * When viewing a business in Fans mod, this check if the currently authenticated user is
     * already a business user or not
     */
    public boolean isAlreadyRegisteredAsBusinessUser() {
        // True only when the user's business org ids contain the current organization id and
        // business data is present. Example: ids ["a","b"], current org "b" and business data set
        // gives true; the same ids with null business data give false.
        User user = getAWSUser();
        boolean containsOrgId = false;
        UserBusinessData businessData = null;

        if (user != null) {
            List<String> orgIds = user.getBusinessOrgIds();

            containsOrgId = orgIds != null && !orgIds.isEmpty() &&
                    orgIds.stream().anyMatch(id -> id.equals(GlobalOrganization.getInstance().getOrganizationId()));

            businessData = user.getBusinessData();
        }

        return containsOrgId && businessData != null;
    }

    /**
     * Same as above but with user as param instead of current logged user
     */
    public boolean isAlreadyRegisteredAsBusinessUser(User user) {
        // Same rule applied to the given user; a null user gives false.
        boolean containsOrgId = false;
        UserBusinessData businessData = null;

        if (user != null) {
            List<String> orgIds = user.getBusinessOrgIds();

            containsOrgId = orgIds != null && !orgIds.isEmpty() &&
                    orgIds.stream().anyMatch(id -> id.equals(GlobalOrganization.getInstance().getOrganizationId()));

            businessData = user.getBusinessData();
        }

        return containsOrgId && businessData != null;
    }

    /**
     * Only a FANS_AND_BUSINESS org with an already registered business user can sign out of
     * business mod from the profile
     */
    public boolean shouldShowBusinessSignOut() {
        // Only the FANS_AND_BUSINESS type can produce true, and only for a registered business
        // user; an empty, FANS, BUSINESS or unrecognized type returns false.
        boolean res = false;

        String type = GlobalOrganization.getInstance().getOrganizationType();
        if (TextUtils.isEmpty(type)) {
            // Nothing
        } else if (type.equals(BusinessType.FANS.getType())) {
            // Nothing
        } else if (type.equals(BusinessType.FANS_AND_BUSINESS.getType())) {

            if (getInstance().isAlreadyRegisteredAsBusinessUser()) {
                res = true;
            }
        } else if (type.equals(BusinessType.BUSINESS.getType())) {
            // Nothing
        }

        return res;
    }

    /**
     * Check if user is currently logged in
     */
    public boolean isLogged(boolean showLoginDialogIfNot) {
        // Logged in means a cached user with a non-empty username; the identity id is not checked
        // here. When asked, the login dialog is shown as a side effect before returning false.
        if (getAWSUser() == null || TextUtils.isEmpty(getAWSUser().getUsername())) {
            if (showLoginDialogIfNot) {
                AppDialogs.getInstance().login().show();
            }
            return false;
        }

        return true;
    }

    /**
     * Check if user is the user that is currently logged in
     * Use the getIdentity ID
     */
    public boolean isCurrentUser(User user) {
        // Matching is by identity id, and it requires a logged-in session, so a null or id-less
        // user never matches.
        return getInstance().isLogged(false) && user != null && user.getIdentityId() != null &&
                user.getIdentityId().equals(getInstance().getIdentityId());
    }

    public boolean isCurrentUser(String identityId) {
        return getInstance().isLogged(false) && identityId != null &&
                identityId.equals(getInstance().getIdentityId());
    }

    /**
     * Get the identity id of the current authenticated user
     */
    public String getIdentityId() {
        // If NOT logged in this return null
        return getAWSUser() != null ? getAWSUser().getIdentityId() : null;
    }


    /**
     * Get the LOGGED IN USER avatar url depending on size.
     * We take max size first. If not available, we take intermediate or finally the min url available
     */
    public String getIconUrl() {
        // Fallback order is large, medium, small, then imageUrl, then the user's photoURL.
        // Example: empty large and medium "m" gives "m". "" is returned only when there is no
        // user; photoURL itself may be null.
        User user = getAWSUser();
        Avatar avatar = user != null ? user.getAvatar() : null;
        return avatar != null && !TextUtils.isEmpty(avatar.getLargeUrl()) ? avatar.getLargeUrl() :
                (avatar != null && !TextUtils.isEmpty(avatar.getMediumUrl()) ? avatar.getMediumUrl() :
                        (avatar != null && !TextUtils.isEmpty(avatar.getSmallUrl()) ? avatar.getSmallUrl() :
                                (avatar != null && !TextUtils.isEmpty(avatar.getImageUrl()) ? avatar.getImageUrl() :
                                        (user != null ? user.getPhotoURL() : ""))));
    }


    /**
     * Get the AVATAR url of given user depending on size.
     * We take max size first. If not available, we take intermediate or finally the min url available
     */
    public String getIconUrl(User user) {
        // For the signed-in user the cached copy is used, so listener updates apply even if the
        // passed object is stale.
        if (isCurrentUser(user)) {
            return getIconUrl();
        }
        Avatar avatar = user != null ? user.getAvatar() : null;
        return avatar != null && !TextUtils.isEmpty(avatar.getLargeUrl()) ? avatar.getLargeUrl() :
                (avatar != null && !TextUtils.isEmpty(avatar.getMediumUrl()) ? avatar.getMediumUrl() :
                        (avatar != null && !TextUtils.isEmpty(avatar.getSmallUrl()) ? avatar.getSmallUrl() :
                                (avatar != null && !TextUtils.isEmpty(avatar.getImageUrl()) ? avatar.getImageUrl() :
                                        (user != null ? user.getPhotoURL() : ""))));
    }

    /**
     * Returns "" when there is no user or no business data; a present photoURL may still be null.
     */
    public String getBusinessIconUrl() {
        UserBusinessData businessData = getAWSUser() != null ? getAWSUser().getBusinessData() : null;
        return businessData != null ? businessData.getPhotoURL() : "";
    }

    public String getBusinessIconUrl(User user) {
        UserBusinessData businessData = user != null ? user.getBusinessData() : null;
        return businessData != null ? businessData.getPhotoURL() : "";
    }

    /**
     * Returns null, not "", when there is no user, unlike the icon getters.
     */
    public String getSocialImage() {
        return getAWSUser() != null ? getAWSUser().getPhotoURL() : null;
    }

    /**
     * Level 0 stands for a missing user, missing points or a missing current level.
     */
    public int getLvl() {
        User user = getAWSUser();
        Points points = user != null ? user.getPoints() : null;
        return points != null && points.getCurrentLevel() != null ? points.getCurrentLevel() : 0;
    }

    public int getLvl(User user) {
        Points points = user != null ? user.getPoints() : null;
        return points != null && points.getCurrentLevel() != null ? points.getCurrentLevel() : 0;
    }

    /**
     * Always formats "first last" with a single space and ignores the user's displayName. Example:
     * firstname "Ana" and null lastname give "Ana "; both empty give " ". With no user the result
     * is "".
     */
    public String getDisplayName() {
        String firstname;
        String lastname;
        String name = "";
        User user = getAWSUser();
        if (user != null) {
            firstname = !TextUtils.isEmpty(user.getFirstname()) ? user.getFirstname() : "";
            lastname = !TextUtils.isEmpty(user.getLastname()) ? user.getLastname() : "";
            name = String.format(Locale.getDefault(), "%s %s", firstname, lastname);
        }
        return name;
    }

    public String getDisplayName(User user) {
        String firstname;
        String lastname;
        String name = "";

        if (user != null) {
            // A non-empty displayName takes priority; otherwise it builds the same "first last"
            // form as the no-arg version.
            if (user.getDisplayName() != null &&
                    !TextUtils.isEmpty(user.getDisplayName())) {
                name = user.getDisplayName();
            } else {
                firstname = !TextUtils.isEmpty(user.getFirstname()) ? user.getFirstname() : "";
                lastname = !TextUtils.isEmpty(user.getLastname()) ? user.getLastname() : "";
                name = String.format(Locale.getDefault(), "%s %s", firstname, lastname);
            }
        }

        return name;
    }

    public Avatar getAvatar() {
        return getAWSUser() != null ? getAWSUser().getAvatar() : null;
    }

    public ConsentData getConsentData() {
        return getAWSUser() != null ? getAWSUser().getConsent() : null;
    }

    public Points getPoints() {
        return getAWSUser() != null ? getAWSUser().getPoints() : null;
    }

    /**
     * Uses remaining points, with 0 when the user, points or value is missing.
     */
    public int getPointsValue(User user) {
        Points points = user != null ? user.getPoints() : null;
        return points != null && points.getRemainingPoints() != null ? points.getRemainingPoints() : 0;
    }

    public int getPointsValue() {
        Points points = getPoints();
        return points != null && points.getRemainingPoints() != null ? points.getRemainingPoints() : 0;
    }

    public Segmentation getSegmentation() {
        return getAWSUser() != null ? getAWSUser().getSegmentation() : null;
    }

    /**
     * Each id maps to itself, so the map works as a set; favorite segments are added by their own
     * getId, and duplicates collapse. Unlike the string and list forms, "lang_" ids are not
     * filtered down to one.
     */
    public HashMap<String, String> getSegmentsAsMap() {
        HashMap<String, String> segments = new HashMap<>();

        if (getSegmentation() != null && getSegmentation().getList() != null) {
            for (String id : getSegmentation().getList()) {
                segments.put(id, id);
            }
        }

        for (Map.Entry<String, Segment> entry : GlobalSegments.getInstance().getAllFavoriteSegments().entrySet()) {
            segments.put(entry.getValue().getId(), entry.getValue().getId());
        }

        return segments;
    }

    /**
     * User segment ids are split into "lang_" ids and others, and favorites from the settings maps
     * are appended to each. Null ids are skipped.
     */
    public String getSegmentsAsString() {
        List<String> segments = new ArrayList<>();
        List<String> langs = new ArrayList<>();

        if (getSegmentation() != null && getSegmentation().getList() != null) {
            for (String id : getSegmentation().getList()) {
                if (id != null) {
                    if (id.startsWith("lang_")) {
                        langs.add(id);
                    } else {
                        segments.add(id);
                    }
                }
            }
        }

        // Add the favorite segments to the USER segments
        segments.addAll(GlobalSegments.getInstance().getFavoritesSettings().getFavoritesMap().keySet());
        // Favorite languages come after the user's own, so the last one kept below is the last
        // favorite language in the map's key order when any exist.
        langs.addAll(GlobalSegments.getInstance().getFavoritesSettings().getLanguagesMap().keySet());

        // We only keep the last one (should be only 1, so this clear the duplicate)
        if (langs.size() > 1) {
            // Keeps only the last language. Example: user ["s1","lang_fr"], favorite {"s2"},
            // languages {"lang_en"} gives langs [lang_fr, lang_en], reduced to [lang_en], and the
            // result "s1;s2;lang_en".
            String lang = langs.get(langs.size() - 1);

            langs.clear();
            langs.add(lang);
        }

        List<String> totalSegments = new ArrayList<>();

        totalSegments.addAll(segments);
        totalSegments.addAll(langs);

        // Remove duplicates
        List<String> totalSegmentsFiltered = totalSegments.stream().distinct().collect(Collectors.toList());
        // distinct keeps the first occurrence of each id in order; when nothing was collected
        // there is nothing to replace.
        if (!totalSegmentsFiltered.isEmpty()) {
            totalSegments.clear();
            totalSegments.addAll(totalSegmentsFiltered);
        }

        StringBuilder str = new StringBuilder();

        // Ids are joined with ";" and no trailing separator; an empty list yields "".
        for (int i = 0; i < totalSegments.size(); i++) {
            String segment = totalSegments.get(i);

            if (i == 0) {
                str.append(segment);
            } else {
                str.append(";").append(segment);
            }
        }

        return str.toString();
    }

    /**
     * Same selection and order as getSegmentsAsString, returned as a list instead of a joined
     * string.
     */
    public List<String> getSegmentsAsArray() {
        List<String> segments = new ArrayList<>();
        List<String> langs = new ArrayList<>();

        if (getSegmentation() != null && getSegmentation().getList() != null) {
            for (String id : getSegmentation().getList()) {
                if (id != null) {
                    if (id.startsWith("lang_")) {
                        langs.add(id);
                    } else {
                        segments.add(id);
                    }
                }
            }
        }

        // Add the favorite segments to the USER segments
        segments.addAll(GlobalSegments.getInstance().getFavoritesSettings().getFavoritesMap().keySet());
        langs.addAll(GlobalSegments.getInstance().getFavoritesSettings().getLanguagesMap().keySet());

        // We only keep the last one (should be only 1, so this clear the duplicate)
        if (langs.size() > 1) {
            String lang = langs.get(langs.size() - 1);

            langs.clear();
            langs.add(lang);
        }

        List<String> totalSegments = new ArrayList<>();
        totalSegments.addAll(segments);
        totalSegments.addAll(langs);

        // Remove duplicates
        List<String> totalSegmentsFiltered = totalSegments.stream().distinct().collect(Collectors.toList());
        if (!totalSegmentsFiltered.isEmpty()) {
            totalSegments.clear();
            totalSegments.addAll(totalSegmentsFiltered);
        }

        return totalSegments;
    }


    /**
     * Returns the cached user's business data, or null with no user.
     */
    public UserBusinessData geUserBusinessData() {
        return getAWSUser() != null ? getAWSUser().getBusinessData() : null;
    }


    /**
     * Sign out, then optionally restart the application
     */
    public void signOutAction(boolean shouldRelaunchApp) {
        // Order matters: provider sign-out finishes first, then the SDK sign-out, and only after
        // that is the user cleared, local business mode disabled and the app optionally
        // relaunched.
        GlobalUser.getInstance().signOutProviders(new IOnSignOutProviders() {
            @Override
            public void onSuccess(String providerType) {

                // Sign Out from SDK
                AmazonSwitchManager.getInstance().onSignOut(new AmazonBaseService.IOnFinishSignOut() {
                    @Override
                    public void onSuccess() {
                        // Unset the user
                        GlobalUser.getInstance().setAWSUser(null);
                        // Turns local business mode off so the next session does not start in it.
                        BusinessType.setLocalBusinessModEnabled(false);

                        // Restart
                        if (shouldRelaunchApp) AppUtils.relaunchApp();

                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // clearApplicationUserData wipes the app's stored data and stops the
                        // process, so the preferences copy of the user goes too even though
                        // setAWSUser(null) is not called on this path.
                        ActivityManager am = (ActivityManager) AppApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                        am.clearApplicationUserData();
                    }
                });
            }
        });
    }

    /**
     * Receives the provider type read from preferences, which may be empty or null for own
     * authentication.
     */
    public interface IOnSignOutProviders {
        void onSuccess(String providerType);
    }


    /**
     * Sign Out from social provider
     */
    public void signOutProviders(IOnSignOutProviders iOnSignOutMethods) {
        // Picks the sign-out path from the stored provider. Facebook logs out at once and calls
        // back; Google waits for the sign-out result only when its client is connected and ignores
        // the status; Reach5 and Keycloak call back when the external sign-out screen reports
        // done; any other value, including empty, calls back at once.
        final String provider = getSignInProvider();

        // --------------- FACEBOOK
        if (!TextUtils.isEmpty(provider) && provider.equals(LoginProviderType.FACEBOOK.getType())) {
            LoginManager.getInstance().logOut();

            if (iOnSignOutMethods != null) iOnSignOutMethods.onSuccess(provider);
        }

        // --------------- GOOGLE
        else if (!TextUtils.isEmpty(provider) && provider.equals(LoginProviderType.GOOGLE.getType())) {
            if (GoogleService.getInstance().getGoogleApiClient() != null &&
                    GoogleService.getInstance().getGoogleApiClient().isConnected()) {
                // The callback fires only when this result arrives, so a pending request delays
                // the whole sign-out chain.
                Auth.GoogleSignInApi.signOut(GoogleService.getInstance().getGoogleApiClient()).setResultCallback(
                        new ResultCallback<Status>() {
                            @Override
                            public void onResult(Status status) {
                                if (iOnSignOutMethods != null) iOnSignOutMethods.onSuccess(provider);
                            }
                        });
            } else {
                if (iOnSignOutMethods != null) iOnSignOutMethods.onSuccess(provider);
            }
        }

        // --------------- Reach5 and Keycloak
        else if (!TextUtils.isEmpty(provider) && (provider.equals(LoginProviderType.REACH5.getType()) || provider.equals(LoginProviderType.KEYCLOAK.getType()))) {
            // Completion depends on the screen calling onDone; until then the SDK sign-out and the
            // clearing of the user do not run.
            SignOutExternalScreen.openScreen(new SignOutExternalScreen.IOnSignOutDone() {
                @Override
                public void onDone() {
                    if (iOnSignOutMethods != null) iOnSignOutMethods.onSuccess(provider);
                }
            });
        }

        // --------------- OWN AUTHENTICATION
        else {
            // Covers own authentication and a missing provider; nothing is signed out here, and
            // the callback runs at once.
            if (iOnSignOutMethods != null) iOnSignOutMethods.onSuccess(provider);
        }
    }
}
