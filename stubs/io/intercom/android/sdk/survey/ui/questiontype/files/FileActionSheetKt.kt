// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its file action sheet (f: an upload's status; d: a picked file's actions), drawn as a plain placeholder.
package io.intercom.android.sdk.survey.ui.questiontype.files

import androidx.compose.runtime.Composer
import io.intercom.android.sdk.IntercomPlaceholder
import io.intercom.android.sdk.survey.ui.models.Answer

object FileActionSheetKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(status: Answer.MediaAnswer.FileUploadStatus, flags: Int, composer: Composer, changed: Int): Any =
        IntercomPlaceholder.draw(composer, null, "FileActionSheet", status.fileName)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(
        item: Answer.MediaAnswer.MediaItem, onRetry: callbacks.ClickAction, onDelete: callbacks.ClickAction, onPreview: callbacks.ClickAction,
        onDismiss: callbacks.ClickAction, flags: Int, composer: Composer, changed: Int,
    ): Any = IntercomPlaceholder.draw(composer, null, "FileActionSheet", item.fileName)
}
