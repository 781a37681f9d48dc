package io.privonor.wave;

/** The offer a subscription purchase was made under. */
public enum OfferType {
    FREE_TRIAL,
    INTRO_PRICE,
    NONE
}
