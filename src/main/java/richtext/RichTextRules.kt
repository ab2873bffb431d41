package richtext

// The rich-text rules and settings that the theme's value factory lists (indices 15 and 16); `rule`
// is each rule's instance.

class RichTextConfig {
    companion object
}

object BoldRule { val rule get() = this }

object ItalicRule { val rule get() = this }

object LinkRule { val rule get() = this }

object CodeRule { val rule get() = this }

object HeadingRule { val rule get() = this }

object ListRule { val rule get() = this }

object QuoteRule { val rule get() = this }
