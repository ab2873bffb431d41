// Stand-in for the app's preference DataStore (Jetpack DataStore is served from Google's repository only) under an
// obfuscated package: the boolean "camera permission was denied before", kept in SharedPreferences. store.a.b() is
// its data flow; b(key, value, continuation) writes a value (it never suspends).
package R

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

class CameraPermissionStore(context: Context) {
    private val preferences = context.getSharedPreferences("camera_permission", Context.MODE_PRIVATE)
    private val previouslyDenied = MutableStateFlow(preferences.getBoolean(KEY, false))

    @JvmField
    val store = Store()

    inner class Store {
        @JvmField
        val a = Data()
    }

    inner class Data {
        fun b(): Flow<Boolean> = previouslyDenied
    }

    fun b(key: String, value: Boolean, continuation: Continuation<*>): Any? {
        preferences.edit().putBoolean(key, value).apply()
        if (key == KEY) previouslyDenied.value = value
        return Unit
    }

    companion object {
        const val KEY = "is_camera_permission_previously_denied"
    }
}
