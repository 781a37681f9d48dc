/*
 * Lambda that reads AppModules.managerSingleton at call time, not at creation.
 */
package io.privonor.wave

private val managerSingletonProvider = { AppModules.managerSingleton }
