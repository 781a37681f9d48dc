/*
 * Implements java.lang.reflect.ParameterizedType as a value object holding a raw type, an optional
 * owner type and the type arguments, so callers can build parameterized types at runtime. Equality
 * is delegated to TypeUtils.typesMatch, hashCode combines the same three parts, and toString
 * renders the raw type followed by its arguments in angle brackets.
 */
package io.privonor.wave;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    /**
     * rawType and typeArguments must be non-null, because hashCode, toString and
     * getActualTypeArguments dereference them; ownerType may be null, and hashCode counts it as 0.
     */
    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type[] typeArguments) {
        this.ownerType = ownerType;
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    @Override
    public final boolean equals(Object other) {
        // Accepts any ParameterizedType, not only this class, so an instance can equal another
        // implementation whenever typesMatch agrees.
        return other instanceof ParameterizedType
                && TypeUtils.typesMatch(this, (ParameterizedType) other);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a clone so callers cannot change the stored array.
        return typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return ownerType;
    }

    @Override
    public final Type getRawType() {
        return rawType;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(typeArguments) ^ rawType.hashCode()
                ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Capacity assumes about 30 characters per type, which gives 90 for a raw type with two
        // arguments; the builder grows if the names are longer.
        StringBuilder stringBuilder = new StringBuilder((typeArguments.length + 1) * 30);
        stringBuilder.append(TypeNames.typeToString(rawType));

        // With no arguments only the raw type's name is returned, without angle brackets.
        if (typeArguments.length == 0) {
            return stringBuilder.toString();
        }

        stringBuilder.append("<").append(TypeNames.typeToString(typeArguments[0]));
        for (int i = 1, length = typeArguments.length; i < length; i++) {
            stringBuilder.append(", ").append(TypeNames.typeToString(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
