/*
 * Each call removes the session cache entry for every op, keyed by the prefix and the op name, and
 * dispatches each removed entry.
 */
package io.privonor.wave

internal class ClearTasksAction(
    private val ops: Array<OmCreativeType>,
    private val controller: OmSessionManager,
    private val prefix: String
) : () -> Unit {
    override fun invoke() {
        for (op in ops) {
            // For example, prefix "p" and an op named X give the key "p_X".
            val key = "${prefix}_${op.name}"
            val removedTask = controller.sessionCacheLazy.value.remove(key)
            // Only trackers that were actually cached are finished.
            removedTask?.dispatch(DefaultSource.INSTANCE)
        }
    }
}
