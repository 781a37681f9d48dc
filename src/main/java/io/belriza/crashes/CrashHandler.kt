package io.belriza.crashes

/** Receives what the threads of an executor made by ExecutorProvider fail with. */
fun interface CrashHandler : Thread.UncaughtExceptionHandler
