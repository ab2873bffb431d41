// Stand-in for the dependency-injection library's registry of component containers (invented package name).
package registry

import java.util.concurrent.CopyOnWriteArrayList

object ServiceRegistry {
    @JvmField
    val containers: MutableList<Any> = CopyOnWriteArrayList()

}
