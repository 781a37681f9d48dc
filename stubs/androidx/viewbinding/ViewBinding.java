// Stand-in for androidx.viewbinding (its AAR is not served): the binding's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
