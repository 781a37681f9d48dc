/*
 * Answers reflective proxy calls for the billing query method: it runs the query through
 * BillingQueryRunner, then caches and forwards the parsed items, and it returns null for every
 * call.
 */
package io.privonor.wave

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ProxyInvocationHandler2(
    private val store: BillingQueryRunner,
    private val callback: (List<ItemRecord>) -> Unit
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        if (method.name != BillingConstants.queryMethod) {
            return null
        }
        try {
            // The second argument is the query input, and null args pass null.
            val products = store.query(args?.getOrNull(1))
            val items = products
                .mapNotNull { product -> ItemParser.parse(product) }
                .toList()
            items.forEach { item -> store.cache[item.key] = item }
            callback(items)
        } catch (error: Throwable) {
            store.errorListener?.handle(error)
        }
        return null
    }
}
