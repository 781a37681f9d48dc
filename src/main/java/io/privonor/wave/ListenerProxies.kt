/*
 * Wraps a listener stored in an object's field with a java.lang.reflect.Proxy that runs extra
 * handlers and then forwards each call to the original listener. registerListener finds the field
 * in the target's class hierarchy, caching both hits and misses in ReflectionCache.listenerFields.
 * It then hands the field's current value to a ListenerProxyInstaller run on TaskExecutor.
 * createListenerProxy builds a proxy over the listener type and the original's related interfaces.
 * Every proxied call goes through invokeListener, which falls back to handleProxyCall when there
 * is no original or forwarding fails.
 */
package io.privonor.wave

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

/**
 * Helpers for registering dynamic proxies for banner listeners and callbacks.
 */
internal object ListenerProxies {
    /**
     * Registers a dynamic proxy for a listener interface.
     */
    fun registerListener(
        target: Any,
        listenerType: Class<*>,
        handlers: Map<String, (Array<out Any?>?) -> Any?>,
        onResult: (Boolean) -> Unit
    ) {
        val targetClass: Class<*> = target.javaClass
        val cacheKey = FieldCacheKey(targetClass, listenerType)
        val cache = ReflectionCache.listenerFields
        // First non-static field of the listener type in the class hierarchy; misses are cached too
        val listenerField: Field? = if (!cache.containsKey(cacheKey)) {
            // The walk goes from targetClass up through each superclass until getSuperclass
            // returns null; the field's declared type must equal listenerType exactly, so a field
            // declared as a supertype or subtype is not matched.
            val found = generateSequence(targetClass, SuperclassMapper)
                .flatMap(DeclaredFieldsMapper)
                .firstOrNull { !Modifier.isStatic(it.modifiers) && it.type == listenerType }
            // Made accessible before caching, so later cache hits can read a private field without
            // repeating this step.
            found?.isAccessible = true
            // Storing null records a miss; the containsKey check above tells it apart from a key
            // never looked up, so each class and listener type pair is searched only once.
            ReflectionCache.listenerFields[cacheKey] = found
            found
        } else {
            cache[cacheKey]
        }
        if (listenerField == null) {
            AppLogger.instance.logTrace(
                LogTag.Logger, LogTag.LA,
                "Listener field of type ${listenerType.getName()} not found"
            )
            onResult(false)
            return
        }
        // The current listener value is read here on the calling thread, while installation runs
        // later on TaskExecutor; the value is null if the target had no listener set.
        TaskExecutor.execute(
            ListenerProxyInstaller(
                handler = listenerField.get(target),
                field = listenerField,
                target = target,
                fieldType = listenerType,
                consumer = onResult,
                callbacks = handlers
            )
        )
    }

    /**
     * Creates a proxy instance for the given listener type.
     */
    fun createListenerProxy(
        target: Any?,
        listenerType: Class<*>,
        handlers: Map<String, (Array<out Any?>?) -> Any?>
    ): Any {
        // With a null target, the proxy implements only listenerType.
        val type: Class<*>? = target?.javaClass

        val interfaces: Array<Class<*>> = if (type != null) {
            val types = LinkedHashSet<Class<*>>().apply {
                add(listenerType)
            }
            // Gathers the interfaces declared directly by the target class and by each superclass,
            // stopping at Object.
            val deque = ArrayDeque<Class<*>>()
            var current: Class<*>? = type
            while (current != null && current !== Object::class.java) {
                deque.addAll(current.getInterfaces().toList())
                current = current.getSuperclass()
            }
            // Breadth-first walk that keeps only interfaces that are listenerType or extend it,
            // expanding each one only when it is first added. For example, an original that
            // implements a subinterface of listenerType plus Runnable yields a proxy of
            // listenerType and that subinterface, without Runnable.
            while (deque.isNotEmpty()) {
                val entry = deque.removeFirst()
                if (listenerType.isAssignableFrom(entry) && types.add(entry)) {
                    deque.addAll(entry.getInterfaces().toList())
                }
            }
            types.toTypedArray()
        } else {
            arrayOf<Class<*>>(listenerType)
        }

        // Every proxy also implements ListenerProxyMarker, so an is-check on that type separates
        // these proxies from ordinary listeners.
        val allInterfaces = interfaces + ListenerProxyMarker::class.java
        // listenerType's class loader must be able to see every interface in the array, or
        // Proxy.newProxyInstance throws IllegalArgumentException.
        return Proxy.newProxyInstance(
            listenerType.getClassLoader(),
            allInterfaces
        ) { proxy, method, args ->
            invokeListener(handlers, target, proxy, method, args)
        }
    }

    /**
     * Runs the registered handler, then invokes the delegate or fallback handler for a proxy method.
     */
    fun invokeListener(
        handlers: Map<String, (Array<out Any?>?) -> Any?>,
        target: Any?,
        proxy: Any?,
        method: Method,
        args: Array<out Any?>?
    ): Any? {
        // The handler runs before the original, and its return value is discarded; any exception
        // it throws is logged, so the forwarded call below still happens.
        handlers.get(method.getName())?.let { handler ->
            try {
                handler(args)
            } catch (error: Throwable) {
                AppLogger.instance.logError(
                    LogTag.Logger, LogTag.LA,
                    "Banner listener handler for ${method.getName()} threw", error
                )
            }
        }

        // The proxy returns the original's result, so callers see the same values as from the
        // unwrapped listener.
        val result: Any? = if (target == null) {
            handleProxyCall(proxy, method, args)
        } else {
            try {
                if (args == null) {
                    method.invoke(target)
                } else {
                    // Exceptions thrown by the listener arrive wrapped in
                    // InvocationTargetException; they are caught below, logged, and replaced by
                    // the default result.
                    method.invoke(target, *args)
                }
            } catch (error: Throwable) {
                AppLogger.instance.logError(
                    LogTag.Logger, LogTag.LA,
                    "Failed to invoke original listener method ${method.getName()}", error
                )
                handleProxyCall(proxy, method, args)
            }
        }

        return result
    }

    /**
     * Provides default proxy behavior when no listener is available.
     */
    fun handleProxyCall(
        proxy: Any?,
        method: Method,
        args: Array<out Any?>?
    ): Any? {
        // Only the three StringConstants names get a value; any other method name returns null.
        val name = method.getName()

        return when (name) {
            StringConstants.textValue18 -> System.identityHashCode(proxy)
            // Equality here is identity against the first argument, and it is false when there are
            // no arguments.
            StringConstants.textValue19 -> proxy === args?.firstOrNull()
            // checkNotNull throws IllegalStateException for a null proxy; otherwise the result has
            // the form className@hexIdentityHash.
            StringConstants.textValue20 ->
                "${checkNotNull(proxy).javaClass.getName()}@${Integer.toHexString(System.identityHashCode(proxy))}"
            else -> null
        }
    }
}
