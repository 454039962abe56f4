// Stand-in for Room (its AAR can't go on a Maven class path): the database builder and base class.
package Zk

import android.content.Context
import app.util.CompatHelper
import database.OpenHelper
import database.OpenHelperConfiguration
import databasecallback.DatabaseCallback

abstract class RoomDatabase {
    lateinit var openHelper: OpenHelper
}

class DatabaseBuilder<T : RoomDatabase>(val context: Context, val dbClass: Class<T>, val name: String?) {
    var l = false
    var m = false

    fun b(): T = dbClass.getDeclaredConstructor().newInstance().also {
        it.openHelper = CompatHelper(0).createOpenHelper(OpenHelperConfiguration(context, name, DatabaseCallback(1), l, m))
    }
}

object l {
    fun <T : RoomDatabase> h(context: Context, dbClass: Class<T>, name: String?) = DatabaseBuilder(context, dbClass, name)

    fun l(throwable: Throwable): String = throwable.stackTraceToString()
}
