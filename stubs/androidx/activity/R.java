package androidx.activity;

/**
 * Stands in for the R class an app's build generates for the androidx.activity library (its view-tag ids),
 * which this build's aapt does not make for libraries. The ids lie outside the app's 0x7f range.
 */
public final class R {
    public static final class id {
        public static int view_tree_on_back_pressed_dispatcher_owner = 0x7e010001;
        public static int report_drawn = 0x7e010002;
    }
}
