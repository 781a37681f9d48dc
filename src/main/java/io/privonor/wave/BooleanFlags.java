/*
 * Holds three nullable Boolean flags, where null means unset, plus a mutable list of entries.
 */
package io.privonor.wave;

import java.util.ArrayList;

public final class BooleanFlags {
    public Boolean pending;
    public Boolean enabled;
    public Boolean ready;
    public final ArrayList entries = new ArrayList();

    public final Boolean getEnabled() {
        return this.enabled;
    }
}
