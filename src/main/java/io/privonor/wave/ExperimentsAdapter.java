/*
 * Wire protobuf adapter for the Experiments message, in which field 2 is a repeated Experiment and
 * field 3 is a map of attributes handled by a lazily created map adapter. decode reads tags until
 * the reader returns -1, appending experiments, merging map entries and keeping unrecognised
 * fields as unknown bytes. Both encode methods and encodedSize cover the same two fields plus the
 * unknown bytes. redact keeps the attributes, redacts each experiment and drops the unknown
 * fields.
 */
package io.privonor.wave;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;

import okio.ByteString;

public final class ExperimentsAdapter extends ProtoAdapter<Experiments> {
    /**
     * The map adapter is created from MapAdapterProvider on first use and then shared by decode,
     * both encode methods and encodedSize.
     */
    public final Lazy mapAdapter$delegate = LazyKt.lazy(MapAdapterProvider.INSTANCE);

    public ExperimentsAdapter(FieldEncoding fieldEncoding, KClass<Experiments> kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/shared.experiments.v1.Experiments", syntax, null, "shared/experiments/v1/experiments.proto");
    }

    @Override
    public Experiments decode(ProtoReader protoReader) throws IOException {
        long token = protoReader.beginMessage();
        ArrayList arrayList = new ArrayList();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag == -1) {
                return new Experiments(arrayList, linkedHashMap, protoReader.endMessageAndGetUnknownFields(token));
            }
            // Each field-2 record holds one Experiment, so repeated tags append in wire order.
            if (tag == 2) {
                arrayList.add(Experiment.ADAPTER.decode(protoReader));
            } else if (tag != 3) {
                // Skipped tags are kept by the reader, and endMessageAndGetUnknownFields returns
                // them when the message ends.
                protoReader.readUnknownField(tag);
            } else {
                // Each field-3 record decodes to map entries, and putAll lets a later entry
                // replace an earlier one with the same key.
                linkedHashMap.putAll((Map) ((ProtoAdapter) this.mapAdapter$delegate.getValue()).decode(protoReader));
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, Experiments experiments) throws IOException {
        Experiments experiments2 = experiments;
        Experiment.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, experiments2.experiments);
        ((ProtoAdapter) this.mapAdapter$delegate.getValue()).encodeWithTag(protoWriter, 3, experiments2.attributes);
        protoWriter.writeBytes(experiments2.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter reverseProtoWriter, Experiments experiments) throws IOException {
        Experiments experiments2 = experiments;
        // ReverseProtoWriter builds output from the end, so writing the unknown bytes, then field
        // 3, then field 2 gives the same byte order as the forward encode.
        reverseProtoWriter.writeBytes(experiments2.unknownFields());
        ((ProtoAdapter) this.mapAdapter$delegate.getValue()).encodeWithTag(reverseProtoWriter, 3, experiments2.attributes);
        Experiment.ADAPTER.asRepeated().encodeWithTag(reverseProtoWriter, 2, experiments2.experiments);
    }

    @Override
    public int encodedSize(Experiments experiments) {
        Experiments experiments2 = experiments;
        return experiments2.unknownFields().size() + Experiment.ADAPTER.asRepeated().encodedSizeWithTag(2, experiments2.experiments) + ((ProtoAdapter) this.mapAdapter$delegate.getValue()).encodedSizeWithTag(3, experiments2.attributes);
    }

    @Override
    public Experiments redact(Experiments experiments) {
        // Each experiment is redacted through its own adapter in a copied list, so the input
        // message is left unchanged.
        List list = Internal.copyOf(experiments.experiments); Internal.redactElements(list, Experiment.ADAPTER);
        return new Experiments(list, experiments.attributes, ByteString.EMPTY);
    }
}
