package ui

import android.content.Context
import java.util.TimeZone

/** The context whose resources and time zone format what the screens show. */
class ResourceContext(val context: Context, val timeZone: TimeZone = TimeZone.getDefault())
