package P0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.video.player.VideoPlayerContent
import o1.h_2

/** The restart lambda of VideoPlayerContent.showVideo: a recomposition runs it again with the same arguments. */
class K(
    val content: VideoPlayerContent, val videoUrl: String, val audioUrl: String?, val caption: String?,
    val modifier: Modifier, val controller: h_2, val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        content.showVideo(videoUrl, audioUrl, caption, modifier, controller, composer as Composer, changed or 1)
        return Unit
    }
}
