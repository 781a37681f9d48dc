/*
 * Hands each string it receives straight to the consumer reached through the owner's parent.
 */
package io.privonor.wave

import kotlin.jvm.internal.Lambda

class ForwardStringAction(@JvmField val owner: AdIdProvider) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(s: String) {
        owner.parent.consumer.accept(s)
    }
}
