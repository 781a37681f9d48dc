/*
 * Hands the user id and advertiser id futures to the Firebase id manager, along with the
 * attribution id manager. The resolution is keyed by the Firebase app instance id.
 */
package io.belriza

import io.belriza.attribution.AdvertiserIdInfo
import java.util.UUID

internal class IdResolver(
    private val firebaseIdManager: FirebaseIdManager,
    private val attributionIdManager: AttributionIdManager,
) {
    fun resolveIds(
        firebaseAppInstanceId: String,
        userIdFuture: AsyncFuture<UUID>,
        advertiserIdInfoFuture: AsyncFuture<AdvertiserIdInfo>
    ): AsyncFuture<Unit> {
        return firebaseIdManager.resolve(
            attributionIdManager,
            FirebaseIdManager.ResolveRequest(userIdFuture, advertiserIdInfoFuture, firebaseAppInstanceId)
        )
    }

    /**
     * This overload does nothing when the config has no Firebase app instance id. When the id is
     * present, it drops the returned future.
     */
    fun resolveIds(
        config: Config,
        userIdFuture: AsyncFuture<UUID>,
        advertiserIdInfoFuture: AsyncFuture<AdvertiserIdInfo>,
    ) {
        config.firebaseAppInstanceId?.let {
            resolveIds(it, userIdFuture, advertiserIdInfoFuture)
        }
    }
}
