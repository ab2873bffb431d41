/*
 * Composes an outer node holding an inner node whose top and bottom padding and weight animate as
 * a visibility flag changes, with an extra element on top when not expanded. The flag is true when
 * expanded; otherwise it depends on a measured inset. A transition over the flag feeds three
 * animations that share one pattern: read the current flag, derive a start value, read the target
 * flag through a cached object, derive an end value, then animate between the two. Cached objects
 * live in composer slots and are rebuilt only when the transition changes or the slot is empty.
 * p0.X_2.m is called inside the padded node with the animated weight.
 */
package app.editor2

import F2.D_2
import F2.H0_2
import F2.f1_2
import F2.p_2
import F2.u
import Jc.t_2
import Nd.i_2
import X3.E0_2
import Ye.J_2
import Ze.Q_2
import app.imagefeed.Y_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import d0.W0_2
import k3.A_2
import k3.n_2
import k3.u1_2
import app.ui.compose2.N_2
import u3.g_2
import v2.F0_2
import v2.P0_2

class CollapsingHeaderContent(
  val expanded: Boolean,
  val content: of.a_2,
  val scaffoldSpec: H0_2,
  val scaffoldState: Y_2,
  val headerState: t_2,
  val topAppBarColors: W0_2,
  val onNavigate: Function1<Any?, Any?>,
  val onClose: Function1<Any?, Any?>
): Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
    val scope = o as i_2
    val composer = o1 as Composer
    val changed = (o2 as Number).toInt()
    val emptyModifier = Modifier.Companion
    val topStart = w3.c_2.b
    val boxPolicy = u.d(topStart, false)
    val composerImpl = composer as k3.t_2
    val boxKeyHash = composerImpl.T.hashCode()
    val boxLocals = composerImpl.l()
    val boxModifier = Q_2.u(composer, emptyModifier)
    val nodeFactory = W3.j_2.b
    // Both node blocks, outer and inner, follow the same sequence: a0, then k or k0 depending on
    // S, then the policy, the locals, the key hash and the modifier.
    composerImpl.a0()
    if (composerImpl.S) {
      composerImpl.k(nodeFactory)
    } else {
      composerImpl.k0()
    }
    val setMeasurePolicy = W3.j_2.f
    A_2.z(composer, boxPolicy, setMeasurePolicy)
    val setLocals = W3.j_2.e
    A_2.z(composer, boxLocals, setLocals)
    val setKeyHash = W3.j_2.g
    // The key hash is written only when S is set or the slot value differs from the current hash,
    // so an unchanged hash causes no write.
    if (composerImpl.S || composerImpl.K() != boxKeyHash) {
      Cb.a_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
    }
    val setModifier = W3.j_2.d
    A_2.z(composer, boxModifier, setModifier)
    val boxScope = androidx.compose.foundation.layout.b_2.a
    composerImpl.W(528027872)
    val visible: Boolean
    if (!expanded) {
      composerImpl.W(581820457)
      val insets = f1_2.e(composerImpl)
      // With a converted inset of 120 the result is true and with 80 it is false. Exactly 100 also
      // gives false, because the comparison must be strictly above.
      val tallEnough = (composerImpl.j(E0_2.h) as u4.d_2).a0(insets.e().d).compareTo(100f) > 0
      composerImpl.p(false)
      visible = tallEnough
    } else {
      visible = true
    }
    composerImpl.p(false)
    // Every animation below is driven by this one transition over visible.
    val transition = P0_2.f(visible, null, composer, 0, 2)
    val floatConverter = v2.e_2.i
    val seeking = transition.g()
    val empty = n_2.b
    val transitionState = transition.a

    // Current state of the transition, remembered and read without snapshot observation
    var currentState: Any?
    if (!seeking) {
      composerImpl.W(1666599280)
      val transitionChanged = composerImpl.f(transition)
      currentState = composerImpl.K()
      if (transitionChanged || currentState === empty) {
        val snapshot = g_2.a()
        val readObserver = snapshot?.e()
        val previous = g_2.b(snapshot)
        // The finally block passes snapshot, previous and readObserver to g_2.e even when h
        // throws, so the step after the read runs on every path.
        try {
          currentState = transitionState.h()
        } finally {
          g_2.e(snapshot, previous, readObserver)
        }
        composerImpl.h0(currentState)
      }
      composerImpl.p(false)
    } else {
      // While seeking, h is read on every pass and nothing is cached.
      composerImpl.W(1666853325)
      composerImpl.p(false)
      currentState = transitionState.h()
    }
    val currentFlag = currentState as Boolean
    composerImpl.W(-86464077)
    // A true flag maps to weight 0 and a false flag to 1, so the weight is 1 while not visible and
    // 0 while visible.
    val initialWeight = if (currentFlag) 0.0f else 1.0f
    composerImpl.p(false)
    val weightTargetChanged = composerImpl.f(transition)
    var weightTarget = composerImpl.K()
    if (weightTargetChanged || weightTarget === empty) {
      // This object is rebuilt only when the transition changes or the slot is empty, and its
      // value is read below as the target flag.
      weightTarget = A_2.o(N_2(transition, 8))
      composerImpl.h0(weightTarget)
    }
    val targetFlag = (weightTarget as u1_2<*>).value as Boolean
    composerImpl.W(-86464077)
    val targetWeight = if (targetFlag) 0.0f else 1.0f
    composerImpl.p(false)
    val weightSegmentChanged = composerImpl.f(transition)
    var weightSegment = composerImpl.K()
    if (weightSegmentChanged || weightSegment === empty) {
      weightSegment = A_2.o(N_2(transition, 9))
      composerImpl.h0(weightSegment)
    }
    (weightSegment as u1_2<*>).value as F0_2
    composerImpl.W(-985243360)
    val weightSpec = v2.e_2.o(0.0f, 0.0f, null, 7)
    composerImpl.p(false)
    // The weight animates from initialWeight to targetWeight; when both flags agree, for example
    // both true, it runs from 0 to 0.
    val weightAnimation = P0_2.d(transition, initialWeight, targetWeight, weightSpec, floatConverter, composer, 0)
    val dpConverter = v2.e_2.k

    // The same cached read is repeated so that the padding animations also start from the current
    // flag.
    var topState: Any?
    if (!transition.g()) {
      composerImpl.W(1666599280)
      val transitionChanged = composerImpl.f(transition)
      topState = composerImpl.K()
      if (transitionChanged || topState === empty) {
        val snapshot = g_2.a()
        val readObserver = snapshot?.e()
        val previous = g_2.b(snapshot)
        try {
          topState = transitionState.h()
        } finally {
          g_2.e(snapshot, previous, readObserver)
        }
        composerImpl.h0(topState)
      }
      composerImpl.p(false)
    } else {
      composerImpl.W(1666853325)
      composerImpl.p(false)
      topState = transitionState.h()
    }
    val currentTopFlag = topState as Boolean
    composerImpl.W(-844375579)
    // A true flag gives a top value of 0, and a false flag takes the value from Lc.e_2.g.
    val initialTop = if (currentTopFlag) 0f else Lc.e_2.g(composer)
    composerImpl.p(false)
    val initialTopPadding = u4.h_2(initialTop)
    val topTargetChanged = composerImpl.f(transition)
    var topTarget = composerImpl.K()
    if (topTargetChanged || topTarget === empty) {
      topTarget = A_2.o(N_2(transition, 4))
      composerImpl.h0(topTarget)
    }
    val targetTopFlag = (topTarget as u1_2<*>).value as Boolean
    composerImpl.W(-844375579)
    val targetTop = if (targetTopFlag) 0f else Lc.e_2.g(composer)
    composerImpl.p(false)
    val targetTopPadding = u4.h_2(targetTop)
    val topSegmentChanged = composerImpl.f(transition)
    var topSegment = composerImpl.K()
    if (topSegmentChanged || topSegment === empty) {
      topSegment = A_2.o(N_2(transition, 5))
      composerImpl.h0(topSegment)
    }
    (topSegment as u1_2<*>).value as F0_2
    composerImpl.W(-1953972046)
    // Top and bottom use identical spec arguments and the same transition.
    val topSpec = v2.e_2.o(0.0f, 0.0f, u4.h_2(0.1f), 3)
    composerImpl.p(false)
    val topPadding = P0_2.d(transition, initialTopPadding, targetTopPadding, topSpec, dpConverter, composer, 0)

    var bottomState: Any?
    if (!transition.g()) {
      composerImpl.W(1666599280)
      val transitionChanged = composerImpl.f(transition)
      bottomState = composerImpl.K()
      if (transitionChanged || bottomState === empty) {
        val snapshot = g_2.a()
        val readObserver = snapshot?.e()
        val previous = g_2.b(snapshot)
        try {
          bottomState = transitionState.h()
        } finally {
          g_2.e(snapshot, previous, readObserver)
        }
        composerImpl.h0(bottomState)
      }
      composerImpl.p(false)
    } else {
      composerImpl.W(1666853325)
      composerImpl.p(false)
      bottomState = transitionState.h()
    }
    val currentBottomFlag = bottomState as Boolean
    composerImpl.W(-1920511093)
    // The bottom end comes from scaffoldSpec.d. With d at 56, a false flag pads the bottom by 56
    // and a true flag by 0.
    val bottomInset = scaffoldSpec.d
    val initialBottom = if (currentBottomFlag) 0f else bottomInset
    composerImpl.p(false)
    val initialBottomPadding = u4.h_2(initialBottom)
    val bottomTargetChanged = composerImpl.f(transition)
    var bottomTarget = composerImpl.K()
    if (bottomTargetChanged || bottomTarget === empty) {
      bottomTarget = A_2.o(N_2(transition, 6))
      composerImpl.h0(bottomTarget)
    }
    val targetBottomFlag = (bottomTarget as u1_2<*>).value as Boolean
    composerImpl.W(-1920511093)
    val targetBottom = if (targetBottomFlag) 0f else bottomInset
    composerImpl.p(false)
    val targetBottomPadding = u4.h_2(targetBottom)
    val bottomSegmentChanged = composerImpl.f(transition)
    var bottomSegment = composerImpl.K()
    if (bottomSegmentChanged || bottomSegment === empty) {
      bottomSegment = A_2.o(N_2(transition, 7))
      composerImpl.h0(bottomSegment)
    }
    (bottomSegment as u1_2<*>).value as F0_2
    composerImpl.W(-1953972046)
    val bottomSpec = v2.e_2.o(0.0f, 0.0f, u4.h_2(0.1f), 3)
    composerImpl.p(false)
    val bottomPadding = P0_2.d(transition, initialBottomPadding, targetBottomPadding, bottomSpec, dpConverter, composer, 0)

    // Only the top and bottom slots take animated values; the other two are passed as 0.
    val columnModifier = androidx.compose.foundation.layout.c_2.o(emptyModifier, 0.0f, (topPadding.E0.value as u4.h_2).x, 0.0f,
      (bottomPadding.E0.value as u4.h_2).x, 5)
    val columnPolicy = D_2.a(p_2.c, w3.c_2.n, composer, 0)
    val columnKeyHash = composerImpl.T.hashCode()
    val columnLocals = composerImpl.l()
    val columnMaterialized = Q_2.u(composer, columnModifier)
    composerImpl.a0()
    if (composerImpl.S) {
      composerImpl.k(nodeFactory)
    } else {
      composerImpl.k0()
    }
    A_2.z(composer, columnPolicy, setMeasurePolicy)
    A_2.z(composer, columnLocals, setLocals)
    if (composerImpl.S || composerImpl.K() != columnKeyHash) {
      Cb.a_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
    }
    A_2.z(composer, columnMaterialized, setModifier)
    val selection = scaffoldState.g
    // Expanded wraps content in t0.a_2, while collapsed uses t0.b_2.a. headerConfig then carries
    // this mode along with scaffoldState.g and scaffoldState.f.
    val mode: t0.c_2 = if (expanded) t0.a_2(content) else t0.b_2.a
    val stateFlag = scaffoldState.f
    val headerConfig = t0.i_2(selection, stateFlag, mode, false)
    val weightModifier: Modifier
    // A positive animated weight becomes a filling LayoutWeightElement. At 0, the visible state,
    // the bare modifier is used and no weight applies.
    if ((weightAnimation.E0.value as Number).toFloat() > 0.0f) {
      val weight = (weightAnimation.E0.value as Number).toFloat()
      if (!(weight > 0.0)) {
        G2.a_2.a("invalid weight; must be greater than zero")
      }
      weightModifier = LayoutWeightElement(R8.e_2.F(weight, Float.MAX_VALUE), true)
    } else {
      weightModifier = emptyModifier
    }
    // Only the bits under 0xe pass through before 0x40200 is added. For example, changed 0x17
    // gives 0x6, so 0x40206 is passed.
    val scopeChanged = changed and 0xe
    p0.X_2.m(scope, headerState, topAppBarColors, onNavigate, headerConfig, scaffoldState, expanded, onClose, weightModifier, composer,
      scopeChanged or 0x40200)
    composerImpl.p(true)
    composerImpl.W(528080113)
    // When collapsed, p0.X_2.e is emitted after the inner node, inside the outer one, aligned to
    // topStart and passed through c_2.k with 12.
    if (!expanded) {
      p0.X_2.e(0, composer, androidx.compose.foundation.layout.c_2.k(boxScope.a(f1_2.m(emptyModifier), topStart), 12f), content)
    }
    composerImpl.p(false)
    composerImpl.p(true)
    return J_2.a
  }
}
