/*
 * Holds the MessagesListDB it was built from, and MessagesListDB.messagesListDao creates these.
 */
package chatdb

import com.branelor.chat.provider.repository.local.MessagesListDB

class MessagesListDao(val database: MessagesListDB)
