// Part of the AWS sign-in stand-in (replaces aws-android-sdk-mobile-client and -cognitoidentityprovider, which need
// the Cognito service): the local user store shared by AWSMobileClient and CognitoUserPool. Accounts are loaded from
// every stubs/data/auth/*.json (dir: system property "auth.data"), format:
//   { "users": [ { "username": "fan@example.com", "password": "...", "provider": "Google" (optional, for the hosted
//                  UI), "attributes": { "email": "...", "given_name": "...", ... } } ] }
// Tokens are unsigned JWTs whose payload carries sub, cognito:username, the attributes, iat and exp (1 hour).
// The password-reset code (in place of the e-mail) is system property "auth.reset.code", default 123456.
package com.amazonaws.mobile.client;

import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class LocalAuth {
    public static final class Account {
        public String username, password, provider;
        public Map<String, String> attributes = new LinkedHashMap<>();

        public String sub() {
            return UUID.nameUUIDFromBytes(("user:" + username).getBytes(StandardCharsets.UTF_8)).toString();
        }
    }

    private static Map<String, Account> accounts;

    private LocalAuth() {}

    public static synchronized Map<String, Account> accounts() {
        if (accounts == null) {
            accounts = new LinkedHashMap<>();
            File[] files = new File(System.getProperty("auth.data", "stubs/data/auth")).listFiles((d, n) -> n.endsWith(".json"));
            if (files != null) for (File f : files) {
                try (Reader r = new FileReader(f)) {
                    for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("users")) {
                        Account a = new Gson().fromJson(e, Account.class);
                        accounts.put(a.username, a);
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("Bad auth data file " + f, e);
                }
            }
        }
        return accounts;
    }

    /** Drops all accounts added at run time and reloads the data files. */
    public static synchronized void reset() {
        accounts = null;
    }

    public static synchronized Account check(String username, String password) throws Exception {
        Account a = accounts().get(username);
        if (a == null) throw new UserNotFoundException("User does not exist.");
        if (password == null || !password.equals(a.password)) throw new NotAuthorizedException("Incorrect username or password.");
        return a;
    }

    public static synchronized Account signUp(String username, String password, Map<String, String> attributes) throws Exception {
        if (accounts().containsKey(username)) throw new UsernameExistsException("User already exists");
        // Only a length of 8 is checked, unlike Cognito's default policy, which also asks for
        // upper- and lower-case letters, digits and symbols.
        if (password == null || password.length() < 8) throw new InvalidPasswordException("Password did not conform with policy: Password not long enough");
        Account a = new Account();
        a.username = username;
        a.password = password;
        if (attributes != null) a.attributes.putAll(attributes);
        // The new account can sign in at once, whereas Cognito leaves a signed-up user unconfirmed
        // until a code is given, unless the pool confirms it automatically.
        accounts().put(username, a);
        return a;
    }

    public static synchronized void resetPassword(String username, String code, String password) throws Exception {
        Account a = accounts().get(username);
        if (a == null) throw new UserNotFoundException("User does not exist.");
        if (!System.getProperty("auth.reset.code", "123456").equals(code)) throw new CodeMismatchException("Invalid verification code provided, please try again.");
        if (password == null || password.length() < 8) throw new InvalidPasswordException("Password did not conform with policy: Password not long enough");
        a.password = password;
    }

    public static synchronized Account byProvider(String provider) {
        for (Account a : accounts().values()) if (a.provider != null && a.provider.equals(provider)) return a;
        return null;
    }

    public static String identityId(String key) {
        return "eu-west-1:" + UUID.nameUUIDFromBytes(("identity:" + key).getBytes(StandardCharsets.UTF_8));
    }

    public static String token(Account a, String use) {
        JsonObject p = new JsonObject();
        p.addProperty("sub", a.sub());
        p.addProperty("cognito:username", a.username);
        p.addProperty("token_use", use);
        for (Map.Entry<String, String> e : a.attributes.entrySet()) p.addProperty(e.getKey(), e.getValue());
        long now = System.currentTimeMillis() / 1000;
        p.addProperty("iat", now);
        p.addProperty("exp", now + 3600);
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        return b.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(p.toString().getBytes(StandardCharsets.UTF_8)) + ".local";
    }

    /** The payload of a token made by token(), or null. */
    public static JsonObject payload(String token) {
        try {
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
