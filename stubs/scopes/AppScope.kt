// Stand-in for kotlinx.coroutines' scope class under an obfuscated name: a CoroutineScope over one context.
package scopes

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class AppScope(override val coroutineContext: CoroutineContext) : CoroutineScope
