// Stand-in for Google Play services tasks (not served by a registry): a result callback.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
