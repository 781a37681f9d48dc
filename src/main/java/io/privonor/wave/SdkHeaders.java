/*
 * Builds a header map with a fixed x-privonor-ua entry first, then adds the SDK hash when it can
 * be read.
 */
package io.privonor.wave;

import java.util.LinkedHashMap;

public final class SdkHeaders {
    public final HostAppInfo config;

    public SdkHeaders(HostAppInfo config) {
        this.config = config;
    }

    public final LinkedHashMap buildHeaders() {
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("x-privonor-ua", "Android/11200100");
        String hash;
        // Any Exception from reading sdkInfo is logged and treated like a null hash, so the hash
        // header is simply left out.
        try {
            hash = this.config.sdkInfo().hash;
        } catch (Exception e) {
            AppLogger.instance.logError(LogTag.Unknown, "Unknown error happened", e);
            hash = null;
        }
        if (hash != null) {
            map.put("x-privonor-sdk-hash", hash);
        }
        return map;
    }
}
