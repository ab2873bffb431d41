package host

/** The screen the chat panels are hosted in, by its title. */
class ScreenHost(val title: String)
