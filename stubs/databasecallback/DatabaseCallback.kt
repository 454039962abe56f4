// Stand-in for AndroidX SQLite's open-helper callback (not available here).
package databasecallback

import android.database.sqlite.SQLiteDatabase

open class DatabaseCallback(val version: Int) {
    open fun onCreate(db: SQLiteDatabase) {}
    open fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
