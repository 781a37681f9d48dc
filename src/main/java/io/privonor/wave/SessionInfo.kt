package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Wire message RequestAdRequest.session (tag 4), the SDK session: its id and start time in epoch
 * milliseconds (HostAppInfo.sessionInfo); other fields kept as unknown fields.
 */
class SessionInfo(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
  @JvmField val sessionId: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 1)
  @JvmField val startTime: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SessionInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other === this ||
      other is SessionInfo &&
      unknownFields == other.unknownFields && sessionId == other.sessionId && startTime == other.startTime

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = listOf(unknownFields, sessionId, startTime).hashCode()
      super.hashCode = result
    }
    return result
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SessionInfo> = ProtoAdapter.newMessageAdapter(SessionInfo::class.java)
  }
}
