package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter of a message none of whose fields the code names: every field is read as an
 * unknown field and written back unchanged.
 */
class OpaqueMessageAdapter<M : Message<M, Nothing>>(type: KClass<M>, private val create: (ByteString) -> M) :
  ProtoAdapter<M>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_2, null, null) {
  override fun encodedSize(value: M): Int = value.unknownFields.size

  override fun encode(writer: ProtoWriter, value: M) = writer.writeBytes(value.unknownFields)

  override fun decode(reader: ProtoReader): M = create(reader.forEachTag(reader::readUnknownField))

  override fun redact(value: M): M = create(ByteString.EMPTY)
}
