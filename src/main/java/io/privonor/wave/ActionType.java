package io.privonor.wave;

/** The kind of a CallbackConfig entry's action; no file names one yet. */
public enum ActionType {
}
