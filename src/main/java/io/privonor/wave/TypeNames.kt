/*
 * Provides reflection helpers for JSON adapter lookup. It picks out qualifier annotations, formats
 * a type for messages, and resolves generic types. resolve walks a type tree and, for each class
 * type variable, finds through getGenericSupertype how the declaring class is parameterized from
 * the context type, then substitutes that argument recursively.
 */
package io.privonor.wave

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Names of types for messages, JSON qualifiers, and resolving a type's generic supertypes.
 */
object TypeNames {
    @JvmField
    val NO_ANNOTATIONS: Set<Annotation> = emptySet()

    /** The annotations whose type is marked [JsonQualifier]. */
    @JvmStatic
    fun jsonQualifiers(annotations: Array<Annotation>): Set<Annotation> {
        // LinkedHashSet keeps the annotations in declaration order, so the set and the names built
        // from it are stable.
        val result = annotations.filterTo(LinkedHashSet()) {
            it.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)
        }
        // An empty result is returned as the shared NO_ANNOTATIONS set.
        return if (result.isEmpty()) NO_ANNOTATIONS else result
    }

    @JvmStatic
    fun typeToString(type: Type): String = if (type is Class<*>) type.name else type.toString()

    @JvmStatic
    fun typeName(type: Type, annotations: Set<*>): String =
        typeToString(type) + if (annotations.isEmpty()) " (with no annotations)" else " annotated $annotations"

    /**
     * The generic form of [toResolve] as [rawType] (the raw type of [context]) declares it, such as
     * `Collection<E>` for ArrayList; [context] itself when [toResolve] is [rawType].
     */
    fun getGenericSupertype(context: Type, rawType: Class<*>, toResolve: Class<*>): Type {
        if (toResolve == rawType) return context
        if (toResolve.isInterface) {
            // interfaces and genericInterfaces are parallel arrays, so index i pairs each raw
            // interface with its parameterized form.
            rawType.interfaces.forEachIndexed { i, candidate ->
                if (candidate == toResolve) return rawType.genericInterfaces[i]
                // This branch goes through an intermediate interface, such as List on the way from
                // ArrayList to Collection.
                if (toResolve.isAssignableFrom(candidate)) {
                    return getGenericSupertype(rawType.genericInterfaces[i], candidate, toResolve)
                }
            }
        }
        var current: Class<*> = rawType
        while (!current.isInterface && current != Any::class.java) {
            // Interfaces and Object have no superclass, so the walk stops here.
            val superclass = current.superclass ?: break
            if (superclass == toResolve) return current.genericSuperclass
            if (toResolve.isAssignableFrom(superclass)) {
                return getGenericSupertype(current.genericSuperclass, superclass, toResolve)
            }
            current = superclass
        }
        // When toResolve isn't found among the supertypes, the raw class comes back, and resolve
        // then leaves the variable as it is.
        return toResolve
    }

    /**
     * Replaces the type variables in [toResolve] with the arguments [context] gives them.
     */
    fun resolve(toResolve: Type, context: Type, contextRawType: Class<*>, visited: MutableSet<TypeVariable<*>>): Type =
        when (toResolve) {
            is TypeVariable<*> -> {
                // Variables declared by a method or constructor get null here and stay unresolved.
                val declaredBy = toResolve.genericDeclaration as? Class<*>
                val supertype = declaredBy?.let { getGenericSupertype(context, contextRawType, it) }
                // visited stops endless recursion on self-referencing variables. A variable stays
                // in the set after it is resolved, so it resolves only once per call.
                if (declaredBy == null || supertype !is ParameterizedType || !visited.add(toResolve)) {
                    toResolve
                } else {
                    // Example: E of Collection with context ArrayList<String> becomes List's E,
                    // then ArrayList's E, then String.
                    val argument = supertype.actualTypeArguments[declaredBy.typeParameters.indexOf(toResolve)]
                    resolve(argument, context, contextRawType, visited)
                }
            }
            is ParameterizedType -> {
                val arguments = toResolve.actualTypeArguments
                val resolved = Array(arguments.size) { resolve(arguments[it], context, contextRawType, visited) }
                // A new type is built only when some argument changed, so a type that is already
                // resolved keeps its identity.
                if (resolved.contentEquals(arguments)) {
                    toResolve
                } else {
                    ParameterizedTypeFactory.create(toResolve.ownerType, toResolve.rawType, *resolved)
                }
            }
            else -> toResolve
        }
}
