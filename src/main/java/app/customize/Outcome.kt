package app.customize

import api.ApiError
import api.ApiException
import api.ApiResult
import api.ApiSuccess

/** Unwraps the steps of a load: a failed step ends it, carrying that step's own result. */
class Outcome {
    fun <T> unwrap(result: ApiResult<T>): T =
        when (result) {
            is ApiSuccess -> result.value
            is ApiError -> throw ApiException(result)
        }
}
