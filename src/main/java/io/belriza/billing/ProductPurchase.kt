/*
 * Holds one purchase's fields and JSON text; orderId may be null.
 */
package io.belriza.billing

data class ProductPurchase(
    val productIds: List<String>,
    val purchaseToken: String,
    val quantity: Int,
    val orderId: String?,
    val purchaseJson: String
)
