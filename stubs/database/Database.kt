// Stand-ins for Room's SupportSQLiteDatabase and query (Google Maven only) under invented names, on Android's SQLite.
package database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import query.Query

class Database(val db: SQLiteDatabase) {
    fun query(query: Query, signal: CancellationSignal?): Cursor = db.rawQuery(query.sql, query.args, signal)
}
