// Stand-ins for kotlin's coroutine context and Compose's stringResource under invented names.
package core

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import composable.composeValue
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias ExecutionContext = CoroutineContext

object CoroutineContexts {
    @JvmField val empty: CoroutineContext = EmptyCoroutineContext
}

object StringResources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = composeValue(composer) { stringResource(id) }
}
