package io.privonor.wave;

import java.io.IOException;

/**
 * Converts values of one type from and to JSON.
 */
public abstract class JsonAdapter<T> {
    public abstract T fromJson(JsonInput reader) throws IOException;

    public abstract void toJson(JsonOutput writer, T value) throws IOException;

    /**
     * Returns an adapter that reads and writes JSON null as null and hands other values to this one.
     */
    public final JsonAdapter<T> nullSafe() {
        final JsonAdapter<T> delegate = this;
        return new JsonAdapter<T>() {
            @Override
            public T fromJson(JsonInput reader) throws IOException {
                if (reader.peek() == JsonTokenKind.NULL) {
                    reader.nextNull();
                    return null;
                }
                return delegate.fromJson(reader);
            }

            @Override
            public void toJson(JsonOutput writer, T value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                } else {
                    delegate.toJson(writer, value);
                }
            }

            @Override
            public String toString() {
                return delegate + ".nullSafe()";
            }
        };
    }
}
