package roomsmanager

import dispatch.TaskDispatcher
import messagesrepository.MessagesRepository
import roomsrepository.RoomsRepository

class RoomsManager(
    val roomsRepository: RoomsRepository,
    val messagesRepository: MessagesRepository,
    val ioDispatcher: TaskDispatcher,
    val mainDispatcher: TaskDispatcher,
    val defaultDispatcher: TaskDispatcher,
)
