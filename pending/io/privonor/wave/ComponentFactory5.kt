/*
 * Each call builds a new DeviceRepository from seven dependencies, reading the current value of
 * each of ServiceLocator's lazy holders at that moment.
 */
package io.privonor.wave

class ComponentFactory5 : () -> Any {
	override fun invoke(): Any = DeviceRepository(
		application = ServiceLocator.applicationLazy.value,
		appStateStore = ServiceLocator.appStateLazy.value,
		connectionMonitor = ServiceLocator.connectionLazy.value,
		prefsStore = ServiceLocator.prefsLazy.value,
		sessionStore = ServiceLocator.sessionLazy.value,
		viewCallbackState = ServiceLocator.viewCallbackLazy.value,
		configProvider = ServiceLocator.configProviderLazy.value
	)
}
