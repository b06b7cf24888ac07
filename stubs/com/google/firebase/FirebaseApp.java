/* Stand-in for Firebase's FirebaseApp (not rebuilt: a Google service). */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context context) {
        applicationContext = context;
    }

    // The app is set up once; later calls return the same one.
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Never null here; Firebase gives null when it finds no option resources.
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    // This stand-in's app is never deleted.
    public void checkNotDeleted() {
    }
}
