/*
 * Builds the image feed's bottom bar. invoke reads the feed's load result and the screen state on
 * each composition and decides what to show. PromptField keeps the typed text and builds one
 * VideoPromptBar, whose decoration wraps a single-line text field. Typed prompts, image picks and
 * removals all go to the component as ImageFeedEvents.
 */
package feedgrid

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import app.chat.ui.AbstractComposeDecoder
import app.imagefeed.ImagePickClicked
import app.imagefeed.PickedImageRemoved
import app.imagefeed.PromptSubmitted
import app.ui.compose2.VideoPromptBar
import composable.compose

/**
 * The image feed's bottom bar: while the feed loads, the loading notice; unless the detail sheet shows its own, the feed's
 * prompt field (the focus target of the prompt input), decorated by VideoPromptBar: Send submits the typed prompt, the
 * image button picks a photo to seed the feed and upload, or removes the picked one.
 */
class FeedTopContent(
    private val screenScope: theme.ScreenScope, private val state: State<*>, private val scrollBehavior: scrolling.ScrollBehavior,
    private val focusRequester: focus.FocusRequester, private val component: app.effects.ImageFeedComponent, private val feed: imagefeed.FeedData,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            Column(Modifier) {
                // Only a Loading result shows the notice; any other result shows none.
                if (feed.result is results.Loading) {
                    AbstractComposeDecoder.centeredNotice(androidx.compose.foundation.layout.PaddingValues(), runtime.ComposerImpl.wrap(androidx.compose.runtime.currentComposer), 0)
                }
                // state must hold an ImageFeedState, because the cast throws otherwise.
                val current = state.value as imagefeed.ImageFeedState
                // While the detail sheet is open, the field leaves the composition, so its typed
                // text is dropped.
                if (current.detail == null) PromptField(current.hasPickedImage)
            }
        }
        return Unit
    }

    @Composable
    private fun PromptField(hasPickedImage: Boolean) {
        // The text is remembered, so typing survives recomposition; it starts empty each time the
        // field enters the composition.
        var text by remember { mutableStateOf("") }
        // An empty field sends nothing.
        val submit = of.a_2 {
            // isNotBlank also rejects whitespace-only text, which stays in the field; any other
            // text is sent as typed and then cleared.
            if (text.isNotBlank()) {
                component.onEvent(PromptSubmitted(text))
                text = ""
            }
        }
        // The bar is rebuilt on each recomposition, while its remembered pieces keep their state;
        // hasPickedImage is passed as 1 or 0.
        val bar = VideoPromptBar(
            remember { app.schedule.ScheduleState() }, app.imagefeed.Q_2.a, true, of.a_2 { component.onEvent(ImagePickClicked) }, true,
            of.a_2 { component.onEvent(PickedImageRemoved) }, submit, text, remember { MutableInteractionSource() },
            k3.p0_2(if (hasPickedImage) 1 else 0), remember { mutableStateOf(false) }, k3.u1_2(remember { mutableStateOf(null) }),
            { _: Any? -> submit() }, object : Y2.k_2 {},
        )
        // The keyboard's Send action and the bar both call the same submit. The field carries
        // focusRequester so other code can focus it, and the decoration hands the inner field to
        // the bar to draw around.
        BasicTextField(
            text, { text = it }, Modifier.fillMaxWidth().focusRequester(focusRequester), singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send), keyboardActions = KeyboardActions(onSend = { submit() }),
            decorationBox = { inner ->
                bar.a(s3.d_2(0, { composer: Any?, _: Any? -> compose(composer as Composer) { inner() } }, true), runtime.ComposerImpl.wrap(currentComposer), 0)
            },
        )
    }
}
