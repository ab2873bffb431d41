package textblocks

/** A block of text; ComposeUiHelpers.renderTextBlock draws it. */
class TextBlockSpec(val text: String)
