/*
 * A name with an optional parent. fullName is derived lazily by a FullNameInitializer given this
 * instance, so it is computed on first access.
 */
package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class QualifiedName {
    public final String name;
    public final QualifiedName parent;
    public final Lazy fullName;

    public QualifiedName(String name) {
        this(name, null);
    }

    public QualifiedName(String name, QualifiedName parent) {
        this.name = name;
        this.parent = parent;

        this.fullName = LazyKt.lazy(new FullNameInitializer(this));
    }
}
