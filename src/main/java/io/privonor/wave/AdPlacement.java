package io.privonor.wave;

/**
 * Where the advertised app is placed in its store: a name and the store kind's name, and (in an
 * ad's store placements) the placement's id there.
 */
public final class AdPlacement {
    public final String name;
    public final String kindName;
    public final String value;

    public AdPlacement(String name, String kindName, String value) {
        this.name = name;
        this.kindName = kindName;
        this.value = value;
    }
}
