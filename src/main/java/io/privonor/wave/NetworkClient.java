package io.privonor.wave;

import android.util.Base64;

import java.util.Arrays;

import okio.ByteString;

/**
 * The consent source of ConsentPreferencesWatcher: reads the core segment of an IAB TCF v2 TC
 * string into the TCF message (CMP id, policy version, purpose and vendor consents as '0'/'1'
 * strings indexed from id 1, purpose one treatment and publisher country).
 */
public final class NetworkClient {
    /**
     * Null for a string that isn't a readable TCF v2 core segment. Additional consent and
     * gdprApplies aren't in the TC string and stay null.
     */
    public static TcfConfig parseTcString(String tcString) {
        try {
            byte[] core = Base64.decode(tcString.split("\\.", -1)[0], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            if (bits(core, 0, 6) != 2) {
                return null;
            }
            String countryCode = new String(new char[] {(char) ('A' + bits(core, 201, 6)), (char) ('A' + bits(core, 207, 6))});
            int maxVendorId = bits(core, 213, 16);
            String vendorConsents;
            if (bits(core, 229, 1) == 0) {
                vendorConsents = bitString(core, 230, maxVendorId);
            } else {
                // Range encoding: entries of a single vendor id or a start and end id, each consented.
                char[] vendors = new char[maxVendorId];
                Arrays.fill(vendors, '0');
                int position = 242;
                for (int entry = bits(core, 230, 12); entry > 0; entry--) {
                    boolean isRange = bits(core, position, 1) == 1;
                    int start = bits(core, position + 1, 16);
                    int end = isRange ? bits(core, position + 17, 16) : start;
                    position += isRange ? 33 : 17;
                    for (int id = start; id <= end && id <= maxVendorId; id++) {
                        vendors[id - 1] = '1';
                    }
                }
                vendorConsents = new String(vendors);
            }
            return new TcfConfig(tcString, bits(core, 78, 12), bitString(core, 152, 24), vendorConsents, null, null,
                    bits(core, 200, 1) == 1, bits(core, 132, 6), countryCode, ByteString.EMPTY);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    private static int bits(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = offset; i < offset + length; i++) {
            value = (value << 1) | ((data[i >> 3] >> (7 - (i & 7))) & 1);
        }
        return value;
    }

    private static String bitString(byte[] data, int offset, int length) {
        StringBuilder out = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            out.append(bits(data, offset + i, 1));
        }
        return out.toString();
    }
}
