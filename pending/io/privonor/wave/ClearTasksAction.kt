package io.privonor.wave

internal class ClearTasksAction(
    private val ops: Array<CreativeType2>,
    private val controller: OmSessionManager,
    private val prefix: String
) : () -> Unit {
    override fun invoke() {
        for (op in ops) {
            // The key is the prefix, an underscore and the op name; for example, prefix "p" with
            // op X gives "p_X".
            val key = "${prefix}_${op.name}"
            val removedTask = controller.sessionCache.value.remove(key)
            // Only tasks that were actually cached are reset, with the default failure reason.
            removedTask?.reset(DefaultFailureReason)
        }
    }
}
