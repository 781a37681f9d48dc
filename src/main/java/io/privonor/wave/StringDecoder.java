package io.privonor.wave;

/**
 * Decoder of the encoded string constants. Their payloads stay encoded (empty in this build), so
 * no decoding runs: the payload is handed back as it is and every lookup by such a name finds
 * nothing.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }
}
