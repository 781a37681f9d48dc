/*
 * Searches everything reachable from a root through non-static reference fields, level by level.
 * It returns the first object of the given type other than the root itself, or null when there is
 * none. An identity map records what has been queued, so cycles and shared objects are visited
 * once.
 */
package io.privonor.wave;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.IdentityHashMap;

/** Breadth-first walk over an object's instance fields to the first object of the wanted type. */
public final class ObjectGraphSearch {
    private ObjectGraphSearch() {
    }

    public static Object find(Object root, Class type) {
        IdentityHashMap<Object, Boolean> seen = new IdentityHashMap<>();
        ArrayDeque<Object> queue = new ArrayDeque<>();
        queue.add(root);
        seen.put(root, true);
        while (!queue.isEmpty()) {
            Object current = queue.poll();
            if (current != root && type.isInstance(current)) return current;
            // Fields declared on superclasses are read too, stopping before Object. An array is
            // queued, but its elements are never reached, because array classes declare no fields.
            for (Class c = current.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) continue;
                    try {
                        field.setAccessible(true);
                        Object value = field.get(current);
                        // seen.put returns null only for an object not yet recorded, so each
                        // object enters the queue at most once.
                        if (value != null && seen.put(value, true) == null) queue.add(value);
                    } catch (Exception | LinkageError ignored) {
                        // Fields the runtime will not open are skipped.
                    }
                }
            }
        }
        return null;
    }
}
