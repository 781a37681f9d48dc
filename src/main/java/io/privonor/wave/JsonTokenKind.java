package io.privonor.wave;

/**
 * The kind of the next token of a JsonInput.
 */
public enum JsonTokenKind {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
