/*
 * Compose UI for chat messages. BackHandler ties a back-press callback to the current lifecycle
 * and dispatcher. MessageBody flattens a block's text parts into one string and shows it in a
 * capped, scrollable column, and ResponseItem uses it only for visible text responses.
 * ShowDismissDialog hands button, icon, title and text lambdas to k3.b_2.d. ContextEffect runs a
 * one-time effect with the current Context.
 */
@file:JvmName("MessageComposables")

package app.chat.ui2

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.ContextProvider
import app.chat.ResponseType
import app.chat.RichTextBlock
import app.chat3.RichTextStyle
import app.chat.TextContentPart

@Composable
internal fun BackHandler(enabled: Boolean, onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)

    // The callback is created once; it always calls the latest onBack
    val backCallback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack()
            }
        }
    }

    // Keep the callback's enabled flag in sync after each composition
    SideEffect {
        backCallback.isEnabled = enabled
    }

    // Throws IllegalStateException with this message when no dispatcher owner is provided in
    // composition.
    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher

    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on lifecycleOwner and backDispatcher, so a change in either removes the
    // callback and adds it again. Because it is registered with the lifecycle owner, it is active
    // only while that lifecycle is at least started.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Add callback to the backDispatcher
        backDispatcher.addCallback(lifecycleOwner, backCallback)

        // When the effect leaves the Composition, remove the callback
        onDispose {
            backCallback.remove()
        }
    }
}

/**
 * Message body: the text parts of the content, scrollable up to [maxHeight].
 * Long text gets a gradient drawn over its bottom.
 */
@Composable
fun MessageBody(
    content: RichTextBlock,
    modifier: Modifier,
    maxHeight: Dp
) {
    val scrollState = rememberScrollState()
    // Recomputed only when sections change. Null parts count as empty, parts that are not text are
    // dropped, and lines starting with "- " are removed. For example, texts "a\n- b" and "c" give
    // "a\nc".
    val textContent by remember(content.sections) {
        mutableStateOf(
            content.sections.flatMap { it.parts ?: emptyList() }
                .mapNotNull { part ->
                    if (part is TextContentPart) {
                        part.texts.flatMap { it.split("\n") }
                            .filter { line -> !line.startsWith("- ") }
                            .joinToString("\n")
                    } else {
                        null
                    }
                }
                .joinToString("\n")
        )
    }
    // More than 15 lines counts as long, so a 16-line body gets the fade and a 15-line one does
    // not.
    val isLongText by remember(textContent) { mutableStateOf(textContent.lines().size > 15) }

    // Transparent over the top 75 percent, then shading to black at the bottom edge.
    val fadeBrush = Brush.verticalGradient(
        0.0f to Color.Transparent,
        0.75f to Color.Transparent,
        1.0f to Color.Black
    )

    Column(
        modifier = (
            if (isLongText) modifier.drawWithContent {
                drawContent()
                drawRect(brush = fadeBrush)
            } else modifier
            )
            .heightIn(max = maxHeight)
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        TextBlock(text = textContent)
    }
}

@Composable
fun ResponseItem(item: RichTextStyle, modifier: Modifier = Modifier, maxHeight: Dp) {
    // Nothing is shown when richText is null or the body is hidden. Every response type except
    // TEXT_RESPONSE also renders nothing.
    val richText = item.richText ?: return
    if (!item.isBodyHidden()) {
        when (item.responseType) {
            ResponseType.TEXT_RESPONSE -> MessageBody(richText, modifier, maxHeight)
            else -> Unit
        }
    }
}

@Composable
fun ShowDismissDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no Activity in composition, the dialog is not shown at all.
    val activity: Activity = LocalActivity.current ?: return
    k3.b_2.d(
        { DialogConfirmButton(activity, onDismiss) },
        modifier,
        { DialogDismissButton(onDismiss) },
        { DialogIcon() },
        { DialogTitle() },
        { DialogText() },
        onDismiss
    )
}

@Composable
fun ContextEffect(provider: ContextProvider) {
    val context = LocalContext.current
    // Keyed on Unit, so the effect starts once when this enters composition and keeps the context
    // and provider from that first run. It is cancelled when this leaves composition.
    LaunchedEffect(Unit) {
        runContextEffect(context, provider)
    }
}

@Composable
fun TextBlock(
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ChatComposables.Text(text, false, true, false)
    }
}
