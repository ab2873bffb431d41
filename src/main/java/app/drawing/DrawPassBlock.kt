/*
 * Calls z0_2.l, m or i with the scope, target and two zeros, and any mode other than 0 or 1 uses
 * i.
 */
package app.drawing

import U3.A0_2
import U3.z0_2

class DrawPassBlock(val target: A0_2, val mode: Int) : (z0_2) -> Unit {
    override fun invoke(scope: z0_2) {
        when (mode) {
            0 -> z0_2.l(scope, target, 0, 0)
            1 -> z0_2.m(scope, target, 0, 0)
            else -> z0_2.i(scope, target, 0, 0)
        }
    }
}
