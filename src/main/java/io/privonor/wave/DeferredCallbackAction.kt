package io.privonor.wave

/** A deferred unit that invokes [callback] with [value] when run. */
internal class DeferredCallbackAction(
  private val value: String,
  private val callback: (String) -> Unit,
) : () -> Unit {
  /**
   * Every run calls back again with the same captured value.
   */
  override fun invoke() = callback(value)
}
