/*
 * Holds a context, a mutable client code and a nullable tracker that starts as null.
 */
package analytics

import android.content.Context
import tracker.Tracker

class Analytics(val context: Context, var clientCode: Int) {
    var tracker: Tracker? = null
}
