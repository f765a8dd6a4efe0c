// Stand-in for Firebase's FirebaseApp (no registry serves Firebase). initializeApp(Context) is the one entry point
// that (re)seeds the Firestore / Realtime Database stand-ins from stubs/data/firebase/*.json (see StandInData).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        StandInData.reset();
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return instance;
    }
}
