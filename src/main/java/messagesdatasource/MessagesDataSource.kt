package messagesdatasource

import dispatch.TaskDispatcher

class MessagesDataSource(val ioDispatcher: TaskDispatcher, val mainDispatcher: TaskDispatcher)
