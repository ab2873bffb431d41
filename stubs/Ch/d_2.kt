// Stand-in for Timber's facade under an obfuscated name: d = the number of planted trees, f = log a warning.
package Ch

import timber.log.Timber

object d_2 {
    @JvmStatic
    fun d(): Int = Timber.treeCount

    @JvmStatic
    fun f(t: Throwable?, message: String) = Timber.w(t, message)
}
