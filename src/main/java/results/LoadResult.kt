package results

/** What a screen's load gives: still loading, failed, or the data. */
sealed interface LoadResult

data object Loading : LoadResult

data class Failure(val error: Throwable?) : LoadResult

data class Success(val data: Any?) : LoadResult
