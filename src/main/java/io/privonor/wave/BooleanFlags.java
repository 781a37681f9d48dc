package io.privonor.wave;

import java.util.ArrayList;

public final class BooleanFlags {
    /**
     * All three flags start as null, and entries starts empty. They go into bid tokens as the
     * user's privacy signals.
     */
    public Boolean underAgeOfConsent;
    public Boolean childDirected;
    public Boolean doNotSell;
    public final ArrayList entries = new ArrayList();

    public final Boolean getEnabled() {
        return this.childDirected;
    }
}
