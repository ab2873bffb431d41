/*
 * Renders chat answers under Robolectric and checks what the rich-text path draws. render() parses
 * markdown with a MathBlockFactory and offers each node to a NodeFlagPredicate, drawing plain Text
 * for nodes where it returns false. It then draws one frame and passes the merged semantics nodes
 * to the assertions. The tests cover code highlighting and copying, display formulas, charts, post
 * and page source chips and inline-code chips, as well as the typesEqual and escapeJsonStrings
 * helpers.
 */
package app.richtext

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat3.ChatMessage
import app.chat3.ChatMessageContent
import app.chat3.MessageSources
import app.chat3.RichTextStyle
import app.chat3.SourceLinkClicked
import app.chat3.WebSearchResult
import app.chat3.XPost
import app.editor.MathBlockFactory
import app.ui2.typesEqual
import com.squareup.moshi.Types
import app.markdown.MarkdownScope
import app.markdown.parseMarkdown
import app.ui.content.escapeJsonStrings
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.mainLooperScene
import testing.nodes
import testing.renderFrame

/** An answer's rich text, its blocks rendered by the node renderer as the markdown renderer hands them on. */
@RunWith(RobolectricTestRunner::class)
class RichTextTest {
    /**
     * Serves as LocalContext, as the clipboard source and as the shadow that records started
     * activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Parsing happens once, outside composition. Merged nodes let a chip's text and its click
     * action be found on one node, which the OnClick calls below depend on.
     */
    private fun render(markdown: String, block: (List<SemanticsNode>) -> Unit) {
        val nodes = parseMarkdown(markdown, listOf(MathBlockFactory()))
        val scene = mainLooperScene(600, 2000) {
            CompositionLocalProvider(LocalContext provides app) {
                val composer = currentComposer
                nodes.forEach { if (NodeFlagPredicate(MarkdownScope, true, false, 0).invoke(it, null, composer, 0) == false) Text(it.text) }
            }
        }
        scene.renderFrame()
        block(scene.nodes(merged = true))
        scene.close()
    }

    /**
     * single requires exactly one node holding that exact text, and fails on none or several.
     */
    private fun List<SemanticsNode>.text(text: String) = single { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /**
     * Matches a substring of the content description, again requiring exactly one node.
     */
    private fun List<SemanticsNode>.described(text: String) = single { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(text) } == true }

