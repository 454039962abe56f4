/*
 * Implements RoomsRepository by holding the API, the mapper and the IO and default dispatchers,
 * with no methods.
 */
package roomsrepository

import kotlinx.coroutines.CoroutineDispatcher
import mapping.ModelMapper
import roomsapi.RoomsApi

class RoomsRepositoryImpl(
    val api: RoomsApi,
    val mapper: ModelMapper,
    val ioDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
) : RoomsRepository
