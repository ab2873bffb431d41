package G

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.video.player.VideoPlayerContent
import o1.h_2 as PlaybackController
import W5.a_2

/** A merged restart lambda (app/ui/screens/ComposeWrapper.java's shape, still out of the build): kind 15 runs VideoPlayerContent.renderVideo again. */
class h_2(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val changed: Int, val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        (first as VideoPlayerContent).renderVideo(second as a_2, third as String?, fourth as PlaybackController, fifth as Modifier, composer as Composer, changed or 1)
        return Unit
    }
}
