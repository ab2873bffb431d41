package app.effects

import com.arkivanov.essenty.lifecycle.Lifecycle
import grok_api.MediaPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Collects the flow into [collector] in [scope]. */
fun <T : Any> Flow<T>.collectIn(scope: CoroutineScope, collector: FlowCollector<T>): Job = scope.launch { collect(collector) }

fun <T> MutableStateFlow<T>.updateState(transform: T.() -> T) = update { it.transform() }

/**
 * The gallery's flows, mapped by [kind]: 0 takes the liked posts paired with the failed video generations to the
 * liked posts whose video did not fail.
 */
class ImageFeedMappedFlow(private val upstream: Flow<Pair<List<MediaPost>, Map<String, *>>>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        if (kind != 0) throw NoWhenBranchMatchedException()
        upstream.collect { (posts, failed) -> collector.emit(posts.filter { it.id !in failed }) }
    }

    fun collectIn(scope: CoroutineScope, collector: FlowCollector<Any>): Job = scope.launch { collect(collector) }
}

/** The gallery's lifecycle callbacks: kind 1 reloads the liked posts on each start, kind 0 clears the sheet when destroyed. */
class ImageFeedLifecycleCallbacks(
    private val lifecycle: Lifecycle,
    private val component: ImageFeedComponent2,
    private val kind: Int,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (kind == 1) component.onEvent(app.imagefeed.RefreshEvent)
    }

    override fun onDestroy() {
        if (kind == 0) component.clearState()
        lifecycle.unsubscribe(this)
    }
}
