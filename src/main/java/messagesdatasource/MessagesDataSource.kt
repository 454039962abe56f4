/*
 * Holds an IO and a main CoroutineDispatcher and declares no behavior.
 */
package messagesdatasource

import kotlinx.coroutines.CoroutineDispatcher

class MessagesDataSource(val ioDispatcher: CoroutineDispatcher, val mainDispatcher: CoroutineDispatcher)
