/*
 * Checks under Robolectric that the singleton component builds two Room databases and that each
 * DAO provider returns a DAO bound to the database instance the database provider gave. Each
 * database must open writable at its named file in the test application's database directory.
 */
package app.injection

import appcontext.ApplicationContextModule
import blackhatdb.BlackHatDao
import blackhatdb.EntriesDao
import blackhatdb.EntryDetailsDao
import chatdb.MessageThreadsDao
import chatdb.MessagesListDao
import chatdb.ParticipantsDao
import com.branelor.chat.provider.repository.local.MessagesListDB
import com.branelor.db.BlackHatDb
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseProvidersTest {

    @Test
    fun databasesOpenTheirFilesAndGiveTheirDaos() {
        val app = RuntimeEnvironment.getApplication()
        val component = SingletonComponent(ApplicationContextModule(app))
        val blackHat = component.blackHatDbProvider.get() as BlackHatDb
        val messages = component.messagesListDbProvider.get() as MessagesListDB
        // Pairs each database with the file name it must open. The black-hat name has no .db
        // suffix and the messages name has one, so renaming either fails here.
        for ((db, file) in listOf(blackHat to "blackhat_db", messages to "messages_list.db")) {
            // Getting writableDatabase opens the file, so the path and read-only checks run
            // against an open connection.
            val sqlite = db.openHelper.writableDatabase
            // getDatabasePath resolves the bare name under the app's databases directory, so a
            // database kept anywhere else fails this equality.
            assertEquals(app.getDatabasePath(file).path, sqlite.path)
            assertFalse(sqlite.isReadOnly)
        }
        // assertSame, not assertEquals: each DAO must hold the very instance the provider
        // returned, so a provider that handed out a fresh database per call would fail.
        assertSame(blackHat, (component.blackHatDaoProvider.get() as BlackHatDao).database)
        assertSame(blackHat, (component.entriesDaoProvider.get() as EntriesDao).database)
        assertSame(blackHat, (component.entryDetailsDaoProvider.get() as EntryDetailsDao).database)
        // The three chat DAOs must share the messages database, never the black-hat one.
        assertSame(messages, (component.messagesListDaoProvider.get() as MessagesListDao).database)
        assertSame(messages, (component.messageThreadsDaoProvider.get() as MessageThreadsDao).database)
        assertSame(messages, (component.participantsDaoProvider.get() as ParticipantsDao).database)
    }
}
