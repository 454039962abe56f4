/*
 * A Room database whose three accessors each wrap this database in a new DAO object on every call,
 * never a shared one.
 */
package com.branelor.chat.provider.repository.local

import androidx.room.RoomDatabase

import chatdb.MessageThreadsDao
import chatdb.MessagesListDao
import chatdb.ParticipantsDao

class MessagesListDB : RoomDatabase() {

    fun messagesListDao() = MessagesListDao(this)

    fun messageThreadsDao() = MessageThreadsDao(this)

    fun participantsDao() = ParticipantsDao(this)
}
