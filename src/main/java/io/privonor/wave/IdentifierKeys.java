package io.privonor.wave;

/** The attribution (MMP) ids the MMP collector gathers, each read by one AdUnitBase. */
public enum IdentifierKeys {
    ADJ_ID,
}
