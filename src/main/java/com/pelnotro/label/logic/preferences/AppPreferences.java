/*
 * Keeps the app's saved state in one private SharedPreferences file: simple flags and strings are
 * stored directly, and model objects are stored as JSON text made by Gson. A single shared
 * instance gives out matching setter and getter pairs, one storage key per pair. Every call
 * fetches the application context and a Gson instance through lazy helpers that rebuild their weak
 * references when these are cleared. Most setters catch any exception and pass it to the app's
 * exception manager, but the getters do not, so a read error reaches the caller. deletePreferences
 * wipes the whole file, and after that each getter returns its own default.
 */
package com.pelnotro.label.logic.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telranor.sdk.model.ConsentData;
import com.telranor.sdk.model.OfflineMode;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Reach5Response;
import com.telranor.sdk.model.SsoTokensResponse;
import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserDevicePreferences;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.gui.fragments.favorites.model.FavoritesSettings;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.AdvertisingIntroData;
import com.pelnotro.label.logic.models.AppLocale;
import com.pelnotro.label.logic.models.FCMToken;
import com.pelnotro.label.logic.models.NotificationsPreferences;
import com.pelnotro.label.logic.models.RaffleWinPrize;
import com.pelnotro.label.logic.models.TemporaryComCards;
import com.pelnotro.label.logic.models.UserNewMessages;
import com.pelnotro.label.logic.preferences.base.AppBasePreferences;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * The two weak references are the only instance state, and because the class is a singleton they
 * are shared by every caller in the process.
 */
public class AppPreferences extends AppBasePreferences {

	// WeakReference context
	private WeakReference<Context> contextWeakReference;

	// WeakReference Gson
	private WeakReference<Gson> gsonWeakReference;

	/**
	 * Lazy Holder Singleton Pattern
	 */
	private static class Loader {
		/**
		 * The JVM initializes the nested holder class only when it is first used, so the instance
		 * is built on the first getInstance call and class initialization guarantees that only one
		 * is ever created.
		 */
		static volatile AppPreferences INSTANCE = new AppPreferences();
	}

	/**
	 * The holder idiom already makes creation thread-safe, so the lock here only makes each call
	 * briefly acquire the class monitor.
	 */
	public static synchronized AppPreferences getInstance() {
		return Loader.INSTANCE;
	}

	/**
	 * Private constructor that will initialize contextWeakReference with AppApplication context
	 * and gsonWeakReference with a new Gson instance
	 */
	private AppPreferences() {
		// The context is held weakly, so getContext below may have to fetch it again.
		contextWeakReference = new WeakReference<>(AppApplication.getInstance());
		// Any Gson built with default settings behaves the same, so losing this instance to
		// garbage collection and building a new one later changes no result.
		gsonWeakReference = new WeakReference<>(new Gson());
	}

	/**
	 * Return the context
	 * @return the context
	 */
	private Context getContext() {
		// If the reference was cleared or the application was created anew, it is refilled from
		// AppApplication, so callers always go through this method and never read the field directly.
		if (contextWeakReference == null || contextWeakReference.get() != AppApplication.getInstance()) {
			// A new reference is made both when the old one was cleared and when AppApplication
			// now returns a different object, so the stored file always belongs to the current
			// application instance.
			contextWeakReference = new WeakReference<>(AppApplication.getInstance());
		}

		// Returns exactly what AppApplication.getInstance() gave, so if that is null the
		// getSharedPreferences call in each caller throws a NullPointerException, which only the
		// try-wrapped setters catch and log.
		return contextWeakReference.get();
	}

	/**
	 * Return the Gson instance
	 * @return the Gson instance
	 */
	private Gson getGson() {
		// A weak reference can be cleared by the collector at any time, so a fresh Gson is built
		// whenever the referent is gone.
		if (gsonWeakReference == null || gsonWeakReference.get() == null) {
			gsonWeakReference = new WeakReference<>(new Gson());
		}
		// The returned strong reference keeps the Gson alive while the calling method uses it.
		return gsonWeakReference.get();
	}


