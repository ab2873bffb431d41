package app.animation

import android.app.Application
import appcore.ServiceLocatorImpl

// One function object standing for several small factories; [kind] selects which one runs.
class ServiceLocatorFactory(@JvmField val kind: Int, @JvmField val arg: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        20 -> ServiceLocatorImpl(arg as Application)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
