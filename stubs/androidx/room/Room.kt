// Stand-in for Room (its AAR can't go on a Maven class path): the database builder and base class.
package androidx.room

import android.content.Context
import app.util.CompatHelper
import database.OpenHelper
import database.OpenHelperConfiguration
import databasecallback.DatabaseCallback

abstract class RoomDatabase {
    lateinit var openHelper: OpenHelper
}

class DatabaseBuilder<T : RoomDatabase>(val context: Context, val dbClass: Class<T>, val name: String?) {
    var useNoBackupDirectory = false
    var allowDataLossOnRecovery = false

    fun build(): T = dbClass.getDeclaredConstructor().newInstance().also {
        it.openHelper = CompatHelper(0).createOpenHelper(OpenHelperConfiguration(context, name, DatabaseCallback(1), useNoBackupDirectory, allowDataLossOnRecovery))
    }
}

object Room {
    fun <T : RoomDatabase> databaseBuilder(context: Context, dbClass: Class<T>, name: String?) = DatabaseBuilder(context, dbClass, name)
}
