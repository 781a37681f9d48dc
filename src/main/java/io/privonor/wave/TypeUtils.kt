/*
 * Reflection helpers for java.lang.reflect.Type values: building a parameterized type, reducing
 * any type to its raw Class, and comparing two types for structural match. typesMatch dispatches
 * on the kind of the first type and recurses into component and owner types. It calls rawTypeOf
 * where a Class meets a ParameterizedType. In that case, a generic class matches a
 * parameterization whose arguments equal the bounds of the class's type variables, so the relation
 * is broader than Type equality.
 */
package io.privonor.wave

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

object TypeUtils {

    /**
     * An empty argument list throws IllegalArgumentException before
     * ParameterizedTypeFactory.create is reached.
     */
    fun parameterizedTypeOf(owner: Class<*>, vararg typeArguments: Type): ParameterizedTypeImpl =
        if (typeArguments.isEmpty()) {
            throw IllegalArgumentException("Missing type arguments for $owner")
        } else ParameterizedTypeFactory.create(
            null,
            owner,
            *typeArguments
        )

    /**
     * A generic array maps to the array class of its raw component, found by creating a
     * zero-length array, so List<String>[] becomes List[]. A type variable maps to Object, and a
     * wildcard maps to its first upper bound, so ? extends Number gives Number and ? super Integer
     * gives Object. A null type reaches the exception.
     */
    fun rawTypeOf(type: Type?): Class<*> {
        return when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is GenericArrayType -> java.lang.reflect.Array.newInstance(rawTypeOf(type.getGenericComponentType()), 0).javaClass
            is TypeVariable<*> -> Any::class.java
            is WildcardType -> rawTypeOf(type.upperBounds[0])
            else -> throw IllegalArgumentException(
                "Expected a Class, ParameterizedType, or GenericArrayType, but " +
                        "<$type> is of type ${type?.javaClass?.name}"
            )
        }
    }

    @JvmStatic
    fun typesMatch(type: Type?, other: Type?): Boolean {
        // Identical instances match immediately, which also makes two nulls match; a null first
        // type with a non-null other reaches the final else and returns false.
        return if (type === other) true
        else {
            when (type) {
                is Class<*> -> {
                    if (other is GenericArrayType) {
                        // A Class matches a generic array when the component types match, so
                        // String[] matches a GenericArrayType with component String; a non-array
                        // Class has a null component type and so fails.
                        return typesMatch(type.getComponentType(), other.getGenericComponentType())
                    } else if (other is ParameterizedType) {
                        val rawTypeMatches = rawTypeOf(type) == other.rawType
                        if (rawTypeMatches) {
                            // For example, class Box<T extends Number> matches Box<Number> because
                            // the flattened bounds [Number] equal the actual arguments; an
                            // unbounded T has bound Object, so Box matches Box<Object>.
                            val typeParams = type.typeParameters.flatMap {
                                it.bounds.toList()
                            }
                            return typeParams == other.actualTypeArguments.toList()
                        }
                    }
                    // If the raw types differ, or other is neither kind of type, plain equals
                    // decides; it is false whenever other is not a Class.
                    type == other
                }

                is ParameterizedType -> {
                    when (other) {
                        is Class<*> -> {
                            // Mirrors the Class case above with the operands swapped, so the
                            // result does not depend on argument order.
                            return if (type.rawType == rawTypeOf(other)) {
                                val typeParams = other.typeParameters.map {
                                    it.bounds
                                }.flatMap {
                                    it.toList()
                                }
                                typeParams == type.actualTypeArguments.toList()
                            } else false
                        }

                        is ParameterizedType -> {
                            // Arguments are compared with contentEquals, so nested arguments must
                            // be equal rather than merely match under typesMatch; owner types
                            // recurse, and two null owners match through the identity check.
                            val typeArgs = if (type is ParameterizedTypeImpl) type.typeArguments else type.actualTypeArguments
                            val otherArgs = if (other is ParameterizedTypeImpl) other.typeArguments else other.actualTypeArguments

                            return typesMatch(type.ownerType, other.ownerType) &&
                                    type.rawType == other.rawType &&
                                    typeArgs.contentEquals(otherArgs)
                        }

                        else -> {
                            return false
                        }
                    }
                }

                is GenericArrayType -> {
                    when (other) {
                        is Class<*> -> {
                            // Mirrors the Class-versus-array case with the operands reversed.
                            typesMatch(other.getComponentType(), type.genericComponentType)
                        }

                        is GenericArrayType -> {
                            typesMatch(type.genericComponentType, other.genericComponentType)
                        }

                        else -> {
                            false
                        }
                    }
                }

                is WildcardType -> {
                    when (other) {
                        is WildcardType -> {
                            // Bounds are compared element by element with equals and in order, not
                            // with typesMatch.
                            type.upperBounds.contentEquals(other.upperBounds) && type.lowerBounds.contentEquals(other.lowerBounds)
                        }

                        else -> {
                            false
                        }
                    }
                }

                is TypeVariable<*> -> {
                    when (other) {
                        is TypeVariable<*> -> {
                            // Two type variables match only if they share a name and come from the
                            // same generic declaration, compared by identity.
                            type.getGenericDeclaration() === other.getGenericDeclaration() && type.getName() == other.getName()
                        }

                        else -> {
                            false
                        }
                    }
                }

                else -> {
                    false
                }
            }
        }
    }
}
