package io.privonor.wave;

/**
 * The context an adapter's ad request carries (AdRequestParams.context). No file reads a member of
 * it.
 */
public interface AdRequestContext {
}
