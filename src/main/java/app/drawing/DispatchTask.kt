/*
 * Packs several zero-argument jobs into one function type selected by caseIndex, with target and
 * argument cast per case. Case 0 is the job CachedDrawNode.h0 hands to W3.f_2.u to run onDraw.
 * Case 2 folds the configuration of P0_2 nodes along a chain into the Ref held in argument. Case 3
 * wraps the call on argument with bookkeeping on each child's order and alignment state. The
 * remaining case returns a rectangle from a provider or from coordinates, or null.
 */
package app.drawing

import W3.M_2
import W3.O_2
import W3.P0_2
import W3.R0_2
import W3.e0
import W3.s0_2
import W3.w_2
import e4.B_2
import kotlin.jvm.internal.Ref
import w3.s_2

class DispatchTask(val caseIndex: Int, val target: Any?, val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Runs the draw lambda with the cache, and CachedDrawNode.h0 then checks that the
            // lambda stored a result in cache.Y.
            0 -> {
                (this.target as CachedDrawNode).onDraw.invoke(this.argument as h_2)
                Unit
            }

            1 -> {
                (this.target as Q3.d_2).d(this.argument as s_2)
                Unit
            }

            2 -> {
                val nodes = (this.target as O_2).a1
                // Walks the chain towards its head, visiting every node (and delegate) whose kind set has bit 8
                if (((nodes.g as s_2).y0 and 8) != 0) {
                    // Starts at nodes.f and follows z0, and a scope whose Z lacks bit 8 is skipped
                    // without looking inside it.
                    var scope: s_2? = nodes.f as R0_2
                    while (scope != null) {
                        if ((scope.Z and 8) != 0) {
                            var element: s_2? = scope
                            var stack: m3.e_2? = null
                            while (element != null) {
                                if (element is P0_2) {
                                    val modifier = element
                                    val clearsDescendants = modifier.O()
                                    val configRef = this.argument as Ref.ObjectRef<Any?>
                                    if (clearsDescendants) {
                                        val configuration = e4.n_2()
                                        configRef.element = configuration
                                        configuration.z0 = true
                                    }
                                    if (modifier.O0()) {
                                        (configRef.element as e4.n_2).y0 = true
                                    }
                                    modifier.I(configRef.element as B_2)
                                } else if ((element.Z and 8) != 0 && element is W3.n_2) {
                                    // Matching delegates are explored depth-first. For delegates A
                                    // and B that both have bit 8, count 1 sets element to A, and
                                    // count 2 pushes A and then B onto a 16-slot stack and clears
                                    // element, so W3.f_2.f(stack) supplies the next element.
                                    var delegate = element.K0
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.Z and 8) != 0) {
                                            if (++count == 1) {
                                                element = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = m3.e_2(0, arrayOfNulls<s_2>(16))
                                                }
                                                if (element != null) {
                                                    stack.b(element)
                                                    element = null
                                                }
                                                stack.b(delegate)
                                            }
                                        }
                                        delegate = delegate.A0
                                    }
                                    // With exactly one match, element already points at that
                                    // delegate, so the loop restarts on it instead of taking one
                                    // from the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                element = W3.f_2.f(stack)
                            }
                        }
                        scope = scope.z0
                    }
                }
                Unit
            }

            3 -> {
                val scope = this.target as e0
                val layoutDelegate = scope.A0
                layoutDelegate.h = 0

                val children = layoutDelegate.a.z()
                val childNodes = children.x
                val childCount = children.Z
                var i = 0
                while (i < childCount) {
                    val childDelegate = (childNodes[i] as O_2).b1.q!!
                    // Each child's previous D0 moves into C0, and D0 becomes Int.MAX_VALUE, so any
                    // child still at MAX_VALUE after the call was not reached in this pass.
                    // InLayoutBlock usage is reset to NotUsed.
                    childDelegate.C0 = childDelegate.D0
                    childDelegate.D0 = Int.MAX_VALUE
                    if (childDelegate.E0 == M_2.InLayoutBlock) {
                        childDelegate.E0 = M_2.NotUsed
                    }
                    i = i + 1
                }
                val layoutNode = scope.A0.a

                val measuredChildren = layoutNode.z()
                val measuredNodes = measuredChildren.x
                val measuredCount = measuredChildren.Z
                i = 0
                while (i < measuredCount) {
                    (measuredNodes[i] as O_2).b1.q!!.N0.d = false
                    i = i + 1
                }
                val lookaheadDelegate = scope.e().n1
                if (lookaheadDelegate != null) {
                    // The lookahead delegate's F0 is copied to each child's d1() only for the
                    // duration of the K0().c() call. The reset loop after it checks n1 again
                    // instead of reusing this value.
                    val placingForAlignment = lookaheadDelegate.F0
                    val childList = layoutNode.n() as m3.b_2
                    val listSize = childList.x.Z
                    var j = 0
                    while (j < listSize) {
                        ((childList.get(j) as O_2).a1.e as s0_2).d1()?.F0 = placingForAlignment
                        j = j + 1
                    }
                }
                (this.argument as w_2).K0().c()
                if (scope.e().n1 != null) {
                    val childList = layoutNode.n() as m3.b_2
                    val listSize = childList.x.Z
                    var j = 0
                    while (j < listSize) {
                        ((childList.get(j) as O_2).a1.e as s0_2).d1()?.F0 = false
                        j = j + 1
                    }
                }
                val placedChildren = layoutNode.z()
                val placedNodes = placedChildren.x
                val placedCount = placedChildren.Z
                i = 0
                while (i < placedCount) {
                    val childDelegate = (placedNodes[i] as O_2).b1.q!!
                    val previous = childDelegate.C0
                    val current = childDelegate.D0
                    // A child whose D0 changed and is still Int.MAX_VALUE was counted in the
                    // previous pass but not in this one. For example, C0 = 3 and D0 = MAX_VALUE
                    // leads to o0(true) for that child.
                    if (previous != current && current == Int.MAX_VALUE) {
                        childDelegate.o0(true)
                    }
                    i = i + 1
                }
                val finalChildren = layoutNode.z()
                val finalNodes = finalChildren.x
                val finalCount = finalChildren.Z
                i = 0
                while (i < finalCount) {
                    val alignmentLines = (finalNodes[i] as O_2).b1.q!!.N0
                    alignmentLines.e = alignmentLines.d
                    i = i + 1
                }
                Unit
            }

            else -> {
                // A rect from the optional provider takes priority. Only when the provider is
                // absent or returns null is one derived from coordinates, and only if f1().I0
                // holds, otherwise the result is null.
                val provider = this.target as (() -> Any?)?
                if (provider != null) {
                    val rect = provider.invoke() as C3.g_2?
                    if (rect != null) {
                        return rect
                    }
                }
                val coordinates = this.argument as s0_2
                if (coordinates.f1().I0) na.a_2.U(Bc.f_2.J(coordinates.Z)) else null
            }
        }
    }

}
