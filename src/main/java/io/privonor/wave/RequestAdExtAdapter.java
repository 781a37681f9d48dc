/*
 * Encodes, decodes, sizes and redacts RequestAdExt messages for Wire. Each field is delegated to
 * its own message adapter. The Object-typed overrides cast their argument and forward to the typed
 * overloads below, so a value of any other type fails with ClassCastException.
 */
package io.privonor.wave;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import kotlin.reflect.KClass;

import okio.ByteString;

/**
 * Wire adapter for RequestAdExt with four optional message fields, tags 1 to 4, plus unknown fields
 * kept as bytes.
 */
public final class RequestAdExtAdapter extends ProtoAdapter {
    public RequestAdExtAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax) {
        // The type URL and proto file path are the names Wire reports for this message type.
        super(fieldEncoding, kClass, "type.googleapis.com/ssp.service.v1.RequestAdExt", syntax, null, "ssp/service/v1/request_ad_ext.proto");
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        encode(protoWriter, (RequestAdExt) obj);
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        encode(reverseProtoWriter, (RequestAdExt) obj);
    }

    @Override
    public final int encodedSize(Object obj) {
        return encodedSize((RequestAdExt) obj);
    }

    @Override
    public final Object redact(Object obj) {
        return redact((RequestAdExt) obj);
    }

    @Override
    public final RequestAdExt decode(ProtoReader protoReader) throws IOException {
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields so the
        // reader can close the message and collect the unknown fields it buffered.
        long beginMessage = protoReader.beginMessage();
        ReportMessage reportMessage = null;
        RequestAdInfo requestAdInfo = null;
        RequestSettings requestSettings = null;
        PangleRequestAdExt pangleRequestAdExt = null;
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of the message. Fields whose tag never appeared stay null, and a
            // tag that repeats keeps only its last decoded value.
            if (nextTag == -1) {
                return new RequestAdExt(reportMessage, requestAdInfo, requestSettings, pangleRequestAdExt, protoReader.endMessageAndGetUnknownFields(beginMessage));
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            // Unknown tags are kept in the reader's unknown-field buffer and end
                            // up in the message, so encode writes them back out.
                            protoReader.readUnknownField(nextTag);
                        } else {
                            pangleRequestAdExt = PangleRequestAdExt.ADAPTER.decode(protoReader);
                        }
                    } else {
                        requestSettings = RequestSettings.ADAPTER.decode(protoReader);
                    }
                } else {
                    requestAdInfo = RequestAdInfo.ADAPTER.decode(protoReader);
                }
            } else {
                reportMessage = ReportMessage.ADAPTER.decode(protoReader);
            }
        }
    }

    /**
     * Writes tags 1 to 4 in order, then the unknown bytes. encodeWithTag writes nothing for a null
     * field, so unset fields cost no bytes.
     */
    public void encode(ProtoWriter protoWriter, RequestAdExt extraInfo) throws IOException {
        ReportMessage.ADAPTER.encodeWithTag(protoWriter, 1, extraInfo.reportMessage);
        RequestAdInfo.ADAPTER.encodeWithTag(protoWriter, 2, extraInfo.requestAdInfo);
        RequestSettings.ADAPTER.encodeWithTag(protoWriter, 3, extraInfo.requestSettings);
        PangleRequestAdExt.ADAPTER.encodeWithTag(protoWriter, 4, extraInfo.pangleRequestAdExt);
        protoWriter.writeBytes(extraInfo.unknownFields());
    }

    public void encode(ReverseProtoWriter reverseProtoWriter, RequestAdExt extraInfo) throws IOException {
        // ReverseProtoWriter fills its output from back to front, so the steps run in reverse to
        // produce the same byte order as the forward encoder.
        reverseProtoWriter.writeBytes(extraInfo.unknownFields());
        PangleRequestAdExt.ADAPTER.encodeWithTag(reverseProtoWriter, 4, extraInfo.pangleRequestAdExt);
        RequestSettings.ADAPTER.encodeWithTag(reverseProtoWriter, 3, extraInfo.requestSettings);
        RequestAdInfo.ADAPTER.encodeWithTag(reverseProtoWriter, 2, extraInfo.requestAdInfo);
        ReportMessage.ADAPTER.encodeWithTag(reverseProtoWriter, 1, extraInfo.reportMessage);
    }

    public int encodedSize(RequestAdExt extraInfo) {
        // Must agree with what encode writes: null fields add 0, and the unknown bytes are counted
        // as is.
        return extraInfo.unknownFields().size() + ReportMessage.ADAPTER.encodedSizeWithTag(1, extraInfo.reportMessage) + RequestAdInfo.ADAPTER.encodedSizeWithTag(2, extraInfo.requestAdInfo) + RequestSettings.ADAPTER.encodedSizeWithTag(3, extraInfo.requestSettings) + PangleRequestAdExt.ADAPTER.encodedSizeWithTag(4, extraInfo.pangleRequestAdExt);
    }

    /**
     * Each present nested message is passed through its own adapter's redact, nulls stay null, and
     * unknown fields are dropped by replacing them with ByteString.EMPTY.
     */
    public RequestAdExt redact(RequestAdExt extraInfo) {
        ReportMessage reportMessage;
        RequestSettings requestSettings;
        ReportMessage reportMessage2 = extraInfo.reportMessage;
        if (reportMessage2 != null) {
            reportMessage = ReportMessage.ADAPTER.redact(reportMessage2);
        } else {
            reportMessage = null;
        }
        RequestAdInfo requestAdInfo = extraInfo.requestAdInfo;
        RequestAdInfo redact = requestAdInfo != null ? RequestAdInfo.ADAPTER.redact(requestAdInfo) : null;
        RequestSettings requestSettings2 = extraInfo.requestSettings;
        if (requestSettings2 != null) {
            requestSettings = RequestSettings.ADAPTER.redact(requestSettings2);
        } else {
            requestSettings = null;
        }
        PangleRequestAdExt pangleRequestAdExt = extraInfo.pangleRequestAdExt;
        return new RequestAdExt(reportMessage, redact, requestSettings, pangleRequestAdExt != null ? PangleRequestAdExt.ADAPTER.redact(pangleRequestAdExt) : null, ByteString.EMPTY);
    }
}
