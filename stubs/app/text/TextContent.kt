// Another name the decompiled code gives content/TextContent (a composable body that shows a text).
package app.text

typealias TextContent = content.TextContent
