package app.callbacks

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** The camera that feeds the voice session's vision. */
interface CameraSession {
    fun setEnabled(enabled: Boolean)

    fun getStatus(): Mf.N0_2<*>

    fun bindLifecycle(lifecycleOwner: LifecycleOwner)

    fun setZoom(ratio: Float)

    suspend fun startCamera(lifecycle: LifecycleOwner)

    fun attachContext(context: Context)

    fun getState(): Mf.N0_2<*>

    fun setFrameInterval(interval: Long, timeout: Long)
}
