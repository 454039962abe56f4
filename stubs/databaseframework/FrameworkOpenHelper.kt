// Stand-in for AndroidX SQLite's framework open helper (not available here): hands on to the
// platform's SQLiteOpenHelper.
package databaseframework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import database.OpenHelper
import databasecallback.DatabaseCallback
import java.io.File

/**
 * allowDataLossOnRecovery is only kept here; in AndroidX a failed open may delete the database and
 * retry.
 */
class FrameworkOpenHelper(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean
) : OpenHelper {
    private val helper = object : SQLiteOpenHelper(
        context,
        if (useNoBackupDirectory && name != null) File(context.noBackupFilesDir, name).path else name,
        null,
        callback.version
    ) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onUpgrade(db, oldVersion, newVersion)
    }

    override val writableDatabase: SQLiteDatabase
        get() = helper.writableDatabase
}
