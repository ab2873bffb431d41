// Stand-in for Essenty's Lifecycle.subscribe(onCreate, ..., onDestroy) callbacks under an obfuscated name.
package W8

import com.arkivanov.essenty.lifecycle.Lifecycle

class e_2(
    private val create: Function0<*>,
    private val start: Function0<*>,
    private val resume: Function0<*>,
    private val pause: Function0<*>,
    private val stop: Function0<*>,
    private val destroy: Function0<*>,
) : Lifecycle.Callbacks {
    override fun onCreate() { create() }
    override fun onStart() { start() }
    override fun onResume() { resume() }
    override fun onPause() { pause() }
    override fun onStop() { stop() }
    override fun onDestroy() { destroy() }
}
