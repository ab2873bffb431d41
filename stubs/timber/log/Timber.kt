// Stand-in for the Timber logging library (served as an AAR only): planted trees get each line; the debug tree
// writes to android.util.Log.
package timber.log

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

object Timber {
    abstract class Tree {
        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    open class DebugTree : Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            Log.println(priority, tag ?: "Timber", if (t == null) message else "$message\n${Log.getStackTraceString(t)}")
        }
    }

    private val trees = CopyOnWriteArrayList<Tree>()

    @JvmStatic
    fun forest(): List<Tree> = trees.toList()

    @JvmStatic
    fun plant(tree: Tree) {
        trees += tree
    }

    @JvmStatic
    val treeCount: Int get() = trees.size

    @JvmStatic
    fun w(t: Throwable?, message: String) = trees.forEach { it.log(Log.WARN, null, message, t) }
}
