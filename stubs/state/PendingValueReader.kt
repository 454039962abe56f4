// Stand-in for the pending-value interface CompatHelper implements (not available here).
package state

import holder.ValueHolder

interface PendingValueReader {
    fun pendingValue(holder: ValueHolder): Any?
}
