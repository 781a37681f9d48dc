package io.belriza

/** What a signed claim is signed for: the client's IPv4 or its IPv6 address. */
enum class SignType {
    SIGN_IP_V4,
    SIGN_IP_V6,
}
