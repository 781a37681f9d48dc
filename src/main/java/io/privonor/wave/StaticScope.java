/*
 * CompanionData built from an owner, a title and a contact set, with 0 as the fourth argument. It
 * also keeps the MetaRefreshHandler it is given.
 */
package io.privonor.wave;

import java.util.LinkedHashSet;

public final class StaticScope extends CompanionData {
    public final MetaRefreshHandler scope;

    public StaticScope(MetaRefreshHandler scope, EventUrls owner, String title, LinkedHashSet contacts) {
        super(owner, title, contacts, 0);

        this.scope = scope;
    }
}
