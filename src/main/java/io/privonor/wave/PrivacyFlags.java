/*
 * Groups an AdShowRequest with two boxed Boolean flags, each of which may also be null.
 */
package io.privonor.wave;

public final class PrivacyFlags {
    public final AdShowRequest state;
    public final Boolean canCollect;
    public final Boolean canShare;
    public PrivacyFlags(AdShowRequest state, Boolean canCollect, Boolean canShare) {
        this.state = state;
        this.canCollect = canCollect;
        this.canShare = canShare;
    }
}
