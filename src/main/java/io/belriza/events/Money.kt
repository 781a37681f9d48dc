/*
 * Pairs an amount with a currency code; validate throws InvalidFieldException naming the field
 * when the amount is NaN or infinite or the code fails the format check.
 */
package io.belriza.events

import io.belriza.exceptions.InvalidFieldException

import java.util.Locale

/**
 * A value with an associated currency.
 */
class Money(
    val value: Double,
    val currency: String,
) {
    override fun toString(): String {
        return "Money{" +
                "value=" + value +
                ", currency='" + currency + '\'' +
                '}'
    }

    @Throws(InvalidFieldException::class)
    fun validate() {
        if (!value.isFinite()) {
            throw InvalidFieldException("value", value)
        }

        // "usd" fails because uppercasing changes it and "EURO" fails on length, while "123"
        // passes.
        if (!(currency.length == 3 && currency == currency.uppercase(Locale.getDefault()))) {
            throw InvalidFieldException(
                "currency",
                currency,
                "The value needs to be an uppercase 3-letter ISO 4217 string."
            )
        }
    }

    private companion object
}
