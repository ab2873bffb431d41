package videomodel

import java.util.concurrent.ConcurrentHashMap

/** The model and mode that made a video. */
data class VideoModelInfo(val modelName: String?, val mode: String?)

/** The model info of each generated video, by its URL. */
class VideoModelRepository {
    val modelsByUrl = ConcurrentHashMap<String, VideoModelInfo>()
}
