package io.belriza

/** Where TaskScheduler.schedule runs a Runnable. */
enum class TaskThread {
    MAIN,
    BACKGROUND,
}
