// Stand-in for Google Play services tasks (not served by a registry): a failure callback.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
