/*
 * Keeps two single-column SQLite tables of member ids in app.db behind one lazily created helper.
 * Reads test whether an id is present; writes add or remove a single id.
 */
package zyx.unico.sdk.tools.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import zyx.unico.sdk.tools.Util

/**
 * The app's local database of conversation marks: the members of a super-fate (time-limited date)
 * conversation, and the conversations the user pinned by hand.
 */
class AppDatabaseHelper private constructor() : SQLiteOpenHelper(Util.appContext, "app.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE super_fate (member_id TEXT PRIMARY KEY)")
        db.execSQL("CREATE TABLE top (member_id TEXT PRIMARY KEY)")
    }

    /**
     * Nothing runs on upgrade; the tables are made only by onCreate for a new database.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun isSuperFateNotEmpty(memberId: String): Boolean = exists("super_fate", memberId)

    fun isTopNotEmpty(memberId: String): Boolean = exists("top", memberId)

    fun delSuperFateMessageId(memberId: String) {
        writableDatabase.delete("super_fate", "member_id = ?", arrayOf(memberId))
    }

    fun addTopMessageId(memberId: String) {
        // With member_id as primary key, CONFLICT_IGNORE makes pinning an already pinned id a
        // no-op instead of an error.
        writableDatabase.insertWithOnConflict("top", null, ContentValues().apply { put("member_id", memberId) }, SQLiteDatabase.CONFLICT_IGNORE)
    }

    fun delTopMessageId(memberId: String) {
        writableDatabase.delete("top", "member_id = ?", arrayOf(memberId))
    }

    /**
     * moveToFirst is true only if a row matched; use closes the cursor.
     */
    private fun exists(table: String, memberId: String): Boolean =
        readableDatabase.query(table, arrayOf("member_id"), "member_id = ?", arrayOf(memberId), null, null, null).use { it.moveToFirst() }

    companion object {
        /**
         * lazy is synchronized by default, so every caller gets one helper per process.
         */
        private val helper by lazy { AppDatabaseHelper() }

        fun getInstance(): AppDatabaseHelper = helper
    }
}
