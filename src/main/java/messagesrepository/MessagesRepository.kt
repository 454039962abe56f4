/*
 * Holds a MessagesDataSource, a PreferenceAccessor and an IO CoroutineDispatcher as read-only
 * properties, with no methods.
 */
package messagesrepository

import kotlinx.coroutines.CoroutineDispatcher
import messagesdatasource.MessagesDataSource
import preferenceaccess.PreferenceAccessor

class MessagesRepository(
    val dataSource: MessagesDataSource,
    val preferenceAccessor: PreferenceAccessor,
    val ioDispatcher: CoroutineDispatcher,
)
