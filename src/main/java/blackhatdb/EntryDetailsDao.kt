/*
 * Holds the BlackHatDb it was built from, and BlackHatDb.entryDetailsDao creates these.
 */
package blackhatdb

import com.branelor.db.BlackHatDb

class EntryDetailsDao(val database: BlackHatDb)
