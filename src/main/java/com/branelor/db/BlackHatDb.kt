/*
 * A Room database whose three accessors each wrap this database in a new DAO object on every call.
 */
package com.branelor.db

import androidx.room.RoomDatabase

import blackhatdb.BlackHatDao
import blackhatdb.EntriesDao
import blackhatdb.EntryDetailsDao

class BlackHatDb : RoomDatabase() {

    fun blackHatDao() = BlackHatDao(this)

    fun entriesDao() = EntriesDao(this)

    fun entryDetailsDao() = EntryDetailsDao(this)
}
