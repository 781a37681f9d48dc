/*
 * Builds a Wire map adapter with string keys and LogValue values, creating a new adapter on each
 * call.
 */
package io.privonor.wave

import com.squareup.wire.ProtoAdapter

object StringMapAdapter : () -> ProtoAdapter<Map<String, LogValue>> {

    override fun invoke(): ProtoAdapter<Map<String, LogValue>> {
        return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, LogValue.ADAPTER)
    }
}
