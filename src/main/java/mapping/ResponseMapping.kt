package mapping

import grok_api.Response

object ResponseMapping {
    /** The response's extra values that the message keeps beside its text. */
    fun extrasOf(response: Response): Map<String, String> = response.metadata
}
