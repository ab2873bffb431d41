// Stand-in for the rich-text library's scope under an invented name: the scope rich-text content is rendered in.
package scope

open class RichTextScope
