package app.ui.common

/** Defaults the screens share; the tasks factory creates it (index 12). */
class SharedDefaults
