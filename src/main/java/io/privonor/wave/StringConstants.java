/*
 * Holds the program's text constants as static final fields, each built once during class
 * initialization by passing a byte array to decodeBytes, which turns it and the shared DecoderKey
 * bytes into UTF-8 strings and hands both to StringDecoder. Java runs static initializers in
 * source order, so every inline initializer, including probeClassName and resultKey, runs before
 * the static block assigns BILLING_CLIENT and textValue63. Reading any field first runs the whole
 * initialization. A getter exposes textValue01.
 */
package io.privonor.wave;

import kotlin.text.Charsets;

/**
 * Abstract so it is not instantiated; every member is static and reached through the class itself.
 */
public abstract class StringConstants {
    /**
     * Each of these fields is computed a single time when the class initializes, so later reads
     * return the stored String without decoding again.
     */
    public static final String textValue01 = decodeBytes(new byte[0]);
    public static final String textValue02 = decodeBytes(new byte[0]);
    public static final String textValue03 = decodeBytes(new byte[0]);
    public static final String textValue04 = decodeBytes(new byte[0]);
    public static final String textValue05 = decodeBytes(new byte[0]);
    public static final String textValue06 = decodeBytes(new byte[0]);
    public static final String textValue07 = decodeBytes(new byte[0]);
    public static final String textValue08 = decodeBytes(new byte[0]);
    public static final String textValue09 = decodeBytes(new byte[0]);
    public static final String textValue10 = decodeBytes(new byte[0]);
    public static final String textValue11 = decodeBytes(new byte[0]);
    public static final String textValue12 = decodeBytes(new byte[0]);
    public static final String textValue13 = decodeBytes(new byte[0]);
    public static final String textValue14 = decodeBytes(new byte[0]);
    public static final String textValue15 = decodeBytes(new byte[0]);
    public static final String textValue16 = decodeBytes(new byte[0]);
    public static final String textValue17 = decodeBytes(new byte[0]);
    public static final String textValue18 = decodeBytes(new byte[0]);
    public static final String textValue19 = decodeBytes(new byte[0]);
    public static final String textValue20 = decodeBytes(new byte[0]);
    public static final String textValue21 = decodeBytes(new byte[0]);
    public static final String textValue22 = decodeBytes(new byte[0]);
    public static final String textValue23 = decodeBytes(new byte[0]);
    public static final String textValue24 = decodeBytes(new byte[0]);
    public static final String textValue25 = decodeBytes(new byte[0]);
    public static final String textValue26 = decodeBytes(new byte[0]);
    public static final String textValue27 = decodeBytes(new byte[0]);
    public static final String textValue28 = decodeBytes(new byte[0]);
    public static final String textValue29 = decodeBytes(new byte[0]);
    public static final String textValue30 = decodeBytes(new byte[0]);
    public static final String textValue31 = decodeBytes(new byte[0]);
    public static final String textValue32 = decodeBytes(new byte[0]);
    public static final String textValue33 = decodeBytes(new byte[0]);
    public static final String textValue34 = decodeBytes(new byte[0]);
    public static final String textValue35 = decodeBytes(new byte[0]);
    public static final String textValue36 = decodeBytes(new byte[0]);
    public static final String textValue37 = decodeBytes(new byte[0]);
    public static final String textValue38 = decodeBytes(new byte[0]);
    public static final String textValue39 = decodeBytes(new byte[0]);
    public static final String textValue40 = decodeBytes(new byte[0]);
    public static final String textValue41 = decodeBytes(new byte[0]);
    public static final String textValue42 = decodeBytes(new byte[0]);
    public static final String textValue43 = decodeBytes(new byte[0]);
    public static final String textValue44 = decodeBytes(new byte[0]);
    public static final String textValue45 = decodeBytes(new byte[0]);
    public static final String textValue46 = decodeBytes(new byte[0]);
    public static final String textValue47 = decodeBytes(new byte[0]);
    public static final String textValue48 = decodeBytes(new byte[0]);
    public static final String textValue49 = decodeBytes(new byte[0]);
    public static final String textValue50 = decodeBytes(new byte[0]);
    public static final String textValue51 = decodeBytes(new byte[0]);
    public static final String textValue52 = decodeBytes(new byte[0]);
    public static final String textValue53 = decodeBytes(new byte[0]);
    public static final String textValue54 = decodeBytes(new byte[0]);
    public static final String textValue55 = decodeBytes(new byte[0]);
    public static final String textValue56 = decodeBytes(new byte[0]);
    public static final String textValue57 = decodeBytes(new byte[0]);
    public static final String textValue58 = decodeBytes(new byte[0]);
    public static final String textValue59 = decodeBytes(new byte[0]);
    public static final String textValue60 = decodeBytes(new byte[0]);
    public static final String textValue61 = decodeBytes(new byte[0]);
    public static final String textValue62 = decodeBytes(new byte[0]);
    /**
     * Declared blank and assigned in the static block below, which runs only after all of the
     * inline initializers above it, probeClassName and resultKey included.
     */
    public static final String textValue63;
    public static final String BILLING_CLIENT;
    /** The class ClassLookup probes for. */
    public static final String probeClassName = decodeBytes(new byte[0]);
    /** The key ResultCallbackLambda reads the result value under. */
    public static final String resultKey = decodeBytes(new byte[0]);

    static {
        // The compiler requires each blank static final to be assigned exactly once before class
        // initialization ends, so these two assignments must stay in this block.
        BILLING_CLIENT = decodeBytes(new byte[0]);
        textValue63 = decodeBytes(new byte[0]);
    }

    /**
     * A plain accessor that returns the stored field; no decoding happens per call.
     */
    public static String getTextValue01() {
        return textValue01;
    }

    // Decodes an obfuscated constant using the shared decoder key.
    public static String decodeBytes(byte[] byteArray) {
        // DecoderKey.bytes is turned into a new String on each call. If StringDecoder.decode
        // throws while the fields are being set up, the error surfaces as
        // ExceptionInInitializerError and the class cannot be used afterwards.
        return StringDecoder.decode(new String(byteArray, Charsets.UTF_8), new String(DecoderKey.bytes, Charsets.UTF_8));
    }
}
