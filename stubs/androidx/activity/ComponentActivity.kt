// Stand-in for androidx.activity.ComponentActivity (a Google-Maven AAR): the Activity base the app's launcher
// extends, with the members the decompiled code calls. Its lifecycle follows the real Activity callbacks that
// Robolectric drives, its saved state rides in the Activity's Bundle, and what it retains across a configuration
// change rides in the Activity's non-configuration instance.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class ComponentActivity : Activity(), LifecycleOwner, OnBackPressedDispatcherOwner {
    private val registry = LifecycleRegistry.createUnsafe(this)
    override val lifecycle: Lifecycle get() = registry

    val savedStateRegistry = SavedStateRegistry()
    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    /** What the Activity keeps across a configuration change (its view-model store). */
    var retained: MutableMap<String, Any?> = HashMap()
        private set

    /** The content set by setContent; the screen host renders it. */
    var content: (@androidx.compose.runtime.Composable () -> Unit)? = null

    private val results = HashMap<Int, Pair<ActivityResultContract<Any?, Any?>, ActivityResultCallback<Any?>>>()

    init {
        registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityPostCreated(a: Activity, b: Bundle?) = registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityPostStarted(a: Activity) = registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPostResumed(a: Activity) = registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            override fun onActivityPrePaused(a: Activity) = registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityPreStopped(a: Activity) = registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityPreDestroyed(a: Activity) = registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (lastNonConfigurationInstance as MutableMap<String, Any?>?)?.let { retained = it }
        savedStateRegistry.restore(savedInstanceState?.getBundle(SAVED_STATE_KEY))
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(SAVED_STATE_KEY, savedStateRegistry.save())
    }

    @Deprecated("Deprecated in Java")
    override fun onRetainNonConfigurationInstance(): Any = retained

    override fun onDestroy() {
        super.onDestroy()
        // The retained instances end with the Activity unless it is only being recreated.
        if (!isChangingConfigurations) retained.values.forEach { (it as? AutoCloseable)?.close() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()

    /** Registers a result contract; it must happen before the Activity is started, as on Android. */
    @Suppress("UNCHECKED_CAST")
    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        check(!registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "LifecycleOwner $this is attempting to register while current state is ${registry.currentState}. LifecycleOwners must call register before they are STARTED."
        }
        return register(contract, callback)
    }

    /** Registers a result contract at any time, as the Activity's result registry does for Compose's launchers. */
    @Suppress("UNCHECKED_CAST")
    fun <I, O> register(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        val code = results.size + 1
        results[code] = (contract to callback) as Pair<ActivityResultContract<Any?, Any?>, ActivityResultCallback<Any?>>
        return ActivityResultLauncher { input -> startActivityForResult(contract.createIntent(this, input), code) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val (contract, callback) = results[requestCode] ?: return super.onActivityResult(requestCode, resultCode, data)
        callback.onActivityResult(contract.parseResult(resultCode, data))
    }

    private companion object {
        const val SAVED_STATE_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"
    }
}
