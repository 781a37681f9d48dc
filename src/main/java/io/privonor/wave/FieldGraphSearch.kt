/*
 * Searches an object's reference graph breadth-first for the first field value that is an instance
 * of a target type, and collects the values of one holder's instance fields of a given type. Both
 * paths get fields from getAllFields, which walks the superclass chain through
 * getDeclaredFieldsSafe. getFieldValuesOfType keeps each filtered field list in fieldCache, which
 * gains one entry per new key.
 */
package io.privonor.wave

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.IdentityHashMap

import kotlin.Lazy

internal object FieldGraphSearch {
  /**
   * Nodes at this depth are dequeued and counted, but their fields are not read, so a match can
   * lie at most four references from the root.
   */
  private const val MAX_BFS_DEPTH = 4

  /**
   * Counts every dequeued node, including the root and those skipped for depth. After 200 the
   * search returns null, even if entries remain queued.
   */
  private const val MAX_BFS_NODES = 200

  // Objects whose class name starts with one of these prefixes are not searched further
  @JvmField val excludedPrefixes =
    listOf(
      ExcludedPrefixes.FIRST,
      ExcludedPrefixes.SECOND,
      ExcludedPrefixes.THIRD,
      ExcludedPrefixes.FOURTH,
      ExcludedPrefixes.FIFTH,
      ExcludedPrefixes.SIXTH,
      ExcludedPrefixes.SEVENTH,
      ExcludedPrefixes.EIGHTH,
    )

  // Field listing is cached per (holderClass, type).
  val fieldCache = LinkedHashMap<FieldCacheKey, List<Field>>()

  val fieldsByTypeCache = LinkedHashMap<FieldCacheKey, List<Field>>()

  /**
   * Resolved on first use; null if the lookup throws, and making it accessible is attempted
   * without failing.
   */
  val declaredFieldsMethod: Lazy<Method?> = lazy {
    try {
      Class::class.java
        .getDeclaredMethod("getDeclaredFields0", Boolean::class.javaPrimitiveType)
        .also { runCatching { it.isAccessible = true } }
    } catch (e: Exception) {
      null
    }
  }

  /**
   * Each non-static, non-primitive, non-null field value is tested before the visited and excluded
   * checks, so a match is returned even when its class is excluded.
   */
  fun findInstanceInGraph(obj: Any, targetType: Class<*>): Any? {
    if (targetType.isInstance(obj)) {
      return obj
    }

    val visited = IdentityHashMap<Any, Unit>()
    val queue = ArrayDeque<Pair<Any, Int>>()
    queue.addLast(obj to 0)
    visited[obj] = Unit
    var processed = 0

    while (queue.isNotEmpty() && processed < MAX_BFS_NODES) {
      val (current, depth) = queue.removeFirst()
      processed++

      if (depth >= MAX_BFS_DEPTH) continue

      for (field in getAllFields(current.javaClass)) {
        if (Modifier.isStatic(field.modifiers)) continue
        // Skip primitive fields
        if (field.type.isPrimitive) continue

        val value = try {
          field.get(current)
        } catch (e: Exception) {
          null
        } ?: continue
        if (targetType.isInstance(value)) return value

        // Revisits are decided by identity, not equals. Excluded values are neither marked visited
        // nor queued.
        if (!visited.containsKey(value)) {
          val className = value.javaClass.name
          if (excludedPrefixes.any { className.startsWith(it) }) continue
          visited[value] = Unit
          queue.addLast(value to depth + 1)
        }
      }
    }
    return null
  }

  fun getAllFields(clazz: Class<*>?): ArrayList<Field> {
    val result = ArrayList<Field>()
    var current = clazz
    // Fields of Object are never included, and subclass fields come before superclass fields. A
    // field that cannot be made accessible is still added; reading it later fails into null.
    while (current != null && current != Any::class.java) {
      val declared = getDeclaredFieldsSafe(current)
      for (f in declared) {
        try {
          f.isAccessible = true
        } catch (e: Exception) {
        }
        result.add(f)
      }
      current = current.superclass
    }
    return result
  }

  /**
   * The cache key uses the holder's runtime class, so each subclass gets its own entry. Null
   * values and failed reads are skipped.
   */
  @JvmStatic fun <T : Any> getFieldValuesOfType(type: Class<T>, holder: Any?): List<T> {
    if (holder == null) return emptyList()
    val result = mutableListOf<T>()
    val holderClass = holder::class.java
    val cacheKey = FieldCacheKey(holderClass, type)
    val fields =
      fieldCache.getOrPut(cacheKey) {
        getAllFields(holderClass).filter { field ->
          !Modifier.isStatic(field.modifiers) && type.isAssignableFrom(field.type)
        }
      }
    for (field in fields) {
      val value = try {
        field.get(holder)
      } catch (e: Exception) {
        null
      } ?: continue
      if (type.isInstance(value)) result.add(type.cast(value)!!)
    }
    return result
  }

  @Suppress("UNCHECKED_CAST")
  fun getDeclaredFieldsSafe(clazz: Class<*>): Array<Field> {
    try {
      return clazz.declaredFields
    } catch (e: NoClassDefFoundError) {
      // A class referenced by a field could not be loaded; fall back to the reflective lookup below.
    }
    // If the fallback is unavailable or throws, an empty array is returned, so this class
    // contributes no fields.
    return try {
      declaredFieldsMethod.value?.invoke(clazz, false) as? Array<Field>
    } catch (e: Exception) {
      null
    } ?: emptyArray()
  }
}
