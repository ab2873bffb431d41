/*
 * SwitchFunction is a one-argument function whose invoke branches on the fixed kind. Each branch
 * casts the argument to the type it expects, then returns a constant, a value read from the
 * argument, or a newly built object. Branches 23 to 28 read a text state and the end of its packed
 * range, and return a pair of distances from that end, or null when there is no target position.
 */
package app.animation

import android.view.View
import androidx.compose.foundation.gestures.Orientation

// One function object standing for several small lambdas; [kind] selects which one runs.
class SwitchFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * A kind outside 0 to 28, including a negative one, reaches the else branch. An argument of
     * the wrong type for the chosen branch fails its cast with a ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                arg as C3.e_2
                B2.P_2.a
                Unit
            }
            1 -> {
                arg as Float
                Unit
            }
            2 -> {
                arg as C3.e_2
                true
            }
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
            3 -> {
                (arg as Int) / 2
            }
            4 -> {
                (arg as Int) / 2
            }
            5 -> {
                val scope = arg as A3.h_2
                val black = D3.D_2.b
                // Vertical gradient fading from half to no opacity.
                val brush = D3.v_2.Companion.d(
                    0.0f to D3.D_2(D3.D_2.b(0.5f, black)),
                    0.5f to D3.D_2(D3.D_2.b(0.3f, black)),
                    1.0f to D3.D_2(D3.D_2.b(0.0f, black)),
                )
                scope.b(I.A0_2(brush, 0))
            }
            6 -> {
                arg as I2.F_2
                I2.e_2(O9.g_2.d(I2.F_2.b))
            }
            7 -> {
                val values = arg as List<*>
                // The list needs at least two elements. Each one is converted with toInt, which
                // truncates, so 2.9 becomes 2.
                val first = (values[0] as Number).toInt()
                val second = (values[1] as Number).toInt()
                I2.N_2(first, second)
            }
            8 -> {
                arg as Int
                I2.Q_2.a
                emptyList<Any?>()
            }
            9 -> {
                arg as Int
                I2.Q_2.a
                -1
            }
            10 -> {
                arg as g3.w4_2
                Unit
            }
            11 -> {
                Ig.g_2.P(arg as Ig.h_2)
            }
            12 -> {
                arg as Ig.h_2
                true
            }
            13 -> {
                val values = arg as List<*>
                val first = values[0] as IntArray
                val second = values[1] as IntArray
                K2.B_2(first, second)
            }
            14 -> {
                arg as L7.j_2
            }
            15 -> {
                arg as List<*>
            }
            16 -> {
                arg as Float
                0f
            }
            17 -> {
                arg as View
                Unit
            }
            18 -> {
                (arg as P0.P_2).a
            }
            19 -> {
                val item = arg as P0.z_2
                // The result falls back to i only when b is null.
                item.b ?: item.i
            }
            20 -> {
                arg as h4.f0_2
                P2.y_2.b
                Unit
            }
            21 -> {
                arg as Long
            }
            22 -> {
                arg as m4.F_2
                Unit
            }
            23 -> {
                val state: d3.h_2 = arg as d3.D0_2
                val text = state.g.Y
                // The low 32 bits of the packed range hold its end.
                val end = (state.f and 0xffffffffL).toInt()
                val previous: Int
                // When the end is 0 there is nothing before it, so previous stays -1 and the
                // branch returns null.
                if (end > 0) {
                    val helper = qh.h_2.z()
                    if (helper == null) {
                        // Stepping back one code point skips a whole surrogate pair: with a pair
                        // at indices 3 and 4 and an end of 5, previous is 3.
                        previous = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                    } else {
                        // A negative result from the helper falls back to the same one-code-point
                        // step.
                        val start = helper.b(text, end - 1)
                        previous = if (start < 0) {
                            if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                        } else {
                            start
                        }
                    }
                } else {
                    previous = -1
                }
                if (previous != -1) {
                    // The distance back from the end goes in the first slot: an end of 5 and a
                    // previous of 3 give (2, 0). Branches 25 and 27 return the same shape.
                    m4.f_2((state.f and 0xffffffffL).toInt() - previous, 0)
                } else {
                    null
                }
            }
            24 -> {
                val state: d3.h_2 = arg as d3.D0_2
                val text = state.g.Y
                // A result of -1 means there is no next position, and the branch yields null.
                val next = qh.h_2.u((state.f and 0xffffffffL).toInt(), text)
                if (next != -1) {
                    // The distance forward goes in the second slot: an end of 4 and a next of 6
                    // give (0, 2). Branches 26 and 28 return the same shape.
                    m4.f_2(0, next - (state.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            25 -> {
                val state: d3.h_2 = arg as d3.D0_2
                val number = state.d()
                // A null number means there is no target, so the branch returns null instead of a
                // pair.
                if (number != null) {
                    m4.f_2((state.f and 0xffffffffL).toInt() - number.toInt(), 0)
                } else {
                    null
                }
            }
            26 -> {
                val state: d3.h_2 = arg as d3.D0_2
                val number = state.c()
                if (number != null) {
                    m4.f_2(0, number.toInt() - (state.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            27 -> {
                val state: d3.h_2 = arg as d3.D0_2
                val number = state.b()
                if (number != null) {
                    m4.f_2((state.f and 0xffffffffL).toInt() - number.toInt(), 0)
                } else {
                    null
                }
            }
            28 -> {
                val state: d3.h_2 = arg as d3.D0_2
                val number = state.a()
                if (number != null) {
                    m4.f_2(0, number.toInt() - (state.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            else -> {
                // Restores from a list of [offset, isVertical].
                val values = arg as List<*>
                // The flag at index 1 picks the orientation, with true meaning vertical.
                val orientation = if (values[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                // The value at index 0 must be a Float, because a Double in that slot fails the
                // cast.
                val offset = values[0] as Float
                P2.f1_2(orientation, offset)
            }
        }
    }
}
