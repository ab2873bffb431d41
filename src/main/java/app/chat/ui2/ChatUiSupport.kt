package app.chat.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.chat.ContextProvider

/** The chat's text: [text] in the body style, or [emphasized] in the title style. */
object ChatComposables {
    @Composable
    fun Text(text: String, emphasized: Boolean, softWrap: Boolean, selectable: Boolean) {
        androidx.compose.material3.Text(
            text,
            softWrap = softWrap,
            style = if (emphasized) androidx.compose.material3.MaterialTheme.typography.titleMedium else androidx.compose.material3.MaterialTheme.typography.bodyMedium,
        )
    }
}

/** Runs what [provider] does with the screen's Android context. */
suspend fun runContextEffect(context: Context, provider: ContextProvider) = provider.run(context)

/** The dismiss dialog's confirm button: it closes the Activity and the dialog. */
@Composable
fun DialogConfirmButton(activity: Activity, onDismiss: () -> Unit) = TextButton({
    onDismiss()
    activity.finish()
}) { Text("Leave") }

@Composable
fun DialogDismissButton(onDismiss: () -> Unit) = TextButton(onDismiss) { Text("Stay") }

@Composable
fun DialogIcon() = Text("!")

@Composable
fun DialogTitle() = Text("Leave the chat?")

@Composable
fun DialogText() = Text("The answer that is coming will stop.")
