/*
 * Chooses between the platform's relative-span text and a medium date in the device's first
 * configured locale.
 */
package formatting

import android.content.res.Resources
import android.text.format.DateUtils
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/** "5 minutes ago" within the last day, else the date in [timeZone]. */
fun formatRelativeTime(time: Long, resources: Resources, timeZone: TimeZone): String {
    val now = System.currentTimeMillis()
    // A time in the future gives a negative difference, so it also takes the relative branch.
    if (now - time < DateUtils.DAY_IN_MILLIS) {
        return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString()
    }
    val format = DateFormat.getDateInstance(DateFormat.MEDIUM, resources.configuration.locales[0])
    format.timeZone = timeZone
    return format.format(Date(time))
}
