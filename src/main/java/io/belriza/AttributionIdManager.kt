package io.belriza

/** The install's own ids, the ones other SDKs' ids are linked to. */
internal class AttributionIdManager(private val database: Database) {
    fun installInstanceId(): String = database.openSession().use { it.installInstanceId() }
}
