/*
 * Named event "CreativeShown" whose equality depends only on its type. Any two CreativeShownEvent
 * objects are equal and share one constant hash code, so extra instances behave like INSTANCE.
 */
package io.privonor.wave;

public final class CreativeShownEvent extends NamedEnum {
    public static final CreativeShownEvent INSTANCE = new CreativeShownEvent();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof CreativeShownEvent) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        return -808938664;
    }

    public CreativeShownEvent() {
        super("CreativeShown");
    }

    @Override
    public String toString() {
        return "CreativeShown";
    }
}
