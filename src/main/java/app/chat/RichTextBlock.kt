package app.chat

/** A response's text in sections of parts; a text part holds its lines. */
data class RichTextBlock(val sections: List<RichTextSection>) {
    companion object {
        /** Each paragraph of [text] a section holding one text part. */
        fun of(text: String) = RichTextBlock(text.split("\n\n").map { RichTextSection(listOf(TextContentPart(listOf(it)))) })
    }
}

data class RichTextSection(val parts: List<ContentPart>?)

sealed interface ContentPart

data class TextContentPart(val texts: List<String>) : ContentPart

enum class ResponseType { TEXT_RESPONSE, IMAGE_RESPONSE }

/** What the chat does with the screen's context, under the name its effect takes. */
typealias ContextProvider = app.chat3.ChatContext
