/*
 * Factory that builds a CompanionWebHolder from the view model's state each time it is invoked.
 * With no current ad, it passes an empty extras array.
 */
package io.privonor.wave

class ConfigProvider6(val dependencies: AdShowViewModel) : Function0<CompanionWebHolder> {
  // Uses 3000 when no timeout is configured.
  override fun invoke(): CompanionWebHolder = CompanionWebHolder(dependencies.application, dependencies.settings.value?.timeoutMillis ?: 3000L,
      dependencies.currentAd?.extraPairs() ?: emptyArray())
}
