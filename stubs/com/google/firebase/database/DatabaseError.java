// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError: the sign
// of a failed read.
package com.google.firebase.database;

/**
 * Carries no code or message, unlike the SDK's DatabaseError.
 */
public class DatabaseError {
    DatabaseError() {
    }
}
