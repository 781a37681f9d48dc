package io.privonor.wave;

import android.os.Parcel;

/**
 * Writes the field headers of a parcelled object: the low 16 bits are the field number, the high
 * 16 bits the length, or 0xFFFF with the length in the next int.
 */
public final class RequestParcelEncoder {
    private RequestParcelEncoder() {
    }

    public static void writeFieldHeader(Parcel data, int field, int length) {
        if (length >= 0xFFFF) {
            data.writeInt(0xFFFF0000 | field);
            data.writeInt(0);
        } else {
            data.writeInt((length << 16) | field);
        }
    }

    /** A null value writes nothing. The length is patched after the string is written. */
    public static void writeStringField(Parcel data, int field, String value) {
        if (value == null) {
            return;
        }
        writeFieldHeader(data, field, 0xFFFF);
        int start = data.dataPosition();
        data.writeString(value);
        int end = data.dataPosition();
        data.setDataPosition(start - 4);
        data.writeInt(end - start);
        data.setDataPosition(end);
    }
}
