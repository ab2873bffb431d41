// Stand-in for a date picker's year range under an invented name.
package app.bounds

typealias ValueRange = IntRange
