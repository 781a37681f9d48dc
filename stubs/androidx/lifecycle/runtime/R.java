package androidx.lifecycle.runtime;

/**
 * Stands in for the R class an app's build generates for the androidx.lifecycle:lifecycle-runtime library (its view-tag ids),
 * which this build's aapt does not make for libraries. The ids lie outside the app's 0x7f range.
 */
public final class R {
    public static final class id {
        public static int view_tree_lifecycle_owner = 0x7e020001;
    }
}
