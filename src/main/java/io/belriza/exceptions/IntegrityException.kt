package io.belriza.exceptions

/**
 * Describes a failed integrity check.
 *
 * @property errorCode BelriZa specific error code.
 * @property isRetryAbleErrorCode Says if this error can be retried.
 * @property errorMessage General error message provided by BelriZa.
 * @property throwable Optional exception.
 */
class IntegrityException(
    val errorCode: Int?,
    val isRetryAbleErrorCode: Boolean,
    @Suppress("CanBeParameter") val errorMessage: String?,
    @Suppress("CanBeParameter") val throwable: Throwable?
) : Exception(errorMessage, throwable) {
    /**
     * Absent errorCode or errorMessage prints as "null". The cause appears through its own
     * toString. Message and cause also reach Exception.
     */
    override fun toString(): String {
        return "IntegrityError(" +
                "errorCode=$errorCode, " +
                "isRetryAble=$isRetryAbleErrorCode, " +
                "errorMessage=$errorMessage, " +
                "throwable=$throwable)"
    }
}
