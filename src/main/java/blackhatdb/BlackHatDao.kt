/*
 * Holds the BlackHatDb it was built from, and BlackHatDb.blackHatDao creates these.
 */
package blackhatdb

import com.branelor.db.BlackHatDb

class BlackHatDao(val database: BlackHatDb)
