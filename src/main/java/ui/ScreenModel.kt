package ui

/** What the chat screen lists: its lines. */
class ScreenModel(val lines: List<String>)
