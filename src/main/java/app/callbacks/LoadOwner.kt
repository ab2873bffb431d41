package app.callbacks

import androidx.lifecycle.D_2

/** Loads its content for a lifecycle owner: at once (load) or by suspending until it is loaded (loadSuspending). */
interface LoadOwner {
    fun load(owner: D_2)

    suspend fun loadSuspending(owner: D_2)
}
