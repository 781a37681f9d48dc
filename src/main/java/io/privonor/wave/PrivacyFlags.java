/*
 * Holds an AdRequest2 state plus two boxed Boolean flags, each of which may be null.
 */
package io.privonor.wave;

public final class PrivacyFlags {
    public final AdRequest2 state;
    public final Boolean canCollect;
    public final Boolean canShare;
    public PrivacyFlags(AdRequest2 state, Boolean canCollect, Boolean canShare) {
        this.state = state;
        this.canCollect = canCollect;
        this.canShare = canShare;
    }
}
