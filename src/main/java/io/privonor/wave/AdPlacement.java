package io.privonor.wave;

/**
 * Where the advertised app is placed in its store: a name and the store kind's name.
 */
public final class AdPlacement {
    public final String name;
    public final String kindName;

    public AdPlacement(String name, String kindName) {
        this.name = name;
        this.kindName = kindName;
    }
}
