package io.privonor.wave;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The action a CallbackConfig entry runs. */
public interface CallbackAction extends Function0<Unit> {
}
