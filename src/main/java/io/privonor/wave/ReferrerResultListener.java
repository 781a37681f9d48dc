package io.privonor.wave;

/**
 * Told the outcome of connecting to the store's install referrer service: 0 when connected, else
 * a failure code.
 */
public interface ReferrerResultListener {
    void onReferrerResult(int responseCode);
}
