package io.belriza.scheduling;

import kotlin.jvm.functions.Function2;

public interface Ticker {
  void tick();

  /**
   * onFailure is a raw Kotlin Function2, so its argument types go unchecked.
   */
  void tick(long initialDelayMs, Function2 onFailure);
}
