package io.belriza.scheduling

interface Ticker {
  fun stop()

  /**
   * onTick is a suspend function, given the time ticked so far; Java can't declare one.
   */
  fun start(interval: Long, onTick: suspend (Long) -> Unit)
}
