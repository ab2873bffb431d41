package querying

import kotlinx.coroutines.CoroutineScope
import search.SearchController

/** One search: [query] with [filter], through the controller. */
class SearchTask(val controller: SearchController, val query: String, val filter: String, val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.search(query, filter)
}
