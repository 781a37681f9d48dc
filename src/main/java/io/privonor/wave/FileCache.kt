package io.privonor.wave

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

/**
 * The ads' downloaded files: kept in [directory], with the time each was cached held in [store].
 * [initialize] drops the files older than seven days ([CacheCleanupPredicate]).
 */
class FileCache(@JvmField val directory: File, context: Context) {
    @JvmField
    val store = Store(context)

    fun initialize() {
        directory.mkdirs()
        val expired = CacheCleanupPredicate(this)
        store.paths().forEach { expired(it) }
    }

    /** The cached files' paths and the times they were cached, in a database. */
    class Store(context: Context) : SQLiteOpenHelper(context, "privonor_file_cache.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE files (path TEXT PRIMARY KEY, cached_at INTEGER NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

        fun put(path: String, time: Long) {
            writableDatabase.insertWithOnConflict("files", null,
                ContentValues().apply { put("path", path); put("cached_at", time) }, SQLiteDatabase.CONFLICT_REPLACE)
        }

        /** The time the file at [path] was cached, or [default] when it isn't held. */
        fun ageOf(path: String, default: Long): Long =
            readableDatabase.rawQuery("SELECT cached_at FROM files WHERE path = ?", arrayOf(path)).use {
                if (it.moveToFirst()) it.getLong(0) else default
            }

        fun remove(path: String) {
            writableDatabase.delete("files", "path = ?", arrayOf(path))
        }

        fun paths(): List<String> =
            readableDatabase.rawQuery("SELECT path FROM files", null).use {
                generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
            }
    }
}
