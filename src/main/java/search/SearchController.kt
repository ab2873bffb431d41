package search

import kotlinx.coroutines.CoroutineScope

/** Runs a screen's searches in [scope]: each query with its filter goes to [search]. */
class SearchController(val scope: CoroutineScope, val search: suspend (String, String) -> Unit)
