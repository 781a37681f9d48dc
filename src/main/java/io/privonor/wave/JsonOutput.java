package io.privonor.wave;

import java.io.IOException;

/**
 * Writes JSON values; JsonStreamWriter writes them as UTF-8 text.
 */
public abstract class JsonOutput {
    public abstract JsonOutput beginArray() throws IOException;

    public abstract JsonOutput endArray() throws IOException;

    public abstract JsonOutput beginObject() throws IOException;

    public abstract JsonOutput endObject() throws IOException;

    public abstract JsonOutput name(String name) throws IOException;

    public abstract JsonOutput nullValue() throws IOException;

    /** The place of the next value, such as "$.items[2]". */
    public abstract String getPath();
}
