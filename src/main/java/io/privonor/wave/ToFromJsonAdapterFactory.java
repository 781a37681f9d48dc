/*
 * Builds a JSON adapter for a type from two lists of entries, one for writing and one for reading,
 * each matched by type and annotations. If neither list matches, it returns null so that later
 * factories can handle the type. If only one side matches, the other side is delegated to the next
 * adapter in the chain. Matched entries are bound before the combined ReflectiveJsonAdapter is
 * returned.
 */
package io.privonor.wave;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ToFromJsonAdapterFactory implements AdapterFactory {
    public final List toJsonAdapters;
    public final List fromJsonAdapters;

    public ToFromJsonAdapterFactory(ArrayList toJsonAdapters, ArrayList fromJsonAdapters) {
        this.toJsonAdapters = toJsonAdapters;
        this.fromJsonAdapters = fromJsonAdapters;
    }

    @Override
    public final JsonAdapter create(Type type, Set annotations, AdapterChain moshi) {
        JsonAdapterEntry toAdapter = TypeMatcher.findAdapter(
                this.toJsonAdapters,
                type,
                annotations
        );
        JsonAdapterEntry fromAdapter = TypeMatcher.findAdapter(
                this.fromJsonAdapters,
                type,
                annotations
        );

        if (toAdapter == null && fromAdapter == null) {
            return null;
        }
        JsonAdapter nextAdapter;
        try {
            // The next adapter is looked up only when one side is missing. A failed lookup is
            // rethrown with the missing side named, for example "No @FromJson adapter for …" when
            // only toAdapter was found.
            nextAdapter = toAdapter == null || fromAdapter == null
                    ? moshi.nextAdapter(this, type, annotations)
                    : null;
        } catch (IllegalArgumentException e) {
            String missing = toAdapter == null ? "@ToJson" : "@FromJson";
            throw new IllegalArgumentException(
                    "No " + missing + " adapter for " + TypeNames.typeName(type, annotations), e);
        }

        if (toAdapter != null) {
            toAdapter.bind(moshi, this);
        }
        if (fromAdapter != null) {
            fromAdapter.bind(moshi, this);
        }

        return new ReflectiveJsonAdapter(toAdapter, nextAdapter, moshi, fromAdapter, annotations, type);
    }
}
