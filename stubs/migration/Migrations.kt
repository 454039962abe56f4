// Stand-in for AndroidX DataStore's migration machinery (not available here).
package migration

interface DataMigration {
    suspend fun shouldMigrate(data: Any?): Boolean
    suspend fun migrate(data: Any?): Any?
    suspend fun cleanUp()
}

interface DataInitializer {
    suspend fun updateData(block: suspend (Any?) -> Any?)
}

// Runs each migration that asks to, collecting its cleanup.
class MigrationBlock(
    val migrations: List<*>,
    val cleanUps: MutableList<suspend () -> Unit>,
    val continuation: Any?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(data: Any?): Any? {
        var current = data
        for (migration in migrations.filterIsInstance<DataMigration>()) {
            if (migration.shouldMigrate(current)) {
                cleanUps.add { migration.cleanUp() }
                current = migration.migrate(current)
            }
        }
        return current
    }
}
