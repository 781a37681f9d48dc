/*
 * Wraps a single public LinkedHashMap, which iterates its keys in insertion order.
 */
package io.privonor.wave;

import java.util.LinkedHashMap;

public final class Registry {
    public final LinkedHashMap entries = new LinkedHashMap();
}
