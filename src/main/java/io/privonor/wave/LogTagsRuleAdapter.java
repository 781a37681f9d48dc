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
import java.util.List;

import kotlin.reflect.KClass;

import okio.ByteString;

public final class LogTagsRuleAdapter extends ProtoAdapter {
    public LogTagsRuleAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        super(fieldEncoding, kClass, "type.googleapis.com/config.service.v1.LogTagsRule", syntax, null, "config/service/v1/service.proto");
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        List list = new ArrayList();
        List list2 = new ArrayList();
        long beginMessage = reader.beginMessage();
        Object obj = null;
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                try {
                    obj = ErrorCategory.ADAPTER.decode(reader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    reader.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                }
            } else if (nextTag == 2) {
                list.add(ProtoAdapter.STRING.decode(reader));
            } else if (nextTag != 3) {
                reader.readUnknownField(nextTag);
            } else {
                list2.add(ProtoAdapter.STRING.decode(reader));
            }
        }
        ByteString endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(beginMessage);
        ErrorCategory errorCategory = (ErrorCategory) obj;
        if (errorCategory != null) {
            return new LogTagsRule(errorCategory, list, list2, endMessageAndGetUnknownFields);
        }
        throw Internal.missingRequiredFields(obj, "strategy");
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LogTagsRule rule = (LogTagsRule) obj;
        ErrorCategory.ADAPTER.encodeWithTag(protoWriter, 1, rule.strategy);
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.asRepeated().encodeWithTag(protoWriter, 2, rule.includedTags);
        protoAdapter.asRepeated().encodeWithTag(protoWriter, 3, rule.excludedTags);
        protoWriter.writeBytes(rule.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        LogTagsRule rule = (LogTagsRule) obj;
        reverseProtoWriter.writeBytes(rule.unknownFields());
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.asRepeated().encodeWithTag(reverseProtoWriter, 3, rule.excludedTags);
        protoAdapter.asRepeated().encodeWithTag(reverseProtoWriter, 2, rule.includedTags);
        ErrorCategory.ADAPTER.encodeWithTag(reverseProtoWriter, 1, rule.strategy);
    }

    @Override
    public final int encodedSize(Object obj) {
        LogTagsRule rule = (LogTagsRule) obj;
        int size = rule.unknownFields().size();
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, rule.excludedTags) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, rule.includedTags) + ErrorCategory.ADAPTER.encodedSizeWithTag(1, rule.strategy) + size;
    }

    @Override
    public final Object redact(Object obj) {
        LogTagsRule rule = (LogTagsRule) obj;
        ErrorCategory errorCategory = rule.strategy;
        List list = rule.includedTags;
        List list2 = rule.excludedTags;
        return new LogTagsRule(errorCategory, list, list2, ByteString.EMPTY);
    }
}
