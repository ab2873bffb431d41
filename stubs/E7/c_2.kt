// Stand-in for WorkManager's task executor (Google Maven only) under an obfuscated name: b = its dispatcher.
package E7

import kotlinx.coroutines.CoroutineDispatcher

class c_2(@JvmField val b: CoroutineDispatcher)
