package app.drawable

import android.graphics.drawable.Drawable

/** A drawable's own size; -1 when it has none. */
object MeasureHelpers {
    fun intrinsicWidth(drawable: Drawable) = drawable.intrinsicWidth

    fun intrinsicHeight(drawable: Drawable) = drawable.intrinsicHeight
}
