package io.privonor.wave;

/**
 * How bad a reported exception is: FATAL is logged as CRITICAL, ERROR as an error, the rest as a
 * warning.
 */
public enum ErrorSeverity {
    FATAL,
    ERROR,
    WARNING
}
