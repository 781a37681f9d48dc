/*
 * Lets only one asynchronous operation run at a time for each pair of install id and second id.
 * The first caller stores its future and gets null back. Later callers get the stored future until
 * it resolves or rejects, and then the entry is removed. Install registrations and Firebase
 * registrations are kept in separate registries.
 */
package io.belriza

internal class FutureRegistry {
    private val futures: MutableMap<String, AsyncFuture<Unit>> = HashMap()

    private fun registerFuture(installId: String, userId: String, future: AsyncFuture<Unit>): AsyncFuture<Unit>? {
        val key = buildKey(installId, userId)

        // The lookup and the insert share one lock, so two racing callers cannot both register
        // under the same key.
        synchronized(futures) {
            val existing = futures[key]
            if (existing != null) {
                return existing
            }
            futures[key] = future
        }
        // Resolving or rejecting both free the key, so a later call can register new work.
        future.registerCallback(object : Callback<Unit> {
            override fun resolve(response: Unit) {
                removeFuture(key)
            }

            override fun reject(exception: Throwable) {
                removeFuture(key)
            }
        })

        // Null tells the caller that its own future was stored. A non-null result is the future
        // already running.
        return null
    }

    /**
     * For example, ids "a" and "b" give the key "a:b".
     */
    private fun buildKey(installId: String, userId: String): String = "$installId:$userId"

    private fun removeFuture(key: String) {
        synchronized(futures) {
            futures.remove(key)
        }
    }

    companion object {
        /**
         * Separate registries keep an install registration and a Firebase registration with equal
         * id pairs from blocking each other.
         */
        private val installInstance = FutureRegistry()
        private val userInstance = FutureRegistry()

        fun registerInstallFuture(
            installId: String,
            customUserId: String,
            future: AsyncFuture<Unit>,
        ): AsyncFuture<Unit>? {
            return installInstance.registerFuture(installId, customUserId, future)
        }

        fun registerFirebaseFuture(
            installId: String,
            firebaseAppInstanceId: String,
            future: AsyncFuture<Unit>
        ) : AsyncFuture<Unit>? {
            return userInstance.registerFuture(installId, firebaseAppInstanceId, future)
        }
    }
}
