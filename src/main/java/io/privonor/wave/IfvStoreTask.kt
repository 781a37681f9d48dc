package io.privonor.wave

/**
 * Stores a fetched IFV and its scope under "io.privonor.wave.IFV" / "io.privonor.wave.IFV_SCOPE"
 * and drops the provider's cached values, so the next read takes the stored ones. A missing scope
 * removes the stored one.
 */
internal class IfvStoreTask(
    private val owner: IfvProvider,
    private val ifv: StringIntPair
) : () -> Unit {
    override fun invoke() {
        val editor = owner.storage.getPreferences().edit().putString("io.privonor.wave.IFV", ifv.text)
        val scope = ifv.number
        if (scope != null) editor.putInt("io.privonor.wave.IFV_SCOPE", scope) else editor.remove("io.privonor.wave.IFV_SCOPE")
        editor.apply()
        owner.cachedIfv = null
        owner.cachedScope = null
    }
}
