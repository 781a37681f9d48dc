/*
 * On each call, reads source.name() and source.value afresh and passes them to callback as one
 * Pair.
 */
package io.privonor.wave

class NamedValueDispatcher(
    private val callback: Function1<Pair<String?, Any?>, Unit>,
    private val source: NamedItem
) : Function0<Unit> {

    override fun invoke() {
        callback(source.name() to source.value)
    }

}
