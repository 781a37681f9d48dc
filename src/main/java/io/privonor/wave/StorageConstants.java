package io.privonor.wave;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

// Constant strings are kept encoded and decoded when the class is loaded.
public abstract class StorageConstants {

    public static final String STORAGE_KEY_1;

    public static final String STORAGE_KEY_2;

    public static final String STORAGE_KEY_3;

    public static final String STORAGE_KEY_4;

    public static final String STORAGE_KEY_5;

    public static final String STORAGE_KEY_6;

    public static final String STORAGE_KEY_7;

    public static final String STORAGE_KEY_8;

    public static final String STORAGE_KEY_9;

    static {
        STORAGE_KEY_1 = decode(new byte[]{});
        STORAGE_KEY_2 = decode(new byte[]{});
        STORAGE_KEY_3 = decode(new byte[]{});
        STORAGE_KEY_4 = decode(new byte[]{});
        STORAGE_KEY_5 = decode(new byte[]{});
        STORAGE_KEY_6 = decode(new byte[]{});
        STORAGE_KEY_7 = decode(new byte[]{});
        STORAGE_KEY_8 = decode(new byte[]{});
        STORAGE_KEY_9 = decode(new byte[]{});
    }

    public static String storageKey4() {
        return STORAGE_KEY_4;
    }

    public static String decode(byte[] bArr) {
        Charset charset = Charsets.UTF_8;
        String str = new String(bArr, charset);
        String str2 = new String(DecoderKey.bytes, charset);
        return StringDecoder.decode(str, str2);
    }

    public static String storageKey1() {
        return STORAGE_KEY_1;
    }

    public static String storageKey6() {
        return STORAGE_KEY_6;
    }
}