    @Test
    fun rendersCodeWithHighlightsAndCopyALatexBlockAChartASourceLinkAndText() {
        val code = "fun main() = println(\"hi\")"
        val answer = """
            |Some *text*
            |
            |```kotlin
            |$code
            |```
            |
            |```brainfog
            |+[>]
            |```
            |
            |\[
            |\frac{a}{b}
            |\]
            |
            |```chartjs-complete
            |{"type": "bar", "data": {"labels": ["A", "B"], "datasets": [{"data": [1, 2]}]}}
            |```
            |
            |---
            |
            |[src](https://www.example.com/a)
        """.trimMargin()
        render(answer) { nodes ->
            nodes.text("Some text")
            // Kotlin is highlighted: "fun" is a keyword, drawn in a colour of its own; an unknown language stays plain.
            val highlighted = nodes.text(code).config[SemanticsProperties.Text].single()
            // The span [0, 3) covers "fun" and must be fully opaque.
            assertTrue(highlighted.spanStyles.any { it.start == 0 && it.end == 3 && it.item.color.alpha == 1f })
            // The unknown language "brainfog" gets no span styles at all.
            assertTrue(nodes.text("+[>]").config[SemanticsProperties.Text].single().spanStyles.isEmpty())
            // Several code blocks each have a Copy button. The first in tree order belongs to the
            // Kotlin block, so its code must reach the clipboard.
            nodes.filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Copy" } == true }[0]
                .config[SemanticsActions.OnClick].action!!()
            val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text)
            // The display formula, from the line that opens it to the one that closes it, drawn as an image.
            val formula = nodes.described("\\frac{a}{b}")
            // Every line of the formula, the last included, ends with a newline.
            assertEquals("\\[\n\\frac{a}{b}\n\\]\n", formula.config[SemanticsProperties.ContentDescription].single())
            // A size above 10 in both directions shows that an image was actually drawn.
            assertTrue(formula.size.width > 10 && formula.size.height > 10)
            // The chart is described by its type, then each label with its value as a decimal: A
            // 1.0, B 2.0.
            nodes.described("bar chart: A 1.0, B 2.0")
            nodes.text("example.com").config[SemanticsActions.OnClick].action!!()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "https://www.example.com/a", opened.action to opened.dataString)
        }
    }

    @Test
    fun anUnclosedFormulaRunsToTheEndAndAStreamingChartShowsItsText() {
        // The unclosed \[ swallows everything that follows, the chart fence included. The
        // description is therefore the whole input plus a final newline.
        render("\\[ x^2\n+ 1\n\n```chartjs\n{\"type\": \"bar\", \"data\"\n```") { nodes ->
            assertEquals("\\[ x^2\n+ 1\n\n```chartjs\n{\"type\": \"bar\", \"data\"\n```\n", nodes.described("x^2").config[SemanticsProperties.ContentDescription].single())
        }
        // A chartjs block whose JSON is incomplete shows its raw text instead of a chart.
        render("```chartjs\n{\"type\": \"bar\", \"data\"\n```") { nodes -> nodes.text("{\"type\": \"bar\", \"data\"") }
    }

    @Test
    fun anAnswersLinksBecomeSourceChipsAndItsInlineCodeLabelChips() {
        val sent = mutableListOf<Any?>()
        // The post id 123 matches the status number in the answer's first link, and the web
        // result's address shares its host with the second link.
        val sources = MessageSources(listOf(XPost("123", "grok_fan", null)), listOf(WebSearchResult("https://example.org/page")))
        val answer = "See [post](https://x.com/a/status/123), [page](https://www.example.org/page/1) and `v2`.\n\n```kotlin\nval x = 1\n```"
        val message = ChatMessage(ChatMessageContent(requestId = "r1"), RichTextStyle(message = answer), sources = sources)
        val scene = mainLooperScene(600, 800) {
            CompositionLocalProvider(LocalContext provides app) {
                // RichTextContent returns a composable, which is invoked here with MarkdownScope
                // and the current composer.
                RichTextContent(message.response, false, false, message, { event: Any? -> sent += event }, true, false)
                    .invoke(MarkdownScope, currentComposer, 0)
            }
        }
        scene.renderFrame()
        val nodes = scene.nodes(merged = true)
        // A link to a post shows its author, a link to a found page the page's site; inline code is a label chip.
        nodes.text("@grok_fan").config[SemanticsActions.OnClick].action!!()
        assertEquals(listOf(SourceLinkClicked("https://x.com/a/status/123", message)), sent)
        nodes.text("example.org")
        nodes.text("v2")
        // The fenced Kotlin block is highlighted in this path as well.
        assertTrue(nodes.text("val x = 1").config[SemanticsProperties.Text].single().spanStyles.isNotEmpty())
        scene.close()
    }

    @Test
    fun typesWithOtherArgumentsDiffer() {
        val strings = Types.newParameterizedType(List::class.java, String::class.java)
        // Equal raw types with equal arguments compare equal, and a different argument type makes
        // them differ.
        assertTrue(typesEqual(strings, Types.newParameterizedType(List::class.java, String::class.java)))
        assertFalse(typesEqual(strings, Types.newParameterizedType(List::class.java, Integer::class.java)))
    }

    @Test
    fun escapedJsonStringsAreTheOptionsTheyMake() {
        // Each string is escaped (the quote becomes \" and the newline \n), followed by a closing
        // quote, and encoded as UTF-8.
        val options = escapeJsonStrings("a\"b", "line\n")
        assertEquals(listOf("a\\\"b\"".encodeUtf8(), "line\\n\"".encodeUtf8()), options.toList())
    }
}
