// Stand-ins for kotlinx.coroutines' scope, job, launch and delay under the decompiled names the typing reveal uses.
package coroutines

import kotlinx.coroutines.launch as launchJob

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job

fun CoroutineScope.launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job = launchJob(block = block)

suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
