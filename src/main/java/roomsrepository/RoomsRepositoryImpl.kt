package roomsrepository

import dispatch.TaskDispatcher
import mapping.ModelMapper
import roomsapi.RoomsApi

class RoomsRepositoryImpl(
    val api: RoomsApi,
    val mapper: ModelMapper,
    val ioDispatcher: TaskDispatcher,
    val defaultDispatcher: TaskDispatcher,
) : RoomsRepository
