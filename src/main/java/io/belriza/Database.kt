/*
 * Keeps the SDK's state in one SQLite file with four tables: named ids, a single SDK config row,
 * and the queued events and metrics. Each Session is one transaction, begun by openSession and
 * committed by close, so callers wrap it in use and everything done in it lands together. Rows are
 * read oldest first by their autoincrement id and deleted by id once sent, which makes the two
 * tables queues for ReportSender.
 */
package io.belriza

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.belriza.billing.IsoDateFormats
import io.belriza.billing.JsonSerializable
import io.belriza.events.Unit as MetricUnit
import java.io.Closeable
import java.util.Date
import java.util.UUID
import org.json.JSONObject

/** The SDK's own store: its ids, the SDK config, and the events and metrics not yet sent. */
class Database(context: Context) : SQLiteOpenHelper(context, "belriza.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE ids (name TEXT PRIMARY KEY, value TEXT NOT NULL, created_at INTEGER NOT NULL)")
        // The CHECK allows only the row with id 1, and storeSdkConfig replaces that row.
        db.execSQL("CREATE TABLE sdk_config (id INTEGER PRIMARY KEY CHECK (id = 1), json TEXT NOT NULL)")
        db.execSQL(
            "CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, " +
                "created_at INTEGER NOT NULL, attributes TEXT NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE metrics (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, value REAL NOT NULL, " +
                "unit TEXT NOT NULL, dimensions TEXT NOT NULL, created_at INTEGER NOT NULL)"
        )
    }

    /**
     * Only schema version 1 exists, and an upgrade changes nothing.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** One transaction; close commits it. */
    fun openSession(): Session {
        // writableDatabase opens the file, creating it if needed, so the first session on a device
        // runs onCreate.
        val db = writableDatabase
        db.beginTransaction()
        return Session(db)
    }

    class Session internal constructor(private val db: SQLiteDatabase) : Closeable {
        /** This install's id, made on first use; its time is the install info. */
        fun installInstanceId(): String = getOrCreateId("install")

        fun userId(): UUID = UUID.fromString(getOrCreateId("user"))

        /**
         * Reads the row that installInstanceId creates; null before that id has first been asked
         * for.
         */
        fun readInstallInfo(): InstallInfo? =
            db.rawQuery("SELECT value, created_at FROM ids WHERE name = ?", arrayOf("install")).use {
                if (it.moveToFirst()) InstallInfo(it.getString(0), it.getLong(1)) else null
            }

        fun loadSdkConfig(): String? =
            db.rawQuery("SELECT json FROM sdk_config WHERE id = 1", null).use {
                if (it.moveToFirst()) it.getString(0) else null
            }

        fun storeSdkConfig(json: String) {
            db.insertWithOnConflict(
                "sdk_config", null,
                ContentValues().apply { put("id", 1); put("json", json) },
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        fun insertEvent(event: Event) {
            db.insert("events", null, ContentValues().apply {
                put("type", event.type)
                put("created_at", event.date.time)
                put("attributes", event.attributes.toString())
            })
        }

        fun loadEvents(limit: Int): List<EventRecord> =
            db.rawQuery("SELECT id, type, created_at, attributes FROM events ORDER BY id LIMIT ?", arrayOf("$limit")).use {
                val records = ArrayList<EventRecord>()
                while (it.moveToNext()) {
                    records += EventRecord(it.getLong(0), Event(it.getString(1), Date(it.getLong(2)), JSONObject(it.getString(3))))
                }
                records
            }

        fun insertMetric(metric: Metric, value: Double, dimensions: Map<String, String>) {
            db.insert("metrics", null, ContentValues().apply {
                put("name", metric.metric)
                put("value", value)
                put("unit", metric.unit.toString())
                // Dimensions are stored as the text of a JSON object, and loadMetrics reads each
                // key back with getString.
                put("dimensions", JSONObject(dimensions).toString())
                put("created_at", System.currentTimeMillis())
            })
        }

        fun loadMetrics(limit: Int): List<MetricRecord> =
            db.rawQuery("SELECT id, name, value, unit, dimensions, created_at FROM metrics ORDER BY id LIMIT ?", arrayOf("$limit")).use {
                val records = ArrayList<MetricRecord>()
                while (it.moveToNext()) {
                    val dimensions = JSONObject(it.getString(4))
                    // The unit text goes through fromString, whose result is kept as it is;
                    // MetricRecord allows a null unit.
                    records += MetricRecord(
                        it.getLong(0), it.getString(1), it.getDouble(2), MetricUnit.fromString(it.getString(3)),
                        dimensions.keys().asSequence().associateWith { key -> dimensions.getString(key) },
                        Date(it.getLong(5))
                    )
                }
                records
            }

        fun deleteEvents(ids: List<Long>) = delete("events", ids)

        fun deleteMetrics(ids: List<Long>) = delete("metrics", ids)

        /**
         * One DELETE per id, all inside the session's transaction, so a batch of 100 ids is
         * committed together on close.
         */
        private fun delete(table: String, ids: List<Long>) {
            for (id in ids) {
                db.delete(table, "id = ?", arrayOf("$id"))
            }
        }

        /**
         * Read and insert run in the same transaction. The first call for a name stores a random
         * UUID with the current time, and later calls return that same value.
         */
        private fun getOrCreateId(name: String): String {
            db.rawQuery("SELECT value FROM ids WHERE name = ?", arrayOf(name)).use {
                if (it.moveToFirst()) return it.getString(0)
            }
            val value = UUID.randomUUID().toString()
            db.insert("ids", null, ContentValues().apply {
                put("name", name)
                put("value", value)
                put("created_at", System.currentTimeMillis())
            })
            return value
        }

        /**
         * Close always marks the transaction successful before ending it, so whatever ran in the
         * session is committed, even when the block that used it threw.
         */
        override fun close() {
            db.setTransactionSuccessful()
            db.endTransaction()
        }
    }

    /**
     * The install id row's value and creation time; timestampMillis returns that time in epoch
     * milliseconds.
     */
    class InstallInfo(val installInstanceId: String, private val createdAtMillis: Long) {
        fun timestampMillis(): Long = createdAtMillis
    }
}

/** A stored event waiting to be sent. */
class EventRecord(val id: Long, val event: Event)

/** A stored metric value waiting to be sent. */
class MetricRecord(
    val id: Long,
    val name: String,
    val value: Double,
    val unit: MetricUnit?,
    val dimensions: Map<String, String>,
    val date: Date,
) : JsonSerializable {
    /**
     * A missing unit is written as JSON null, and the date is formatted with the formatter's
     * format2.
     */
    override fun toJson(formatter: IsoDateFormats): JSONObject = JSONObject().apply {
        put("name", name)
        put("value", value)
        put("unit", unit?.toString() ?: JSONObject.NULL)
        put("dimensions", JSONObject(dimensions))
        put("date", formatter.format2(date))
    }
}
