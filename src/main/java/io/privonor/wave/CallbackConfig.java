/*
 * Holds one callback's settings as final public fields: a name, an action type, an optional
 * subtitle, a Function0 to run and an enabled flag.
 */
package io.privonor.wave;

import kotlin.jvm.functions.Function0;

public final class CallbackConfig {

    public final String name;

    public final ActionType type;

    public final String subtitle;

    public final Function0 action;

    public final boolean enabled;

    public CallbackConfig(String name, ActionType type, String subtitle, Function0 action, boolean isEnabled) {
        this.name = name;
        this.type = type;
        this.subtitle = subtitle;
        this.action = action;
        this.enabled = isEnabled;
    }

    // Bits 4 and 8 of the mask leave subtitle and action unset
    public CallbackConfig(String name, ActionType actionType, String subtitle, CallbackAction action, boolean enabled, int mask) {
        // Only bits 4 and 8 are tested. A mask of 12 nulls both subtitle and action, and a mask of
        // 0 keeps both.
        this(name, actionType, (mask & 4) != 0 ? null : subtitle, (mask & 8) != 0 ? null : action, enabled);
    }
}
