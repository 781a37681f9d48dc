package io.privonor.wave;

/**
 * The encoded names of the class ProxyBridge loads (ClassLoaderLookup) and of its method
 * (ClassMethodLookup). The payloads stay encoded (empty in this build), so the class is not found.
 */
public abstract class ClassMethodNames {
    public static final String targetClassName = StringConstants.decodeBytes(new byte[0]);
    public static final String methodName = StringConstants.decodeBytes(new byte[0]);
}
