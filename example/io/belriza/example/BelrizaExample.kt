package io.belriza.example

import android.app.Application
import io.belriza.BelriZa
import io.belriza.BelriZaSdk
import io.belriza.Config
import io.belriza.Environment
import io.belriza.Metric
import io.belriza.ads.AdImpression
import io.belriza.ads.AdImpressionState
import io.belriza.ads.AdUnit
import io.belriza.billing.ProductPurchase
import io.belriza.events.Money
import io.belriza.events.Unit as MetricUnit
import java.util.concurrent.TimeUnit

/**
 * The app's side of the SDK: start it from Application.onCreate, fetch and activate the remote
 * config and read a value of it, then record what the app does: an ad impression, a purchase and a
 * metric. The SDK uploads them once the app goes to the background.
 */
object BelrizaExample {
    const val API_TOKEN = "example-api-token"

    fun start(app: Application, backendUrl: String): BelriZaSdk = BelriZa.start(app, Config(API_TOKEN, Environment(backendUrl)))

    /** Returns the remote-config value the app uses for its button colour. */
    fun run(sdk: BelriZaSdk): String? {
        sdk.remoteConfig.fetchAndActivate().get(20, TimeUnit.SECONDS)
        val buttonColor = sdk.remoteConfig.getString("button_color")

        sdk.trackAdImpression(
            AdImpression(
                AdUnit.REWARDED, "wave", network = "wave", placement = "level_end",
                revenue = Money(0.012, "USD"), state = AdImpressionState.COMPLETED
            )
        )
        sdk.trackPurchase(ProductPurchase(listOf("coins_100"), "purchase-token-1", 1, "GPA.0001", "{\"orderId\":\"GPA.0001\"}"))
        sdk.logger.publishMetric(Metric("LevelDuration", unit = MetricUnit.MILLISECONDS), 5400.0)
        return buttonColor
    }
}
