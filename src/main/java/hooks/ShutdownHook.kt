/*
 * A Thread whose run method closes the given tracker once the thread is started.
 */
package hooks

import tracker.Tracker

class ShutdownHook(val kind: Int, val tracker: Tracker) : Thread() {
    override fun run() {
        tracker.close()
    }
}
