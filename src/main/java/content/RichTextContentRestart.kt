package content

/** Recomposes rich-text content (ComposeUtils.renderRichTextContent): ComposeWrapper case 8. */
typealias RichTextContentRestart = app.ui.screens.ComposeWrapper
