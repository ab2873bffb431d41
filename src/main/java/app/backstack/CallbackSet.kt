package app.backstack

/** The callbacks a chat controller gets from its screen controller, by slot (ScreenBinding case 1). */
class CallbackSet(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?)
