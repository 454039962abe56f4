/*
 * Holds the chat API, both mappers, the three MessagesListDB DAOs, the analytics helper and
 * ChatSupport as read-only properties, and defines no methods.
 */
package chat

import chatapi.ChatApi
import chatdb.MessageThreadsDao
import chatdb.MessagesListDao
import chatdb.ParticipantsDao
import chatmapping.ChatMapper
import chatmapping.MessageMapper

class ChatRepository(
    val api: ChatApi,
    val chatMapper: ChatMapper,
    val messagesListDao: MessagesListDao,
    val messageThreadsDao: MessageThreadsDao,
    val participantsDao: ParticipantsDao,
    val analyticsHelper: ChatAnalyticsHelper,
    val messageMapper: MessageMapper,
    val chatSupport: ChatSupport,
)
