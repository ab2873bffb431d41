package editor

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import images.ImageItem

/** The image editor: the images it shows, and its close, save and share actions, which act on the first image. */
class ImageEditorComponent(
    images: List<ImageItem>,
    private val onClose: () -> Unit,
    private val onSave: (ImageItem) -> Unit,
    private val onShare: (ImageItem) -> Unit,
) {
    val stateFlow: Value<List<ImageItem>> = MutableValue(images)

    fun onCloseCtaActivated() = onClose()

    fun onSaveCtaActivated() {
        stateFlow.value.firstOrNull()?.let(onSave)
    }

    fun onShareCtaActivated() {
        stateFlow.value.firstOrNull()?.let(onShare)
    }
}
