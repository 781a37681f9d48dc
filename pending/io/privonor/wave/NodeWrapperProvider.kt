/*
 * Wraps the source's current node in a NodeWrapper, or returns null when the source holds no node.
 */
package io.privonor.wave

internal class NodeWrapperProvider(
    private val source: InputSetSource,
) : () -> NodeWrapper? {
    override fun invoke(): NodeWrapper? {
        return source.node.value?.let { NodeWrapper(it) }
    }
}
