// Stand-in for the rich-text library's scope under an obfuscated name (see app/markdown/Markdown.kt).
package jc

typealias U_2 = app.markdown.MarkdownScope
