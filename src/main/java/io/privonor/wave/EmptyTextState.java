/*
 * A NamedEnum constant with an empty name, offered as a shared instance; equality is by type, so
 * every EmptyTextState compares equal to every other and all share one fixed hash code.
 */
package io.privonor.wave;

public final class EmptyTextState extends NamedEnum {
    public static final EmptyTextState instance = new EmptyTextState();

    public EmptyTextState() {
        super("");
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof EmptyTextState);
    }

    @Override
    public final int hashCode() {
        return 2011350482;
    }

    @Override
    public final String toString() {
        return "";
    }
}
