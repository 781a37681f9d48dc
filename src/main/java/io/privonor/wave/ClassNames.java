package io.privonor.wave;

/**
 * The encoded name of the method MethodLookup and ProxyMethodLookup look up, and the value
 * EmptyValueSupplier gives. The payloads stay encoded (empty in this build), so the lookup finds
 * no such method.
 */
public abstract class ClassNames {
    public static final String methodName = StringConstants.decodeBytes(new byte[0]);
    public static final String emptyValue = StringConstants.decodeBytes(new byte[0]);
}
