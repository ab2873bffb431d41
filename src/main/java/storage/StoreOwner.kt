package storage

import android.content.Context

/** What owns a data store: its context and its settings' name. */
class StoreOwner(val context: Context, val settings: Settings) {
    class Settings(val name: String)
}
