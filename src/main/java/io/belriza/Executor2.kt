package io.belriza

/** Where TaskScheduler.schedule runs a Runnable. */
enum class Executor2 {
    MAIN,
    BACKGROUND,
}
