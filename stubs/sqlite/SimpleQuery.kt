// Stand-in for androidx.sqlite's SimpleSQLiteQuery under an invented name: SQL and its bind arguments.
package sqlite

class SimpleQuery(val sql: String, val bindArgs: Array<Any?>?)
