/*
 * Pulls JSON tokens from one in-memory string using a cursor and a stack of scopes. peek
 * classifies the next token by its first character and consumes pending commas and colons. The
 * begin, end and next methods check the token, move the cursor and update the stack, and
 * afterValue records each finished value. pathNames and pathIndices run parallel to the stack so
 * getPath can report the position. Inside objects, nextName must come before each value, because
 * the scope is what tells a name from a string.
 */
package io.privonor.wave;

import java.util.Arrays;

/**
 * Reads JSON text token by token, keeping the path of the current value for error messages.
 */
public final class JsonInput {
    /**
     * These are the scope codes kept on the stack; path relies on their order and treats every
     * code from EMPTY_OBJECT up as an object.
     */
    static final int EMPTY_DOCUMENT = 0;
    static final int NONEMPTY_DOCUMENT = 1;
    static final int EMPTY_ARRAY = 2;
    static final int NONEMPTY_ARRAY = 3;
    static final int EMPTY_OBJECT = 4;
    static final int DANGLING_NAME = 5;
    static final int NONEMPTY_OBJECT = 6;

    private final String json;
    private int pos;
    private int stackSize;
    private int[] scopes = new int[32];
    private String[] pathNames = new String[32];
    private int[] pathIndices = new int[32];

    public JsonInput(String json) {
        this.json = json;
        push(EMPTY_DOCUMENT);
    }

    public JsonTokenKind peek() {
        int scope = scopes[stackSize - 1];
        int c = nextNonWhitespace();
        // Separators are consumed here, so peek may be called any number of times.
        if ((c == ',' && (scope == NONEMPTY_ARRAY || scope == NONEMPTY_OBJECT)) || (c == ':' && scope == DANGLING_NAME)) {
            pos++;
            c = nextNonWhitespace();
        }
        switch (c) {
            case -1: return JsonTokenKind.END_DOCUMENT;
            case '[': return JsonTokenKind.BEGIN_ARRAY;
            case ']': return JsonTokenKind.END_ARRAY;
            case '{': return JsonTokenKind.BEGIN_OBJECT;
            case '}': return JsonTokenKind.END_OBJECT;
            // A quote starts a name only where an object expects one. After nextName the scope is
            // DANGLING_NAME, so the quote of the value reads as STRING.
            case '"': return scope == EMPTY_OBJECT || scope == NONEMPTY_OBJECT ? JsonTokenKind.NAME : JsonTokenKind.STRING;
            case 't':
            case 'f': return JsonTokenKind.BOOLEAN;
            case 'n': return JsonTokenKind.NULL;
            // Anything else, stray letters included, is reported as NUMBER and left for nextDouble
            // to reject.
            default: return JsonTokenKind.NUMBER;
        }
    }

    public boolean hasNext() {
        JsonTokenKind token = peek();
        return token != JsonTokenKind.END_ARRAY && token != JsonTokenKind.END_OBJECT && token != JsonTokenKind.END_DOCUMENT;
    }

    public void beginArray() {
        expect(JsonTokenKind.BEGIN_ARRAY);
        pos++;
        push(EMPTY_ARRAY);
    }

    public void endArray() {
        expect(JsonTokenKind.END_ARRAY);
        pos++;
        stackSize--;
        // The closed array counts as one value of its parent. For example, reading [[1]] ends with
        // the outer scope at NONEMPTY_ARRAY and index 1.
        afterValue();
    }

    public void beginObject() {
        expect(JsonTokenKind.BEGIN_OBJECT);
        pos++;
        push(EMPTY_OBJECT);
    }

    public void endObject() {
        expect(JsonTokenKind.END_OBJECT);
        pos++;
        // Clears the name so that a later scope pushed at this depth does not show a stale key in
        // getPath.
        pathNames[--stackSize] = null;
        afterValue();
    }

    public String nextName() {
        expect(JsonTokenKind.NAME);
        String name = readString();
        pathNames[stackSize - 1] = name;
        // Marks a value as due, which makes the next peek skip the colon and read a quoted value
        // as STRING.
        scopes[stackSize - 1] = DANGLING_NAME;
        return name;
    }