	/**
	 * Serializes the whole Organization to JSON and overwrites the earlier value under the
	 * organization key. A null argument is written as the JSON text null.
	 */
	public void setOrganization(Organization organization) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

			Gson gson = getGson();
			String jsonData = gson.toJson(organization);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(ORGANIZATION, jsonData);
			// apply updates the in-memory map at once and writes to disk in the background, so a
			// getOrganization call made straight after already sees the new value.
			editor.apply();
		} catch (Exception e) {
			// The failure is logged and swallowed, so the caller cannot tell that nothing was
			// saved.
			AppExceptionManager.getInstance().logException(e);
		}
	}

	/**
	 * No try block here, so a stored string that is not valid Organization JSON throws a Gson
	 * parse exception to the caller.
	 */
	public Organization getOrganization() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

		String json = prefs.getString(ORGANIZATION, null);
		Gson gson = getGson();

		// Gson returns null for a null input string, so this is null until setOrganization has
		// been called, or after deletePreferences.
		return gson.fromJson(json, Organization.class);
	}

	/**
	 * Same JSON round trip as setOrganization, stored under the user key.
	 */
	public void setUser(User user) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

			Gson gson = getGson();
			String jsonData = gson.toJson(user);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(USER, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public User getUser() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

		String userJson = prefs.getString(USER, null);
		Gson gson = getGson();

		// Returns null when no user has been saved.
		return gson.fromJson(userJson, User.class);
	}

	//////////////////
	// String setter
	//////////////////

	public void setProviderType(String value) {
		// Not wrapped in try, so a failure here propagates. With SharedPreferences, putting a null
		// string removes the key, and the getter then returns null again.
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(SIGN_IN_PROVIDER_TYPE, value);
		editor.apply();
	}

	public String getProviderType() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		// Null is the default when no provider type has been saved.
		return prefs.getString(SIGN_IN_PROVIDER_TYPE, null);
	}

	public void setFCMToken(FCMToken fcmToken) {
		// Unlike most object setters, the FCM token write has no exception handling.
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		String jsonData = gson.toJson(fcmToken);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(FCM_TOKEN, jsonData);
		editor.apply();
	}

	public FCMToken getFCMToken() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		FCMToken fcmToken = null;

		String json = prefs.getString(FCM_TOKEN, null);
		// TextUtils.isEmpty is true for both null and "", so a missing or empty stored value gives
		// null without reaching Gson.
		if (!TextUtils.isEmpty(json)) {
			fcmToken = gson.fromJson(json, FCMToken.class);
		}

		return fcmToken;
	}

	public void setEndPointArn(String endPointArn) {
		// Plain string, no JSON encoding, and no exception handling.
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(AMAZON_ARN_ENDPOINT, endPointArn);
		editor.apply();
	}

	public String getEndPointArn() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		// Null until setEndPointArn has stored a value.
		return prefs.getString(AMAZON_ARN_ENDPOINT, null);
	}

	public void setShowOnboard(boolean showOnboard) {
		// Boolean flag written directly, no Gson involved.
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(ONBOARDING, showOnboard);
		editor.apply();
	}

	public boolean isShowOnboard() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		// Defaults to true, so a fresh install, or one after deletePreferences, reports that
		// onboarding should show until false is stored.
		return prefs.getBoolean(ONBOARDING, true);
	}

	public void setShowWinPrize(RaffleWinPrize raffleWinPrize) {
		try {
			// Here the JSON is made before the preferences are opened. Both steps are inside the
			// try, so a failure in either is logged.
			Gson gson = getGson();

			String jsonData = gson.toJson(raffleWinPrize);

			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(RAFFLE_WIN_PRIZE, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public RaffleWinPrize getShowWinPrize() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

		String pref = prefs.getString(RAFFLE_WIN_PRIZE, null);
		Gson gson = getGson();

		// Null when no prize has been stored.
		return gson.fromJson(pref, RaffleWinPrize.class);
	}

	public void setConsentData(ConsentData consentData) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
			Gson gson = getGson();


			// Stored under the consent key. The whole object is replaced, not merged with what was
			// there.
			String jsonData = gson.toJson(consentData);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(RGPD_CONSENT, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	/**
	 * Return the ConsentData
	 * @return the ConsentData
	 */
	public ConsentData getConsentData() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		String jsonData = prefs.getString(RGPD_CONSENT, null);

		// Null when absent. Malformed JSON throws, because this getter has no try block.
		return gson.fromJson(jsonData, ConsentData.class);
	}


	public void setAdvertisingIntroData(AdvertisingIntroData advertisingIntroData) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
			Gson gson = getGson();

			// Same pattern as the other object setters: serialize, put, apply, and log any
			// failure.
			String jsonData = gson.toJson(advertisingIntroData);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(ADVERTISING_INTRO_DATA, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public AdvertisingIntroData getAdvertisingIntroData() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		String jsonData = prefs.getString(ADVERTISING_INTRO_DATA, null);
		// Null until setAdvertisingIntroData has stored a value.
		return gson.fromJson(jsonData, AdvertisingIntroData.class);
	}

	public void setReach5RefreshTokenToCache(Reach5Response reach5Response) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
			Gson gson = getGson();

			// The whole response object is cached as JSON, not only its refresh token field.
			String jsonData = gson.toJson(reach5Response);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(REACH_5_TOKEN, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public Reach5Response getReach5RefreshTokenFromCache() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		String jsonData = prefs.getString(REACH_5_TOKEN, null);

		// Null when nothing has been cached.
		return gson.fromJson(jsonData, Reach5Response.class);
	}

	public void setExternalSSOToken(SsoTokensResponse externalToken) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
			Gson gson = getGson();

			// Replaces any earlier SSO token JSON under its key.
			String jsonData = gson.toJson(externalToken);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(EXTERNAL_SSO_TOKEN, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public SsoTokensResponse getExternalSSOToken() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		String jsonData = prefs.getString(EXTERNAL_SSO_TOKEN, null);

		// Null when no token has been stored.
		return gson.fromJson(jsonData, SsoTokensResponse.class);
	}

	public void setFavorites(FavoritesSettings favoritesSettings) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
			Gson gson = getGson();

			// Passing null stores the JSON text null, and getFavorites then returns null even
			// though it has an empty default.
			String jsonData = gson.toJson(favoritesSettings);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(FAVORITES_SETTINGS, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public FavoritesSettings getFavorites() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		// The default is the JSON of a settings object built from two empty LinkedHashMaps, so a
		// missing key parses to a non-null, empty FavoritesSettings instead of null. The default
		// JSON is built on every call, even when a value is stored.
		String jsonData = prefs.getString(
			FAVORITES_SETTINGS,
			gson.toJson(
				new FavoritesSettings(
					new LinkedHashMap<>(),
					new LinkedHashMap<>()
				)
			)
		);

		return gson.fromJson(jsonData, FavoritesSettings.class);
	}

	public void setOfflineMode(OfflineMode offlineMode) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
			Gson gson = getGson();

			// Stored under the offline mode key and read back by getOfflineMode.
			String jsonData = gson.toJson(offlineMode);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(OFFLINE_MODE_DATA, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public OfflineMode getOfflineMode() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		String jsonData = prefs.getString(OFFLINE_MODE_DATA, null);

		// Unlike favorites, there is no default object here, so this returns null when no offline
		// mode has been saved.
		return gson.fromJson(jsonData, OfflineMode.class);
	}

	public void setTemporaryComCards(TemporaryComCards temporaryComCards) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
			Gson gson = getGson();

			// Stored under the temporary cards key, and read back with an empty default.
			String jsonData = gson.toJson(temporaryComCards);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(TEM_COM_CARDS_DATA, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public TemporaryComCards getTemporaryComCards() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		// A missing key falls back to the JSON of a TemporaryComCards built from one empty
		// LinkedHashMap, so callers get an empty object rather than null.
		String jsonData = prefs.getString(
			TEM_COM_CARDS_DATA,
			gson.toJson(
				new TemporaryComCards(
					new LinkedHashMap<>()
				)
			)
		);

		return gson.fromJson(jsonData, TemporaryComCards.class);
	}

	public void setLastFontUsed(String fontName) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = prefs.edit();
			// Plain string, no JSON. A null font name removes the key.
			editor.putString(LAST_FONT_USED, fontName);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public String getLastFontUsed() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		// Null when no font has been recorded.
		return prefs.getString(LAST_FONT_USED, null);
	}

	public void setUserNewMessages(UserNewMessages userNewMessages) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
			Gson gson = getGson();

			// Stored under the new messages key. getUserNewMessages supplies a default when it is
			// absent.
			String jsonData = gson.toJson(userNewMessages);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(USER_NEW_MESSAGES, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public UserNewMessages getUserNewMessages() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		// When the key is missing, the JSON of new UserNewMessages(0, -1L) is parsed instead, so
		// for example a fresh install returns an object built from 0 and -1L, never null.
		String jsonData = prefs.getString(
			USER_NEW_MESSAGES,
			gson.toJson(
				new UserNewMessages(0, -1L)
			)
		);

		return gson.fromJson(jsonData, UserNewMessages.class);
	}

	public void setLocalBusinessModEnabled(boolean isLocalBusinessModEnabled) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = prefs.edit();
			// Boolean flag stored under the organization business mode key.
			editor.putBoolean(ORGANIZATION_BUSINESS_MODE, isLocalBusinessModEnabled);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public boolean isLocalBusinessModEnabled() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		// Defaults to false, so the mode counts as off until it is set to true.
		return prefs.getBoolean(ORGANIZATION_BUSINESS_MODE, false);
	}

	public void setNotificationsPreferences(NotificationsPreferences notificationsPreferences) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
			Gson gson = getGson();

			// The whole preferences object is replaced on each save.
			String jsonData = gson.toJson(notificationsPreferences);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(NOTIFICATIONS_PREFERENCES, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	/**
	 * Return the NotificationsPreferences instance
	 *
	 * @return the NotificationsPreferences instance
	 */
	public NotificationsPreferences getNotificationsPreferences() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		// Missing data falls back to a NotificationsPreferences from its no-argument constructor,
		// serialized and parsed back, so the result has Gson's view of that object's default field
		// values.
		String jsonData = prefs.getString(
			NOTIFICATIONS_PREFERENCES,
			gson.toJson(
				new NotificationsPreferences()
			)
		);

		return gson.fromJson(jsonData, NotificationsPreferences.class);
	}

	public void setDevicePreferences(UserDevicePreferences devicePreferences) {
		try {
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
			Gson gson = getGson();

			// Stored under the device preferences key.
			String jsonData = gson.toJson(devicePreferences);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(DEVICE_PREFERENCES, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public UserDevicePreferences getDevicePreferences() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		// As with notifications, a missing key yields a default-constructed UserDevicePreferences
		// round-tripped through JSON.
		String jsonData = prefs.getString(
			DEVICE_PREFERENCES,
			gson.toJson(
				new UserDevicePreferences()
			)
		);

		return gson.fromJson(jsonData, UserDevicePreferences.class);
	}

	public void setAppLocale(AppLocale appLocale) {
		try {
			Gson gson = getGson();

			// The locale is serialized before the preferences file is opened, and any failure in
			// either step is logged.
			String jsonData = gson.toJson(appLocale);

			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(APP_LOCALE, jsonData);
			editor.apply();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}

	public AppLocale getAppLocale() {
		SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
		Gson gson = getGson();

		AppLocale appLocale = null;

		String json = prefs.getString(APP_LOCALE, null);
		// Like getFCMToken, a null or empty stored string gives null without calling Gson.
		if (!TextUtils.isEmpty(json)) {
			appLocale = gson.fromJson(json, AppLocale.class);
		}

		return appLocale;
	}

	/**
	 * Clear all the stored preferences
	 */
	public void deletePreferences() {
		try {
			// Only this one preferences file is affected. Other SharedPreferences files are left
			// alone.
			SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs.edit();
			edit.clear();
			// commit writes synchronously and blocks until the cleared file is saved, unlike the
			// apply calls used by the setters.
			edit.commit();
		} catch (Exception e) {
			AppExceptionManager.getInstance().logException(e);
		}
	}
}
