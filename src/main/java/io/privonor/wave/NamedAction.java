/*
 * Immutable bundle of a trigger source, a name, a tag and a Function1 callback; the class only
 * stores them and invokes nothing itself.
 */
package io.privonor.wave;

import kotlin.jvm.functions.Function1;

public final class NamedAction {
    public final TriggerType source;
    public final String name;

    public final String tag;
    public final Function1 callback;


    public NamedAction(
             TriggerType source,
            String name,
            String tag,
             Function1 callback) {
        this.source = source;
        this.name = name;

        this.tag = tag;
        this.callback = callback;
    }


}
