package markdown

/** A node of parsed markdown: its text, and the label it is shown under. */
class MarkdownNode(val content: MarkdownContent)

class MarkdownContent(val text: String, val label: String?)
