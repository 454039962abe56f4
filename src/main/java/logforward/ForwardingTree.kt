/*
 * A LogTree that passes each error-level message unchanged to its LogWriter.
 */
package logforward

import logtrees.LogTree

class ForwardingTree(val writer: LogWriter) : LogTree() {
    override fun e(message: String) {
        writer.write(message)
    }
}
