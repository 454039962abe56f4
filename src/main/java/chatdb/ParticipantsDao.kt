/*
 * Holds the MessagesListDB it was built from, and MessagesListDB.participantsDao creates these.
 */
package chatdb

import com.branelor.chat.provider.repository.local.MessagesListDB

class ParticipantsDao(val database: MessagesListDB)
