/*
 * CompanionData that forwards owner, name and set with a fixed 0.
 */
package io.privonor.wave;

import java.util.LinkedHashSet;

public final class StaticMemberGroup extends CompanionData {
    public StaticMemberGroup(EventUrls owner, String name, LinkedHashSet set) {
        super(owner, name, set, 0);
    }
}
