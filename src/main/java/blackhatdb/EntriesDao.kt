/*
 * Holds the BlackHatDb it was built from, and BlackHatDb.entriesDao creates these.
 */
package blackhatdb

import com.branelor.db.BlackHatDb

class EntriesDao(val database: BlackHatDb)
