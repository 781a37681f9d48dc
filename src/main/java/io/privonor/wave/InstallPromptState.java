/*
 * Ad state for the install-prompt placement type, exposed as a singleton. Equality is by type
 * alone, with a constant hash code and the class name as its string form.
 */
package io.privonor.wave;

public final class InstallPromptState extends AdState {
    public static final InstallPromptState INSTANCE = new InstallPromptState();

    public InstallPromptState() {
        super(PlacementType.INSTALL_PROMPT, 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InstallPromptState;
    }

    public int hashCode() {
        return -1408242854;
    }

    public String toString() {
        return "InstallPromptState";
    }
}
