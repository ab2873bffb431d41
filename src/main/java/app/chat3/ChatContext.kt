package app.chat3

import android.content.Context

/** Something the chat does with the screen's Android context once it is shown (MessageComposables.ContextEffect). */
class ChatContext(val run: (Context) -> Unit)
