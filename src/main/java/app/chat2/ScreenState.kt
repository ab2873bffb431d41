package app.chat2

/** What the chat input's field layout (ScreenContent) shows above and below the field. */
class ScreenState(@JvmField val header: String?, @JvmField val footer: String?)
