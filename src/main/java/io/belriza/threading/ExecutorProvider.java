/*
 * Builds an ExecutorService from a given CrashHandler; implementations choose how it is used.
 */
package io.belriza.threading;

import io.belriza.crashes.CrashHandler;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
  ExecutorService create(CrashHandler crashHandler);
}
