package io.privonor.wave;

/**
 * The scope of the stored IFV, as the number sent with it (1 app, 2 developer, else as stored).
 */
public abstract class IfvInfo {
    public final int code;

    protected IfvInfo(int code) {
        this.code = code;
    }
}
