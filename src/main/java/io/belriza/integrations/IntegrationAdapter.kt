package io.belriza.integrations

import android.content.Context
import io.belriza.BelriZaSdk
import io.belriza.log.Logger

/** Hands the SDK what another SDK in the app knows. */
internal interface IntegrationAdapter {
    fun integrate(context: Context, sdk: BelriZaSdk, logger: Logger)
}
