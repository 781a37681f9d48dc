package io.privonor.wave

/** Runs [action] each time a Unit value is received. */
internal class UnitCallbackAdapter(private val action: RawSamplesPayload) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    // The received Unit is ignored; each call runs action once.
    action()
  }
}
