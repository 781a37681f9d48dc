/*
 * The AdState for the MAIN placement with value 0, offered as a shared instance; any two
 * MainViewState objects compare equal and share one fixed hash code.
 */
package io.privonor.wave;

public final class MainViewState extends AdState {
    public static final MainViewState instance = new MainViewState();

    public MainViewState() {
        super(PlacementType.MAIN, 0);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof MainViewState);
    }

    @Override
    public final int hashCode() {
        return 1096213451;
    }

    @Override
    public final String toString() {
        return "MainViewState";
    }
}
