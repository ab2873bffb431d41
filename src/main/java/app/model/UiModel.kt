package app.model

/** What a screen shows for a result. */
class UiModel
