package messagesrepository

import dispatch.TaskDispatcher
import messagesdatasource.MessagesDataSource
import preferenceaccess.PreferenceAccessor

class MessagesRepository(
    val dataSource: MessagesDataSource,
    val preferenceAccessor: PreferenceAccessor,
    val ioDispatcher: TaskDispatcher,
)
