/*
 * Four severities, declared from least to most severe.
 */
package io.belriza

enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
