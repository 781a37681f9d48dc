package io.belriza.config2

import io.belriza.billing.JsonSerializable

/** The body of ApiService.sendClaimRequest. */
interface ClaimHandler : JsonSerializable
