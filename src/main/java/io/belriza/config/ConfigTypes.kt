/*
 * Aliases for remote-config keys and experiment ids, and for providers that return futures of the
 * install id, user id and advertising id.
 */
package io.belriza.config

import io.belriza.AsyncFuture
import io.belriza.attribution.AdvertiserIdInfo
import java.util.UUID

typealias ConfigKey = String

typealias ExperimentId = String

typealias InstallInstanceIdProvider = () -> AsyncFuture<String>

typealias UserIdProvider = () -> AsyncFuture<UUID>

typealias DeviceIdProvider = () -> AsyncFuture<AdvertiserIdInfo>
