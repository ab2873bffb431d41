package models

/** What the chat's panel card shows: its title and text. */
class PanelModel(val title: String, val text: String)
