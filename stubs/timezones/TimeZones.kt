// Stand-in for kotlinx-datetime's TimeZone.currentSystemDefault under an invented name.
package timezones

object TimeZones {
    @JvmStatic
    fun systemDefault(): kotlinx.datetime.TimeZone = kotlinx.datetime.TimeZone.currentSystemDefault()
}
