package io.privonor.wave;

public final class EmptyTextState extends EnumBase {
    public static final EmptyTextState instance = new EmptyTextState();

    public EmptyTextState() {
        super("", 0);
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
