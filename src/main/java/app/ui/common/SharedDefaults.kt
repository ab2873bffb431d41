package app.ui.common

/** Defaults the screens share; the tasks factory creates it (index 12). Its screens' issue fills it. */
class SharedDefaults
