package io.belriza

import io.belriza.log.Logger

/**
 * What the app starts the SDK with. [logger] also receives the SDK's logs and metrics; an app that
 * knows its Firebase app instance id may give it here rather than through the Firebase integration.
 */
class Config @JvmOverloads constructor(
    val apiToken: String,
    val environment: Environment,
    val logger: Logger? = null,
    val firebaseAppInstanceId: String? = null,
)
