// Stand-in for helpers under an obfuscated name: kotlin's toString (k gives a value's text) and a Compose text-field
// key helper (m = whether the key event cancels the text selection: the back key released); a and c are two one-click
// buttons of the design system (app/chat2/DispatchComposable kinds 3 and up), material3's plainest, each with a word;
// j is an entry row (title over label, placed by the alignment) whose click hands on its item, with a dismiss button;
// h is a rich-text node drawn through one node renderer (restart lambda app/ui/screens/ComposeWrapper, case 9);
// F adds a text context-menu item.
package com.google.android.gms.internal.measurement

import android.view.KeyEvent
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.contextmenu.builder.item
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import app.alignment.AlignmentCompanion
import app.compose.endRestart
import app.ui.components.ComposeDispatcher
import androidx.compose.runtime.Composer
import composable.compose

object E1_2 {
    @JvmStatic
    fun k(value: Any?): String = value.toString()

    @JvmStatic
    fun m(event: KeyEvent): Boolean = event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP

    /** A filled button that runs [onClick]. */
    @JvmStatic
    fun a(onClick: of.a_2, composer: Composer, changed: Int) = compose(composer) { Button({ onClick() }) { Text("OK") } }

    /** An outlined button that runs [onClick]. */
    @JvmStatic
    fun c(onClick: of.a_2, composer: Composer, changed: Int) = compose(composer) { OutlinedButton({ onClick() }) { Text("Close") } }

    /** Recomposed by ComposeDispatcher disp 1. */
    @JvmStatic
    fun j(
        owner: items.ItemOwner, modifier: Modifier, label: items.ItemLabel, title: titles.ItemTitle, alignment: AlignmentCompanion,
        onDismiss: input.ClickHandler, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1311626214)
        compose(restart) {
            Box(modifier.clickable { onClick(owner) }, contentAlignment = alignment.alignment) {
                Row {
                    Column { Text(title.text); Text(label.text) }
                    TextButton({ onDismiss.onClick() }) { Text("Dismiss") }
                }
            }
        }
        endRestart(restart, ComposeDispatcher(owner, modifier, label, title, alignment, onDismiss, onClick, changed))
    }

    /** [node] drawn in [scope] through [renderer], its children as rich text; recomposed by ComposeWrapper case 9. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun h(
        scope: scope.RichTextScope, node: markdown.MarkdownNode, renderer: Function4<*, *, *, *, *>, options: options.RichTextRenderOptions,
        styler: styling.RichTextStyler, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-846218541)
        app.livedata.ComposeUtils.renderRichTextContent(scope, node, renderer as richtext.NodeRenderer, null, options, styler, restart, 0)
        endRestart(restart, app.ui.screens.ComposeWrapper(scope, node, renderer, options, styler, changed, 9))
    }

    /** Adds a text context-menu item (its key, label and icon attribute) that runs [onClick]. */
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun F(builder: TextContextMenuBuilderScope, key: Any, label: String, icon: Int, onClick: (TextContextMenuSession) -> Unit) =
        builder.item(key, label, onClick = onClick)
}
