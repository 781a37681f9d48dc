package io.privonor.wave;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public abstract class ObfuscatedStrings {
    public static final byte[] EMPTY_BYTES = new byte[]{};
    public static final String value1 = unscrambleString(new byte[]{

    });
    public static final String value2 = unscrambleString(new byte[]{

    });
    public static final String value3 = unscrambleString(new byte[]{

    });
    public static final String value4 = unscrambleString(new byte[]{

    });
    public static final String value5 = unscrambleString(new byte[]{

    });
    public static final String value6 = unscrambleString(new byte[]{

    });
    public static final String value7 = unscrambleString(new byte[]{

    });
    public static final String value8 = unscrambleString(new byte[]{

    });
    public static final String value9 = unscrambleString(new byte[]{

    });

    // Decodes the given bytes using EMPTY_BYTES as the key.
    public static String unscrambleString(byte[] bytes) {
        Charset charset = Charsets.UTF_8;
        return StringDecoder.decode(new String(bytes, charset), new String(EMPTY_BYTES, charset));
    }
}
