package app.bundles

/** The callbacks a parent hands a child controller, by slot (ScreenBinding case 6 fills seven or nine of them). */
class CallbackBundle(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any? = null,
    val ninth: Any? = null,
)
