// Stand-in for Jetpack DataStore's core types (Google Maven only): the called members.
package androidx.datastore.core

import java.io.IOException
import kotlinx.coroutines.flow.Flow

interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}

class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
