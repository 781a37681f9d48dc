package io.privonor.wave

class DeviceRepositoryFactory : () -> Any {
	/**
	 * Builds a new repository on each invoke, over the ad screen's repository, with an empty
	 * session cache.
	 */
	override fun invoke(): Any = DeviceRepository(
		store = WaveServices.adRepository.value,
		sessionCache = SessionCache()
	)
}
