package io.privonor.wave;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action a Debouncer runs once a burst of triggers has settled.
 */
public interface DebouncedAction extends Function0<Unit> {
}
