package io.belriza

import io.belriza.billing.JsonSerializable

/** The body of ApiService.sendClaim. */
interface ClaimRequest : JsonSerializable
