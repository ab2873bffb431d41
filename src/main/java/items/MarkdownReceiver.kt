package items

/** Markdown handed to a message; ItemMapper.ReceiverContent draws it. */
class MarkdownReceiver(val markdown: String)
