package app.ui.compose2

import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import blur.BlurTint
import composable.compose
import composable.composeValue
import iconset.AppIcons

/** The video prompt bar's leading icon, by the ordinal branches of VideoPromptBar. */
enum class LeadingIconType { ImageUpload, VideoPrompt, VideoSpeech, ImageEdit, Hidden }

object PromptBarDefaults {
    /** The tint over the prompt bar's backdrop: the surface colour, half see-through. */
    fun effectStyle(composer: Composer): BlurTint = composeValue(composer) {
        BlurTint(androidx.compose.material3.MaterialTheme.colorScheme.surface.copy(alpha = 0.5f).value.toLong())
    }
}

/** The image upload button: picks an image while the bar is enabled; once one is picked ([index] counts them), removes it. */
class VideoPromptLeadingIcon(
    private val index: Int,
    private val source: blur.BlurState,
    private val onPick: of.a_2,
    private val enabled: Boolean,
    private val onRemove: of.a_2,
    private val onSubmit: of.a_2,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            if (index > 0) IconButton(onClick = { onRemove() }) { Text("Remove") } else IconButton(onClick = { onPick() }, enabled = enabled) { Text("Upload") }
        }
        return Unit
    }
}

/** A mode's icon, moved [offsetX] dp sideways. */
class LeadingIconContent(private val index: Int, private val icon: ImageVector, private val offsetX: Float) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) { Icon(icon, icon.name, Modifier.offset(x = offsetX.dp)) }
        return Unit
    }
}

/** The edited image's icon. */
class SelectionLeadingIcon(private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) { Icon(AppIcons.idleIcon.vector, "edit") }
        return Unit
    }
}
