/*
 * Builds a fresh DeployConfig from the held context on every invocation.
 */
package io.privonor.wave

import android.content.Context

class ContextProvider(application: Context) : Function0<DeployConfig> {
  val context: Context = application

  override fun invoke(): DeployConfig = DeployConfig(context)
}
