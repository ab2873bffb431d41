// Stand-in for kotlinx.coroutines' scope and job builders under an obfuscated name.
package dispatchers

import kotlinx.coroutines.Job
import scopes.AppScope
import kotlin.coroutines.CoroutineContext

object CoroutineLauncher {
    @JvmStatic
    fun createScope(context: CoroutineContext): AppScope =
        AppScope(if (context[Job] != null) context else context + Job())

    @JvmStatic
    fun createJob(): Job = Job()
}
