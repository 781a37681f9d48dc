package io.privonor.wave;

/** Key of the encoded string constants; like their payloads, it is empty in this build. */
public final class DecoderKey {
    public static final byte[] bytes = new byte[0];

    private DecoderKey() {
    }
}
