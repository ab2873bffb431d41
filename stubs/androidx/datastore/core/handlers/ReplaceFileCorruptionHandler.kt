// Stand-in for Jetpack DataStore's corruption handler (Google Maven only): what replaces a file that can't be read.
package androidx.datastore.core.handlers

import androidx.datastore.core.CorruptionException

class ReplaceFileCorruptionHandler<T>(val produceNewData: (CorruptionException) -> T)
