package io.privonor.wave

/**
 * The context every event sent to the backend carries ([commonInfo]: device, app and session),
 * built once and shared by the senders.
 */
class Config(@JvmField val commonInfo: Lazy<CommonInfo>)
