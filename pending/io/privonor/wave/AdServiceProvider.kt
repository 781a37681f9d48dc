/*
 * Lambda that builds a new client from seven shared AppModules dependencies on each call.
 */
package io.privonor.wave

private val adServiceProvider = {
  SentryClient(AppModules.application, AppModules.configRepository, AppModules.deviceInfoProvider,
      AppModules.sessionStorage,
      AppModules.httpClient,
      AppModules.eventStore, AppModules.userProfile) }
