// Stand-in for the rich-text library's node under an obfuscated name (see app/markdown/Markdown.kt).
package ic

typealias F_2 = app.markdown.MarkdownNode
