// Stand-in for AWS mobile-client's AWSMobileClient, on the local user store (LocalAuth); calls back on the calling
// thread. SIGNED_OUT turns into GUEST (a guest identity) on getCredentials(); sign-in gives the user's own identity
// id, the one the credentials are issued for; the "token" detail is an id token whose payload carries exp.
package com.amazonaws.mobile.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AWSMobileClient implements AWSCredentialsProvider {
    private static AWSMobileClient instance;
    private final List<UserStateListener> listeners = new CopyOnWriteArrayList<>();
    private UserState state = UserState.SIGNED_OUT;
    private Map<String, String> details = new HashMap<>();
    private String identityId;
    private String resetUser;
    private Context prefsContext;

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) instance = new AWSMobileClient();
        return instance;
    }

    /** A new application context is a new app start: the state is read back from its preferences. */
    public void initialize(Context context, AWSConfiguration configuration, Callback<UserStateDetails> callback) {
        synchronized (this) {
            if (context.getApplicationContext() != prefsContext) {
                prefsContext = context.getApplicationContext();
                LocalAuth.reset();
                SharedPreferences p = prefs();
                Map<String, String> d = new HashMap<>();
                for (String k : new String[]{"provider", "token"}) if (p.contains(k)) d.put(k, p.getString(k, null));
                setState(UserState.valueOf(p.getString("state", "SIGNED_OUT")), d, p.getString("identityId", null));
            }
        }
        callback.onResult(currentUserState());
    }

    private SharedPreferences prefs() {
        return prefsContext.getSharedPreferences("com.amazonaws.mobile.client.standin", Context.MODE_PRIVATE);
    }

    /** An expired user-pool token is renewed, as the refresh token would. */
    public synchronized UserStateDetails currentUserState() {
        JsonObject p = details.get("token") == null ? null : LocalAuth.payload(details.get("token"));
        if (state == UserState.SIGNED_IN && p != null && p.has("cognito:username") && p.has("exp")
                && p.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
            LocalAuth.Account a = LocalAuth.accounts().get(p.get("cognito:username").getAsString());
            if (a != null) details.put("token", LocalAuth.token(a, "id"));
        }
        return new UserStateDetails(state, new HashMap<>(details));
    }

    public void addUserStateListener(UserStateListener listener) {
        listeners.add(listener);
    }

    public void removeUserStateListener(UserStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Empty in this stub; in the SDK it releases calls left waiting for a sign-in after tokens
     * became invalid.
     */
    public void releaseSignInWait() {
    }

    public synchronized String getIdentityId() {
        return identityId;
    }

    @Override
    public AWSCredentials getCredentials() {
        boolean guest;
        synchronized (this) {
            guest = state == UserState.SIGNED_OUT;
            if (guest) setState(UserState.GUEST, new HashMap<>(), LocalAuth.identityId("guest:" + UUID.randomUUID()));
        }
        if (guest) notifyListeners();
        // Returns fixed key strings, with only the access key varying by identity id, in place of
        // the temporary identity-pool credentials the SDK returns.
        return new BasicSessionCredentials("LOCAL" + String.valueOf(getIdentityId()).hashCode(), "local-secret", "local-session");
    }

    /**
     * Does nothing here, while the SDK fetches fresh credentials.
     */
    @Override
    public void refresh() {
    }

    private void setState(UserState state, Map<String, String> details, String identityId) {
        this.state = state;
        this.details = details;
        this.identityId = identityId;
        if (prefsContext != null) prefs().edit().clear().putString("state", state.name()).putString("identityId", identityId)
                .putString("provider", details.get("provider")).putString("token", details.get("token")).apply();
    }

    private void notifyListeners() {
        UserStateDetails d = currentUserState();
        for (UserStateListener l : listeners) l.onUserStateChanged(d);
    }

    private void signedIn(LocalAuth.Account a, String provider) {
        Map<String, String> d = new HashMap<>();
        d.put("provider", provider);
        d.put("token", LocalAuth.token(a, "id"));
        synchronized (this) {
            setState(UserState.SIGNED_IN, d, LocalAuth.identityId("user:" + a.username));
        }
        notifyListeners();
    }

    /**
     * validationData is ignored, and a correct password always ends in DONE; the SDK can also
     * return challenges such as NEW_PASSWORD_REQUIRED.
     */
    public void signIn(String username, String password, Map<String, String> validationData, Callback<SignInResult> callback) {
        try {
            signedIn(LocalAuth.check(username, password), "cognito-idp");
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onResult(new SignInResult(SignInState.DONE));
    }

    /** The hosted UI signs in the local account whose "provider" is the requested identity provider. */
    public void showSignIn(Activity activity, SignInUIOptions options, Callback<UserStateDetails> callback) {
        String provider = options != null && options.getHostedUIOptions() != null ? options.getHostedUIOptions().getIdentityProvider() : null;
        LocalAuth.Account a = LocalAuth.byProvider(provider == null ? "hosted" : provider);
        if (a == null) {
            callback.onError(new Exception("Sign-in cancelled: no local account for provider " + provider));
            return;
        }
        signedIn(a, provider == null ? "cognito-idp" : provider);
        callback.onResult(currentUserState());
    }

    /** Identity-pool sign-in with a provider token: a local user-pool token gives that user's identity, others follow the token. */
    public void federatedSignIn(String providerName, String token, Callback<UserStateDetails> callback) {
        JsonObject p = token == null ? null : LocalAuth.payload(token);
        String key = p != null && p.has("cognito:username") ? "user:" + p.get("cognito:username").getAsString()
                : providerName + ":" + (p != null && p.has("sub") ? p.get("sub").getAsString() : token);
        Map<String, String> d = new HashMap<>();
        d.put("provider", providerName);
        d.put("token", token);
        synchronized (this) {
            setState(UserState.SIGNED_IN, d, LocalAuth.identityId(key));
        }
        notifyListeners();
        callback.onResult(currentUserState());
    }

    public void signUp(String username, String password, Map<String, String> attributes, Map<String, String> validationData, Callback<SignUpResult> callback) {
        LocalAuth.Account a;
        try {
            a = LocalAuth.signUp(username, password, attributes);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onResult(new SignUpResult(true, a.sub()));
    }

    public void forgotPassword(String username, Callback<ForgotPasswordResult> callback) {
        if (!LocalAuth.accounts().containsKey(username)) {
            callback.onError(new com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException("User does not exist."));
            return;
        }
        resetUser = username;
        callback.onResult(new ForgotPasswordResult("CONFIRMATION_CODE"));
    }

    public void confirmForgotPassword(String password, String code, Callback<ForgotPasswordResult> callback) {
        try {
            LocalAuth.resetPassword(resetUser, code, password);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onResult(new ForgotPasswordResult("DONE"));
    }

    /**
     * The options are ignored, so no hosted-UI or global sign-out is done as in the SDK.
     */
    public void signOut(SignOutOptions options, Callback<Void> callback) {
        signOut();
        callback.onResult(null);
    }

    public void signOut() {
        synchronized (this) {
            setState(UserState.SIGNED_OUT, new HashMap<>(), null);
        }
        notifyListeners();
    }
}
