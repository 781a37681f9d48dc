package io.privonor.wave;

/**
 * Holds a text and a number, and either may be null.
 */
public final class StringIntPair {
    public final String text;
    public final Integer number;

    public StringIntPair(String text, Integer number) {
        this.text = text;
        this.number = number;
    }
}
