package io.privonor.wave;

/**
 * A named singleton key, used as the key of a log pair; subclasses give its text in toString().
 */
public abstract class NamedEnum {
    public final String name;

    public NamedEnum(String name) {
        this.name = name;
    }
}