    public void nextNull() {
        expect(JsonTokenKind.NULL);
        // peek only saw the first letter n, so the whole word is checked here before four
        // characters are skipped.
        if (!json.startsWith("null", pos)) {
            throw new JsonDataException("Expected null at path " + getPath(), null);
        }
        pos += 4;
        afterValue();
    }

    public double nextDouble() {
        expect(JsonTokenKind.NUMBER);
        int start = pos;
        // Takes the longest run of number characters and lets Double.parseDouble decide whether it
        // is valid, so input such as 1-2 is consumed as one run and rejected.
        while (pos < json.length() && "+-0123456789.eE".indexOf(json.charAt(pos)) >= 0) {
            pos++;
        }
        double value;
        try {
            value = Double.parseDouble(json.substring(start, pos));
        } catch (NumberFormatException e) {
            // Resets the cursor so a failed read leaves the input where it was; the message quotes
            // at most 20 characters.
            pos = start;
            throw new JsonDataException("Expected a double but was " + json.substring(start, Math.min(json.length(), start + 20)) + " at path " + getPath(), e);
        }
        afterValue();
        return value;
    }

    public String getPath() {
        return path(stackSize, scopes, pathNames, pathIndices);
    }

    static String path(int stackSize, int[] scopes, String[] pathNames, int[] pathIndices) {
        StringBuilder result = new StringBuilder("$");
        for (int i = 0; i < stackSize; i++) {
            // For example, during nextDouble for the 6 in {"a":[5,6]} the path is $.a[1], because
            // the array index counts the values already read.
            if (scopes[i] == EMPTY_ARRAY || scopes[i] == NONEMPTY_ARRAY) {
                result.append('[').append(pathIndices[i]).append(']');
            } else if (scopes[i] >= EMPTY_OBJECT && pathNames[i] != null) {
                result.append('.').append(pathNames[i]);
            }
        }
        return result.toString();
    }

    private void expect(JsonTokenKind expected) {
        JsonTokenKind token = peek();
        if (token != expected) {
            throw new JsonDataException("Expected " + expected + " but was " + token + " at path " + getPath(), null);
        }
    }

    private void push(int scope) {
        // When the stack is full, all three arrays double together so their indices stay aligned.
        if (stackSize == scopes.length) {
            scopes = Arrays.copyOf(scopes, stackSize * 2);
            pathNames = Arrays.copyOf(pathNames, stackSize * 2);
            pathIndices = Arrays.copyOf(pathIndices, stackSize * 2);
        }
        scopes[stackSize] = scope;
        pathIndices[stackSize++] = 0;
    }

    /** Marks a value of the enclosing scope as read. */
    private void afterValue() {
        int top = stackSize - 1;
        int scope = scopes[top];
        if (scope == EMPTY_ARRAY) {
            scopes[top] = NONEMPTY_ARRAY;
        } else if (scope == DANGLING_NAME) {
            scopes[top] = NONEMPTY_OBJECT;
        } else if (scope == EMPTY_DOCUMENT) {
            scopes[top] = NONEMPTY_DOCUMENT;
        }
        // Counts values in every scope, but only array scopes print this count in the path.
        pathIndices[top]++;
    }

    private int nextNonWhitespace() {
        while (pos < json.length() && Character.isWhitespace(json.charAt(pos))) {
            pos++;
        }
        return pos < json.length() ? json.charAt(pos) : -1;
    }

    private String readString() {
        StringBuilder result = new StringBuilder();
        pos++;
        while (pos < json.length()) {
            char c = json.charAt(pos++);
            if (c == '"') {
                return result.toString();
            }
            if (c == '\\' && pos < json.length()) {
                char escaped = json.charAt(pos++);
                switch (escaped) {
                    case 'b': result.append('\b'); break;
                    case 'f': result.append('\f'); break;
                    case 'n': result.append('\n'); break;
                    case 'r': result.append('\r'); break;
                    case 't': result.append('\t'); break;
                    case 'u':
                        // Reads exactly four hex digits as one UTF-16 unit, so a surrogate pair
                        // arrives as two separate escapes.
                        result.append((char) Integer.parseInt(json.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default: result.append(escaped);
                }
            } else {
                result.append(c);
            }
        }
        throw new JsonDataException("Unterminated string at path " + getPath(), null);
    }
}
