/*
 * Holds the MessagesListDB it was built from, and MessagesListDB.messageThreadsDao creates these.
 */
package chatdb

import com.branelor.chat.provider.repository.local.MessagesListDB

class MessageThreadsDao(val database: MessagesListDB)
