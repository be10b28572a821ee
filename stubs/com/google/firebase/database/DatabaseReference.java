// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference: a path
// in the database; a single read is GET <database url><path>.json off the main thread, answered
// on the main thread (onCancelled when the read fails).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DatabaseReference {
    private final String url;
    private final String path;

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Joins the path without checking its characters; the SDK rejects '.', '#', '$', '[' and
        // ']' in a path with an exception.
        return new DatabaseReference(url, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Object value = read();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(new DataSnapshot(value));
                        }
                    });
                } catch (Exception e) {
                    // Any failed read, network errors included, goes to onCancelled here; the SDK
                    // waits for a connection instead and cancels only when the server refuses the
                    // read.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled(new DatabaseError());
                        }
                    });
                }
            }
        }).start();
    }

    private Object read() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path + ".json").openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            Object value = new JSONTokener(body.toString("UTF-8")).nextValue();
            // The REST form answers null for a path without data.
            return value == JSONObject.NULL ? null : value;
        } finally {
            connection.disconnect();
        }
    }
}
