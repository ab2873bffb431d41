// Stand-in for Room's SimpleSQLiteQuery (Google Maven only) under an invented name: SQL and its bound arguments.
package query

class Query(val sql: String, val args: Array<String>? = null)
