package app.gallery

import android.content.Context
import android.os.Environment
import app.imagefeed.model.LocalGalleryState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update

/** The images saved in the app's pictures folder; [changes] tells of a new one. */
class LocalImageSource(private val context: Context) {
    private val changed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val changes: SharedFlow<Unit> = changed

    fun currentImages(): List<String> =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.listFiles()?.map { it.path }?.sorted().orEmpty()

    fun notifyChanged() {
        changed.tryEmit(Unit)
    }

    fun stop() = Unit
}

/** The local gallery of the image feed, collected while it is on ([isStarted]); [shown] is what the screen shows. */
class LocalGallery(val scope: CoroutineScope, val source: LocalImageSource) {
    val isStarted = AtomicBoolean(false)

    /** The collection that turning the gallery on started; turning it off cancels it. */
    var collection: Job? = null

    val state = MutableStateFlow(LocalGalleryState())
    val shown = MutableStateFlow(LocalGalleryState())
}

/** Collector for [LocalGallery]: kind 0 takes its state to show, kind 1 reloads the images when the source changes. */
class LocalGalleryCollector(private val gallery: LocalGallery, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> gallery.shown.value = value as LocalGalleryState
            else -> gallery.state.update { it.copy(images = gallery.source.currentImages()) }
        }
    }
}
