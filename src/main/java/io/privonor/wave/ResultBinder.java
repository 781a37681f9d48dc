/*
 * Binder that receives one result from a remote call. Transaction code 1 is decoded into a string
 * and an optional integer, which go into a one-slot queue that a waiting caller polls. Other codes
 * get Binder's default handling. Decoding errors are caught and nothing is queued, so the caller's
 * poll times out.
 */
package io.privonor.wave;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.ArrayBlockingQueue;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ResultBinder extends Binder {

    public final ArrayBlockingQueue<StringIntPair> results = new ArrayBlockingQueue<>(1);

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }

        try {
            // A wrong interface token throws here; it is caught below and the queue stays empty.
            data.enforceInterface(IpcConstants.RESULT_DESCRIPTOR);

            // Skip the leading optional object; its length sits in the header or in the next int.
            if (data.readInt() != 0) {
                int skipHeader = data.readInt();
                int skipLength = (skipHeader & 0xFFFF0000) == 0xFFFF0000
                        ? data.readInt() : (skipHeader >> 16) & 0xFFFF;
                data.setDataPosition(data.dataPosition() + skipLength);
            }

            Pair<String, Integer> resultPair;
            int engineTag = data.readInt();
            // A 0 marker means there is no result object, which gives a pair of nulls and queues
            // nothing.
            if (engineTag == 0) {
                resultPair = TuplesKt.to(null, null);
            } else {
                String fieldName = null;
                Integer fieldValue = null;
                int outerHeader = data.readInt();
                int outerLength = (outerHeader & 0xFFFF0000) == 0xFFFF0000
                        ? data.readInt() : (outerHeader >> 16) & 0xFFFF;
                int innerEnd = data.dataPosition() + outerLength;
                // Field 1 holds the string, field 2 the integer; other fields are skipped.
                while (data.dataPosition() < innerEnd) {
                    int fieldHeader = data.readInt();
                    int fieldNumber = fieldHeader & 0xFFFF;
                    // The field number is in the low 16 bits. If the high 16 bits are all set, the
                    // length is in the next int; otherwise it is the high half, so 0x000C0001 is
                    // field 1 with 12 bytes.
                    int fieldLength = (fieldHeader & 0xFFFF0000) == 0xFFFF0000
                            ? data.readInt() : (fieldHeader >> 16) & 0xFFFF;
                    int fieldEnd = data.dataPosition() + fieldLength;
                    if (fieldNumber == 1) {
                        fieldName = data.readString();
                    } else if (fieldNumber == 2) {
                        fieldValue = data.readInt();
                    }
                    // Jumping to fieldEnd skips whatever the field holds beyond what was read,
                    // including every field other than 1 and 2.
                    data.setDataPosition(fieldEnd);
                }
                resultPair = TuplesKt.to(fieldName, fieldValue);
            }

            String messageField = resultPair.component1();
            Integer engineField = resultPair.component2();
            if (messageField != null) {
                // put waits while the single slot is still full.
                results.put(new StringIntPair(messageField, engineField));
            }
            if (reply != null) {
                reply.writeNoException();
            }
        } catch (Exception ignored) {
            // Failures are ignored; the caller times out waiting for a result.
        }
        return true;
    }
}
