/*
 * Collects every view in a hierarchy that is an instance of the given class, starting view
 * included. It walks the tree with an explicit stack instead of recursion.
 */
package io.privonor.wave;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.collections.ArrayDeque;

public abstract class ViewFinder {

    public static final java.util.ArrayList findViewsOfType(View view,
                                                             Class type) {
        ArrayList result = new ArrayList();
        ArrayDeque stack = new ArrayDeque();
        stack.addLast(view);
        while (!stack.isEmpty()) {
            View current = (View)stack.removeLast();
            // A matching view is not searched further, so matches nested inside a matching
            // ViewGroup are left out.
            if (type.isInstance(current)) {
                result.add(current);
            } else if (current instanceof ViewGroup) {
                ViewGroup group = (ViewGroup)current;
                int childCount = group.getChildCount();
                for (int index = 0; index < childCount; ++index) {
                    View child = group.getChildAt(index);
                    if (child != null) {
                        // Children are pushed in index order and popped from the end, so the last
                        // child is visited first.
                        stack.addLast(child);
                    }
                }
            }
        }

        return result;
    }
}
