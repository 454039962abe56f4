/*
 * Holds the rooms and messages repositories plus the IO, main and default dispatchers as read-only
 * properties, with no methods.
 */
package roomsmanager

import kotlinx.coroutines.CoroutineDispatcher
import messagesrepository.MessagesRepository
import roomsrepository.RoomsRepository

class RoomsManager(
    val roomsRepository: RoomsRepository,
    val messagesRepository: MessagesRepository,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
)
