// Stand-ins for Jetpack Navigation's controller and graph under obfuscated names (DispatchLambda kinds 14 and 17):
// F_2 a destination (Y.a = its id, parent = the graph it is in), I_2 a graph (start = its start destination), Entry a
// back stack entry of a destination (Z); r_2 a controller and M_2 a host's controller, whose b holds the back stack
// (g = the current entry, h = the graph) and the lifecycle owner (n) that its observer (r) follows; D_2.c walks a
// destination's hierarchy up, H_2.a finds a graph's start destination; S_2 the builder of navigation options (a.g and
// a.h = its enter and exit animations, d = the destination to pop up to, f = inclusive, g = save the state).
package R6

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class F_2(id: Int, @JvmField var parent: I_2? = null) {
    @JvmField val Y = Id(id)

    class Id(@JvmField val a: Int)
}

class I_2(id: Int, @JvmField var start: F_2? = null) : F_2(id)

class Entry(@JvmField val Z: F_2)

open class r_2(@JvmField val b: Impl) {
    class Impl(private val graph: I_2) {
        @JvmField val backStack = ArrayList<Entry>()

        @JvmField var n: LifecycleOwner? = null

        @JvmField val r = LifecycleEventObserver { _, _ -> }

        fun g(): Entry? = backStack.lastOrNull()

        fun h(): I_2 = graph
    }
}

class M_2(b: Impl) : r_2(b)

object D_2 {
    @JvmStatic
    fun c(destination: F_2): Sequence<F_2> = generateSequence(destination) { it.parent }
}

object H_2 {
    @JvmStatic
    fun a(graph: I_2): F_2 = generateSequence<F_2>(graph) { (it as? I_2)?.start }.last()
}

class S_2 {
    @JvmField val a = Options()

    @JvmField var d = -1

    @JvmField var f = false

    @JvmField var g = false

    class Options {
        @JvmField var g = -1

        @JvmField var h = -1
    }
}
