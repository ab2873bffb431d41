package videopoll

import videos.GeneratedVideo

/** What one poll of a video generation gives. */
sealed interface VideoPollResult

data class VideoPollFinished(val video: GeneratedVideo?) : VideoPollResult

data class VideoPollFailed(val error: Throwable) : VideoPollResult

data class VideoPollProgress(val video: GeneratedVideo? = null, val progress: Float? = null) : VideoPollResult
