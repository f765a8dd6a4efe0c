// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory tree (StandInData.DB) for every instance.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        FirebaseApp.getInstance();
        return INSTANCE;
    }

    public static FirebaseDatabase getInstance(String url) {
        return getInstance();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
