/*
 * A shared, reusable VastParseException carrying VastError.WRAPPER_LIMIT_REACHED, a fixed message
 * and the code 4.
 */
package io.privonor.wave;

public final class WrapperLimitReached extends VastParseException {


    public final static WrapperLimitReached INSTANCE;

    public WrapperLimitReached() {
        super(VastError.WRAPPER_LIMIT_REACHED,"Wrapper limit reached.", 4);
    }
    static{
        INSTANCE =new WrapperLimitReached();
    }



}
