package io.privonor.wave

import com.squareup.wire.ProtoAdapter

/**
 * Builds the adapter of the Experiments attributes map (string keys to string values), made once
 * by ExperimentsAdapter's lazy delegate.
 */
object MapAdapterProvider : () -> ProtoAdapter<Map<String, String>> {
  override fun invoke(): ProtoAdapter<Map<String, String>> = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}
