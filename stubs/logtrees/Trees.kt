// Stand-in for the Timber logging library (not served as a jar here): a root tree forwarding to planted trees.
package logtrees

open class LogTree {
    open fun e(message: String) {}
}

object TreeRegistry {
    @JvmField
    val trees = ArrayList<LogTree>()

    @Volatile
    @JvmField
    var treeArray: Array<LogTree> = emptyArray()

    @JvmField
    val root: LogTree = object : LogTree() {
        override fun e(message: String) {
            for (tree in treeArray) tree.e(message)
        }
    }
}
