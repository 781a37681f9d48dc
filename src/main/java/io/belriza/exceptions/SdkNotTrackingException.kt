package io.belriza.exceptions

/** The SDK was asked for work while tracking is off. */
class SdkNotTrackingException : Exception("The SDK is not tracking")
