// Stand-in for Firebase Analytics (not served by a registry): gives each app install its own
// instance id, kept in the app's preferences.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final SharedPreferences prefs;

    private FirebaseAnalytics(Context context) {
        this.prefs = context.getSharedPreferences("firebase_analytics_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public Task<String> getAppInstanceId() {
        String id = prefs.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("app_instance_id", id).apply();
        }
        return Task.forResult(id);
    }
}
