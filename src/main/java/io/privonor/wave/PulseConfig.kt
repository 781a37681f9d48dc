/*
 * Holds the Pulse configuration as an immutable Wire message of thirty-five nullable fields plus
 * unknown-field bytes, with value equality and a cached hash over all of them. Each field is null
 * when not set, and the constructor defaults every one to null, so an empty config is
 * PulseConfig(). Encoding and decoding go through PulseConfigAdapter, reached through the
 * companion ADAPTER that every instance hands to Message. Adding a field means adding it to the
 * constructor, equals, hashCode and the adapter together; one missed in hashCode but kept in
 * equals would let unequal hashes meet equal configs.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message config.service.v1.PulseConfig: whether Pulse runs, its sensor rates, window and
 * sample limits, batching, and which sensors and signals it collects. Tag 35 is not read by the
 * SDK.
 */
class PulseConfig(
  @JvmField val enabled: Boolean? = null,
  @JvmField val motionSensorRateUs: Int? = null,
  @JvmField val ambientSensorRate: Int? = null,
  @JvmField val windowMs: Int? = null,
  @JvmField val minSamples: Int? = null,
  @JvmField val maxSamples: Int? = null,
  @JvmField val startDelayMs: Int? = null,
  @JvmField val logRawValues: Boolean? = null,
  @JvmField val includeTimestamps: Boolean? = null,
  @JvmField val debugLogging: Boolean? = null,
  @JvmField val batchSize: Int? = null,
  @JvmField val maxRetries: Int? = null,
  @JvmField val accelerometerEnabled: Boolean? = null,
  @JvmField val gyroscopeEnabled: Boolean? = null,
  @JvmField val magnetometerEnabled: Boolean? = null,
  @JvmField val gravityEnabled: Boolean? = null,
  @JvmField val linearAccelerationEnabled: Boolean? = null,
  @JvmField val rotationVectorEnabled: Boolean? = null,
  @JvmField val lightEnabled: Boolean? = null,
  @JvmField val proximityEnabled: Boolean? = null,
  @JvmField val pressureEnabled: Boolean? = null,
  @JvmField val batteryEnabled: Boolean? = null,
  @JvmField val screenEnabled: Boolean? = null,
  @JvmField val audioEnabled: Boolean? = null,
  @JvmField val networkEnabled: Boolean? = null,
  @JvmField val orientationEnabled: Boolean? = null,
  @JvmField val stepCounterEnabled: Boolean? = null,
  @JvmField val touchEnabled: Boolean? = null,
  @JvmField val lifecycleEnabled: Boolean? = null,
  @JvmField val humidityEnabled: Boolean? = null,
  @JvmField val temperatureEnabled: Boolean? = null,
  @JvmField val heartRateEnabled: Boolean? = null,
  @JvmField val locationEnabled: Boolean? = null,
  @JvmField val statsEnabled: Boolean? = null,
  @JvmField val field35: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PulseConfig, Nothing>(ADAPTER, unknownFields) {
  // No builder exists for this message; build a changed copy by calling the constructor with every
  // field.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two configs are equal only if their unknown-field bytes and all thirty-five fields match.
  // Nullable fields compare with ==, so null equals only null, and comparing an instance with
  // itself short-circuits to true.
  override fun equals(other: Any?): Boolean = other === this ||
      other is PulseConfig &&
      unknownFields == other.unknownFields &&
      enabled == other.enabled &&
      motionSensorRateUs == other.motionSensorRateUs &&
      ambientSensorRate == other.ambientSensorRate &&
      windowMs == other.windowMs &&
      minSamples == other.minSamples &&
      maxSamples == other.maxSamples &&
      startDelayMs == other.startDelayMs &&
      logRawValues == other.logRawValues &&
      includeTimestamps == other.includeTimestamps &&
      debugLogging == other.debugLogging &&
      batchSize == other.batchSize &&
      maxRetries == other.maxRetries &&
      accelerometerEnabled == other.accelerometerEnabled &&
      gyroscopeEnabled == other.gyroscopeEnabled &&
      magnetometerEnabled == other.magnetometerEnabled &&
      gravityEnabled == other.gravityEnabled &&
      linearAccelerationEnabled == other.linearAccelerationEnabled &&
      rotationVectorEnabled == other.rotationVectorEnabled &&
      lightEnabled == other.lightEnabled &&
      proximityEnabled == other.proximityEnabled &&
      pressureEnabled == other.pressureEnabled &&
      batteryEnabled == other.batteryEnabled &&
      screenEnabled == other.screenEnabled &&
      audioEnabled == other.audioEnabled &&
      networkEnabled == other.networkEnabled &&
      orientationEnabled == other.orientationEnabled &&
      stepCounterEnabled == other.stepCounterEnabled &&
      touchEnabled == other.touchEnabled &&
      lifecycleEnabled == other.lifecycleEnabled &&
      humidityEnabled == other.humidityEnabled &&
      temperatureEnabled == other.temperatureEnabled &&
      heartRateEnabled == other.heartRateEnabled &&
      locationEnabled == other.locationEnabled &&
      statsEnabled == other.statsEnabled &&
      field35 == other.field35

  override fun hashCode(): Int {
    // super.hashCode is the cache field inherited from Message, and zero means not yet computed.
    var result = super.hashCode
    // A hash that really computes to zero is never cached, so it is recomputed on every call; the
    // result stays correct.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds one field in as result * 37 + its hash, with null adding 0, in constructor
      // order. For example, if the unknown-field hash is h and enabled is true, result becomes h *
      // 37 + 1231, the Boolean hash of true. Int overflow simply wraps.
      result = result * 37 + (enabled?.hashCode() ?: 0)
      result = result * 37 + (motionSensorRateUs?.hashCode() ?: 0)
      result = result * 37 + (ambientSensorRate?.hashCode() ?: 0)
      result = result * 37 + (windowMs?.hashCode() ?: 0)
      result = result * 37 + (minSamples?.hashCode() ?: 0)
      result = result * 37 + (maxSamples?.hashCode() ?: 0)
      result = result * 37 + (startDelayMs?.hashCode() ?: 0)
      result = result * 37 + (logRawValues?.hashCode() ?: 0)
      result = result * 37 + (includeTimestamps?.hashCode() ?: 0)
      result = result * 37 + (debugLogging?.hashCode() ?: 0)
      result = result * 37 + (batchSize?.hashCode() ?: 0)
      result = result * 37 + (maxRetries?.hashCode() ?: 0)
      result = result * 37 + (accelerometerEnabled?.hashCode() ?: 0)
      result = result * 37 + (gyroscopeEnabled?.hashCode() ?: 0)
      result = result * 37 + (magnetometerEnabled?.hashCode() ?: 0)
      result = result * 37 + (gravityEnabled?.hashCode() ?: 0)
      result = result * 37 + (linearAccelerationEnabled?.hashCode() ?: 0)
      result = result * 37 + (rotationVectorEnabled?.hashCode() ?: 0)
      result = result * 37 + (lightEnabled?.hashCode() ?: 0)
      result = result * 37 + (proximityEnabled?.hashCode() ?: 0)
      result = result * 37 + (pressureEnabled?.hashCode() ?: 0)
      result = result * 37 + (batteryEnabled?.hashCode() ?: 0)
      result = result * 37 + (screenEnabled?.hashCode() ?: 0)
      result = result * 37 + (audioEnabled?.hashCode() ?: 0)
      result = result * 37 + (networkEnabled?.hashCode() ?: 0)
      result = result * 37 + (orientationEnabled?.hashCode() ?: 0)
      result = result * 37 + (stepCounterEnabled?.hashCode() ?: 0)
      result = result * 37 + (touchEnabled?.hashCode() ?: 0)
      result = result * 37 + (lifecycleEnabled?.hashCode() ?: 0)
      result = result * 37 + (humidityEnabled?.hashCode() ?: 0)
      result = result * 37 + (temperatureEnabled?.hashCode() ?: 0)
      result = result * 37 + (heartRateEnabled?.hashCode() ?: 0)
      result = result * 37 + (locationEnabled?.hashCode() ?: 0)
      result = result * 37 + (statsEnabled?.hashCode() ?: 0)
      // field35 is folded in last, matching its place at the end of equals, so the hash covers
      // every field that equals compares.
      result = result * 37 + (field35?.hashCode() ?: 0)
      // Written once at the end, so the cache holds either zero or the full hash, never a partial
      // fold.
      super.hashCode = result
    }
    // On later calls the cached value returns at once and the fold is skipped.
    return result
  }

  // The companion initialises before any instance is built, because the constructor passes ADAPTER
  // to Message.
  companion object {
    /**
     * Length-delimited encoding because this is a message type; the cast narrows the concrete
     * PulseConfigAdapter to the declared adapter type.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PulseConfig> = PulseConfigAdapter(FieldEncoding.LENGTH_DELIMITED, PulseConfig::class, Syntax.PROTO_3) as ProtoAdapter<PulseConfig>
  }
}
