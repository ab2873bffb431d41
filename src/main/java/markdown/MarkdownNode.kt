package markdown

/** A node of parsed markdown: its text, the label it is shown under, and the nodes within it. */
class MarkdownNode(val content: MarkdownContent, val children: List<MarkdownNode> = emptyList())

class MarkdownContent(val text: String, val label: String?)
