package io.privonor.wave;

import kotlin.jvm.functions.Function0;

/**
 * Computes a QualifiedName's full name: the parent's full name, a dot, then its own name.
 */
public final class FullNameInitializer implements Function0<String> {
    public final QualifiedName owner;

    public FullNameInitializer(QualifiedName owner) {
        this.owner = owner;
    }

    @Override
    public String invoke() {
        QualifiedName parent = owner.parent;
        if (parent == null) {
            return owner.name;
        }
        return parent.fullName.getValue() + "." + owner.name;
    }
}
