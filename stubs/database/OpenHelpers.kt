// Stand-in for AndroidX SQLite's open-helper types (not available here).
package database

import android.database.sqlite.SQLiteDatabase

interface OpenHelper {
    val writableDatabase: SQLiteDatabase
}

class OpenHelperConfiguration(
    val context: Any?,
    val name: Any?,
    val callback: Any?,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean
)

interface OpenHelperFactory {
    fun createOpenHelper(configuration: OpenHelperConfiguration): OpenHelper
}
