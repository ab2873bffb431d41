// Stand-in for a section-header composable under an obfuscated name: k shows its content in [modifier], in the
// theme's title style. Merged into it: the image library's request-model helper (Y gives the model an image loads
// from; an image of the feed loads from its URL), a rich-text helper (v gives a markdown node's children, last
// first when asked), the rich-text library's markdown composable (h parses the text with org.commonmark and the app's
// display-formula parser, and shows each block through the node content lambda or as text whose links and inline
// code the node renderer may turn into chips; a heading is large and bold, strong and emphasised spans bold and italic,
// each list item on its own line after its bullet or number), a photo row (e), WorkManager's state-to-int converter (g0) and material3's search input field (m is the field of
// [query], its restart lambda app.compose.ComposableThunk (case 3)); l is a notice with a title, a message and an action
// button (restart lambda app/ui/screens/ComposeWrapper, case 4); r is the code highlighter's analysis (a code's phrases
// by kind in a language, highlights.analyze).
package com.google.android.gms.internal.play_billing

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.editor.MathBlockFactory
import app.markdown.InlineElement
import app.markdown.LinkElement
import app.markdown.MarkdownNode
import app.markdown.UrlDestination
import app.markdown.parseMarkdown
import app.richtext.RichTextBuilder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text as CommonmarkText
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import app.action.ClickAction
import app.compose.ComposableThunk
import androidx.compose.ui.Modifier
import app.screen.ScreenState
import app.photo.PhotoAssetState
import app.compose.endRestart
import app.compose.ComposableDispatcher
import app.chat3.ImageWithPrompt
import composable.compose
import composable.content

object r0_2 {
    @JvmStatic
    fun h(
        scope: Any?, text: String, listOptions: dc.c_2, options: lc.e_2, nodeContent: of.d_2, nodeRenderer: of.d_2, modifier: Modifier?,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        val c = currentComposer
        Column(modifier ?: Modifier) {
            for (node in parseMarkdown(text, listOf(MathBlockFactory()))) {
                if (nodeContent.invoke(node, null, c, 0) == true) continue
                val builder = RichTextBuilder()
                fun appendInline(inline: Node?) {
                    var child = inline
                    while (child != null) {
                        val element = when (child) {
                            is Link -> LinkElement(UrlDestination(child.destination))
                            is Code -> InlineElement(child.literal)
                            else -> null
                        }
                        when {
                            element != null -> {
                                val label = (child as? Link)?.firstChild?.let { (it as? CommonmarkText)?.literal } ?: (child as? Code)?.literal.orEmpty()
                                nodeRenderer.invoke(null, MarkdownNode(label, element = element), builder, of.a_2 { builder.append(label); null })
                            }
                            child is CommonmarkText -> builder.append(child.literal)
                            child is SoftLineBreak || child is HardLineBreak -> builder.append("\n")
                            child is StrongEmphasis -> builder.text.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendInline(child.firstChild) }
                            child is Emphasis -> builder.text.withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { appendInline(child.firstChild) }
                            child is ListItem -> {
                                if (builder.text.length > 0) builder.append("\n")
                                val list = child.parent
                                val index = generateSequence(child.previous) { it.previous }.count()
                                builder.append(if (list is OrderedList) "${(list.markerStartNumber ?: 1) + index}. " else "• ")
                                appendInline(child.firstChild)
                            }
                            else -> appendInline(child.firstChild)
                        }
                        child = child.next
                    }
                }
                val block = node.source
                val appendBlock = { if (block == null || block.firstChild == null) builder.append(node.text) else appendInline(block.firstChild) }
                if (block is Heading) builder.text.withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontSize = (28 - 2 * block.level).sp)) { appendBlock() } else appendBlock()
                Text(builder.text.toAnnotatedString(), inlineContent = builder.inlineContents)
            }
        }
    }

    @JvmStatic
    fun k(title: Any, modifier: Modifier?, icon: Any?, selected: Boolean, a: Any?, b: Any?, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            ProvideTextStyle(MaterialTheme.typography.titleMedium) { Box(modifier ?: Modifier) { content(title)() } }
        }

    @JvmStatic
    fun r(code: String, language: highlights.CodeLanguage): dev.snipme.highlights.model.CodeStructure = highlights.analyze(code, language)

    @JvmStatic
    fun Y(image: Any): Any = if (image is ImageWithPrompt) image.url else image

    @JvmStatic
    fun v(node: markdown.MarkdownNode, reversed: Boolean): List<markdown.MarkdownNode> =
        if (reversed) node.children.asReversed() else node.children

    /** WorkManager's stateToInt: a work state's number in the workspec table. */
    @JvmStatic
    fun g0(state: workquery.State): Int = state.ordinal

    /**
     * The search field: [onQueryChange] gets each edit, [onExpandedChange] whether it has the focus, the keyboard's
     * search runs [onSearch]; while [expanded] its clear button runs [onClear].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun m(
        query: String, onQueryChange: Function1<*, *>, expanded: Boolean, onExpandedChange: Function1<*, *>, onSearch: ClickAction,
        onClear: ClickAction, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-553112988)
        compose(restart) {
            OutlinedTextField(
                query, { (onQueryChange as (String) -> Any?)(it) },
                Modifier.onFocusChanged { (onExpandedChange as (Boolean) -> Any?)(it.isFocused) },
                placeholder = { Text("Search") },
                trailingIcon = if (expanded) ({ TextButton({ onClear.invoke() }) { Text("Clear") } }) else null,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch.invoke() }),
                singleLine = true,
            )
        }
        restart.endRestartGroup()?.updateScope { c, flags -> ComposableThunk(query, onQueryChange, expanded, onExpandedChange, onSearch, onClear, changed).invoke(c, flags) }
    }

    /** A photo of the camera roll under its screen's title: where it is and its caption; restarts as ComposableDispatcher's case 23. */
    @JvmStatic
    fun e(state: ScreenState, photo: PhotoAssetState, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1533640419)
        compose(restart) {
            Column(modifier) {
                Text(state.title)
                Text(photo.uri)
                photo.caption?.let { Text(it) }
            }
        }
        endRestart(restart, ComposableDispatcher(state, modifier, photo, changed, 23))
    }

    /** [title] and [message] over the [label] button that runs [onClick]; recomposed by ComposeWrapper case 4. */
    @JvmStatic
    fun l(onClick: callbacks.ClickAction, title: String, message: String, label: String, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1984553474)
        compose(restart) {
            Column(modifier) {
                Text(title)
                Text(message)
                TextButton({ onClick() }) { Text(label) }
            }
        }
        app.compose.endRestart(restart, app.ui.screens.ComposeWrapper(onClick, title, message, label, modifier, changed, 4))
    }
}
