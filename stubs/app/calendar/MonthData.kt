// Stand-in for material3's calendar month under an invented name: its year and month (1 to 12).
package app.calendar

data class MonthData(@JvmField val year: Int, @JvmField val month: Int)
