// Stand-in for material3's date picker year range under an invented name: an IntRange of years.
package dates

typealias YearRange = IntRange
