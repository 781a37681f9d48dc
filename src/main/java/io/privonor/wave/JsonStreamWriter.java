/*
 * Writes JSON to an okio sink, using a stack of open scopes to choose the separator that goes
 * before each value. Each stack level has three parallel slots: its state in scopes, its last
 * member name in pathNames and its count of values in pathIndices. getPath builds a location from
 * these slots. name only stores the name. writeDeferredName writes it, with a comma when needed,
 * just before the next value or container, and beforeValue then writes the colon.
 */
package io.privonor.wave;

import java.io.IOException;
import java.util.Arrays;

import okio.BufferedSink;

/**
 * Writes JSON as UTF-8 text to an okio sink. A name is held back until its value is written.
 */
public final class JsonStreamWriter extends JsonOutput {
    public final BufferedSink sink;
    /**
     * Count of open scopes. The constructor pushes the document scope, so the count starts at 1.
     */
    public int stackSize;
    /**
     * The three arrays are indexed by level and grow together: push doubles all of them when they
     * are full.
     */
    public int[] scopes = new int[32];
    public String[] pathNames = new String[32];
    public int[] pathIndices = new int[32];
    /** Lets NaN and infinities be written. */
    public boolean lenient;
    /** The next value is written as the name of an object member. */
    public boolean promoteValueToName;
    /**
     * Set by name and cleared by writeDeferredName. While it is set, a second call to name throws.
     */
    private String deferredName;

    public JsonStreamWriter(BufferedSink sink) {
        this.sink = sink;
        push(JsonInput.EMPTY_DOCUMENT);
    }

    @Override
    public JsonOutput beginArray() throws IOException {
        return open(JsonInput.EMPTY_ARRAY, "[");
    }

    @Override
    public JsonOutput endArray() throws IOException {
        return close("]");
    }

    @Override
    public JsonOutput beginObject() throws IOException {
        return open(JsonInput.EMPTY_OBJECT, "{");
    }

    @Override
    public JsonOutput endObject() throws IOException {
        return close("}");
    }

    @Override
    public JsonOutput name(String name) {
        // An empty stack gives -1, which fails the object check below, so the method throws before
        // it can index pathNames at -1.
        int scope = stackSize == 0 ? -1 : scopes[stackSize - 1];
        if ((scope != JsonInput.EMPTY_OBJECT && scope != JsonInput.NONEMPTY_OBJECT) || deferredName != null) {
            throw new IllegalStateException("Nesting problem.");
        }
        deferredName = name;
        pathNames[stackSize - 1] = name;
        return this;
    }

    @Override
    public JsonOutput nullValue() throws IOException {
        writeDeferredName();
        beforeValue();
        sink.writeUtf8("null");
        pathIndices[stackSize - 1]++;
        return this;
    }

    @Override
    public String getPath() {
        return JsonInput.path(stackSize, scopes, pathNames, pathIndices);
    }

    public void writeDeferredName() throws IOException {
        if (deferredName != null) {
            // A comma is written only if the object already holds a member. For example, after
            // {"a":null, calling name("b") and then nullValue writes ,"b":null.
            if (scopes[stackSize - 1] == JsonInput.NONEMPTY_OBJECT) {
                sink.writeByte(',');
            }
            // DANGLING_NAME makes the next beforeValue write the colon and mark the object as
            // non-empty again.
            scopes[stackSize - 1] = JsonInput.DANGLING_NAME;
            string(deferredName);
            deferredName = null;
        }
    }

    /** Writes the separator before a value and marks the enclosing scope as holding one. */
    public void beforeValue() throws IOException {
        // Inside an object, a value with no pending name falls to the default case and throws. A
        // second top-level value passes with no separator.
        switch (scopes[stackSize - 1]) {
            case JsonInput.EMPTY_DOCUMENT:
            case JsonInput.NONEMPTY_DOCUMENT:
                scopes[stackSize - 1] = JsonInput.NONEMPTY_DOCUMENT;
                break;
            case JsonInput.EMPTY_ARRAY:
                scopes[stackSize - 1] = JsonInput.NONEMPTY_ARRAY;
                break;
            case JsonInput.NONEMPTY_ARRAY:
                sink.writeByte(',');
                break;
            case JsonInput.DANGLING_NAME:
                sink.writeByte(':');
                scopes[stackSize - 1] = JsonInput.NONEMPTY_OBJECT;
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    private JsonOutput open(int empty, String bracket) throws IOException {
        // The name and the separator belong to the enclosing scope, so they are written before the
        // new scope is pushed.
        writeDeferredName();
        beforeValue();
        push(empty);
        sink.writeUtf8(bracket);
        return this;
    }

    private JsonOutput close(String bracket) throws IOException {
        // Pops the scope, clears its name, and counts the finished container as one value of its
        // parent, so the path moves on to the next slot.
        pathNames[--stackSize] = null;
        pathIndices[stackSize - 1]++;
        sink.writeUtf8(bracket);
        return this;
    }

    private void push(int scope) {
        if (stackSize == scopes.length) {
            scopes = Arrays.copyOf(scopes, stackSize * 2);
            pathNames = Arrays.copyOf(pathNames, stackSize * 2);
            pathIndices = Arrays.copyOf(pathIndices, stackSize * 2);
        }
        scopes[stackSize] = scope;
        // A new level starts its value count at 0.
        pathIndices[stackSize++] = 0;
    }

    private void string(String value) throws IOException {
        sink.writeByte('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sink.writeByte('\\').writeByte(c);
            } else if (c < 0x20) {
                sink.writeUtf8(String.format("\\u%04x", (int) c));
            } else {
                sink.writeUtf8CodePoint(c);
            }
        }
        sink.writeByte('"');
    }
}
