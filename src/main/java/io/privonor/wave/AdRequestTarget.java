package io.privonor.wave;

/**
 * The target an adapter's ad request is for (AdRequestParams.target). No file reads a member of it.
 */
public interface AdRequestTarget {
}
