// Stand-in for AndroidX's LiveData and MediatorLiveData's source (Google Maven only) under their obfuscated names,
// dispatching as LiveData does: a value is set on the main thread (k) or posted to it (j), each set makes a new
// version, and an active observer hears each version once, in the order the observers were added; observeForever (f)
// makes an observer active at once and hands it the current value if one was set; removeObserver (i) drops it. The
// first active observer calls onActive (g), the last one to leave onInactive (h).
package androidx.lifecycle

import android.os.Looper
import codepoints.CodePoints

open class O_2(val kind: Int) {
    private val observers = LinkedHashMap<(Any?) -> Unit, Int>()
    private var data: Any? = NOT_SET
    var version = -1
        private set

    /** getValue */
    open fun d(): Any? = if (data === NOT_SET) null else data

    /** onActive */
    open fun g() {}

    /** onInactive */
    open fun h() {}

    fun hasActiveObservers() = observers.isNotEmpty()

    /** observeForever */
    fun f(observer: (Any?) -> Unit) {
        if (observers.containsKey(observer)) return
        observers[observer] = -1
        if (observers.size == 1) g()
        notify(observer)
    }

    /** removeObserver */
    fun i(observer: (Any?) -> Unit) {
        if (observers.remove(observer) != null && observers.isEmpty()) h()
    }

    /** setValue */
    open fun k(value: Any?) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Cannot invoke setValue on a background thread" }
        version++
        data = value
        observers.keys.toList().forEach(::notify)
    }

    /** postValue */
    open fun j(value: Any?) = CodePoints.post { k(value) }

    private fun notify(observer: (Any?) -> Unit) {
        val seen = observers[observer] ?: return
        if (data === NOT_SET || seen >= version) return
        observers[observer] = version
        observer(data)
    }

    private companion object {
        val NOT_SET = Any()
    }
}

/** MediatorLiveData's source: the live data it observes (a) and the observer (b) it hands each new version to. */
class N_2(@JvmField val a: O_2, @JvmField val b: (Any?) -> Unit) : (Any?) -> Unit {
    private var version = -1

    override fun invoke(value: Any?) {
        if (version != a.version) {
            version = a.version
            b(value)
        }
    }
}
