/*
 * Error for a VAST InLine response with no Linear creative, raised under the
 * expected-different-linearity VAST error; INSTANCE gives a shared instance.
 */
package io.privonor.wave;

public final class NoLinearCreativeError extends VastParseException {

    public static final NoLinearCreativeError INSTANCE = new NoLinearCreativeError();
    public NoLinearCreativeError() {
        super(VastError.EXPECTED_DIFFERENT_LINEARITY,
                "No <Linear> creative found in InLine response.", 4);
    }
}
