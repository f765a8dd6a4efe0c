/*
 * Lazily creates one shared wrapper through double-checked locking on a volatile field;
 * getFirebaseChatDatabase keeps no state and returns the default FirebaseDatabase of the default
 * Firebase app on each call.
 */
package com.pelnotro.label.logic.services.firebase;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Access to the Realtime Database instance that holds the event chats (chat/channels/{eventId}).
 */
public class FirebaseWrapper {
    private static volatile FirebaseWrapper instance;

    public static FirebaseWrapper getInstance() {
        if (instance == null) {
            synchronized (FirebaseWrapper.class) {
                if (instance == null) {
                    instance = new FirebaseWrapper();
                }
            }
        }
        return instance;
    }

    private FirebaseWrapper() {
    }

    public FirebaseDatabase getFirebaseChatDatabase() {
        return FirebaseDatabase.getInstance();
    }
}
