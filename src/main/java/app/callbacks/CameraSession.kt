package app.callbacks

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** The camera that feeds the voice session's vision; as a LoadOwner it binds to a lifecycle (load) or starts (loadSuspending). */
interface CameraSession : LoadOwner {
    fun setEnabled(enabled: Boolean)

    fun getStatus(): Mf.N0_2<*>

    fun bindLifecycle(lifecycleOwner: LifecycleOwner)

    fun setZoom(ratio: Float)

    suspend fun startCamera(lifecycle: LifecycleOwner)

    fun attachContext(context: Context)

    fun getState(): Mf.N0_2<*>

    fun setFrameInterval(interval: Long, timeout: Long)

    override fun load(owner: LifecycleOwner) = bindLifecycle(owner)

    override suspend fun loadSuspending(owner: LifecycleOwner) = startCamera(owner)
}
