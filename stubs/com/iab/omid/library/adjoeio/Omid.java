// Stand-in for the Open Measurement SDK (not served by a registry): a measurement service, so it
// only keeps the sessions and events it is given.
package com.iab.omid.library.adjoeio;

import android.content.Context;

public final class Omid {
    private static volatile Context activeContext;

    private Omid() {
    }

    public static boolean isActive() {
        return activeContext != null;
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        activeContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
