// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase: the
// database at the URL in the app's string resource firebase_database_url, read over its REST form.
package com.google.firebase.database;

import android.content.Context;

import meditor.videostatus.slideshow.photolyrical.Application;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            // Looked up by name, as the real SDK reads its google-services values.
            Context context = Application.getAppContext();
            int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
            instance = new FirebaseDatabase(context.getString(id));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(url, "");
    }
}
