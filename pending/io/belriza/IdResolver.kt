package io.belriza

internal class IdResolver(
    private val firebaseIdManager: FirebaseIdManager,
    private val attributionIdManager: AttributionIdManager,
) {
    fun resolveIds(
        firebaseAppInstanceId: String,
        userIdFuture: AsyncFuture,
        advertiserIdInfoFuture: AsyncFuture
    ): AsyncFuture {
        return firebaseIdManager.resolve(
            attributionIdManager,
            FirebaseIdManager.ResolveRequest(userIdFuture, advertiserIdInfoFuture, firebaseAppInstanceId)
        )
    }

    /**
     * Does nothing when firebaseAppInstanceId is null; otherwise the returned future is dropped.
     */
    fun resolveIds(
        config: Config,
        userIdFuture: AsyncFuture,
        advertiserIdInfoFuture: AsyncFuture,
    ) {
        config.firebaseAppInstanceId?.let {
            resolveIds(it, userIdFuture, advertiserIdInfoFuture)
        }
    }
}
