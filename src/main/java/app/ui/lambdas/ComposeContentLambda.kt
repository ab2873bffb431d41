/*
 * Provides content bodies that composables call with a scope, the Composer and a changed-flags
 * integer; caseIndex picks the body, and first and second carry the captured model, state or
 * callbacks. Each body works directly on ComposerImplementation. It opens and closes groups in
 * matching pairs and remembers callbacks keyed on the captured model or handler, so they are
 * rebuilt only when that input changes. It then calls the child composable. Branches 1 through 4
 * can skip their whole body when the flags mark the inputs unchanged and the composer is skipping.
 * Every branch that finishes returns UnitResult.instance.
 */
package app.ui.lambdas

import alignment.Alignments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import animation.TransitionLayoutScope
import animation.VisibilityScope

import callbacks.BoundReference

import colors.ColorTheme
import colors.ThemeLocals

import com.google.android.gms.internal.measurement.j2_2

import composablelambda.ComposableLambdas

import composition.ComposerDefaults
import composition.ComposerImplementation
import composition.NodeUpdates
import composition.ReadableState
import composition.WritableState

import containers.BoxPolicies
import containers.MenuScope

import content.ThemedContent

import core.UnitResult
import core.ValuePair

import details.DetailsModel
import details.DetailsState

import detailslist.DetailsComposables

import errors.ComposeErrors

import grid.GridComposables

import input.InputSupport

import invokers.InvokeFunction0

import keyhash.KeyHashes

import menu.EventForwarder
import menu.EventMapper
import menu.EventTrigger
import menu.IdleMenuState
import menu.MenuState
import menu.ReadyMenuState
import menu.RetryMenuState

import menuitems.MenuItems

import nodes.NodeSetters

import references.CallableReference

import settings.DisplayMode
import settings.LightsOutMode
import settings.SettingsHost

import shared.SharedContent

import stack.StackAnimation
import stack.StackAnimationScope
import stack.StackChild

import stackcontent.StackContent

import support.ModifierSupport

import sync.WaiterList

import theme.ThemeComposables

import transitions.SharedScopeContent

import viewer.ViewerCallbacks

// Composable content lambdas of several screens; caseIndex selects the body, first and second hold the captured values.
class ComposeContentLambda(
  @JvmField val caseIndex: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Fixes caseIndex to 2, the branch that reads first as a WaiterList and second as a
   * StackAnimation. SharedContent.transitionContent is read but its value is not kept.
   */
  constructor(list: WaiterList, animation: StackAnimation) : this(2, list, animation) {
    SharedContent.transitionContent
  }

  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? {
    // Compared by identity with rememberedValue below. A match means nothing has been stored yet,
    // and together with a changed input it causes a new callback to be created and stored.
    val empty = ComposerDefaults.emptyValue
    val done = UnitResult.instance
    when (caseIndex) {
      0 -> {
        p1 as VisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        // The state value is read on each call, so the grid gets the items current at this
        // composition; p3 is cast but its value is unused.
        val items = ((second as WritableState<*>).value as ItemsState).items
        val composerImpl = composer as ComposerImplementation
        composerImpl.startGroup(5004770)
        val model = first as ItemsScreenModel
        val changed = composerImpl.changedInstance(model)
        var rememberedValue = composerImpl.rememberedValue()
        // The BoundReference is recreated only when model is a different instance from last time
        // or nothing is stored yet; otherwise the same callback object reaches the grid again.
        if (changed || rememberedValue === empty) {
          rememberedValue = BoundReference(1, model)
          composerImpl.updateRememberedValue(rememberedValue)
        }
        val callback = rememberedValue as CallableReference
        composerImpl.endGroup(false)
        GridComposables.ItemGrid(
          items,
          callback as Function1<Any?, Any?>,
          androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
          composerImpl,
          384,
        )
        return done
      }
      1 -> {
        val scope = p1 as StackAnimationScope
        val composer = p2 as Composer
        var changedFlags = (p3 as Number).toInt()
        // When the bits in 6 are clear, the caller has not said whether scope changed. Here it is
        // checked, and 4 (changed) or 2 (unchanged) is ORed in.
        if ((changedFlags and 6) == 0) {
          changedFlags = changedFlags or if ((composer as ComposerImplementation).changed(scope)) 4 else 2
        }
        // Skip test: masking with 0x13 must leave exactly 18. For example, flags 16 with an
        // unchanged scope become 18, so a skipping composer skips the body. Flags 16 with a
        // changed scope become 20, and 20 & 0x13 = 16, so the body runs. Flags with bit 1 set
        // never skip.
        if ((changedFlags and 0x13) == 18) {
          val skippingComposer = composer as ComposerImplementation
          if (skippingComposer.isSkipping()) {
            skippingComposer.skipToGroupEnd()
            return done
          }
        }
        val child = first as StackChild
        val animator = child.animator
        val composerImpl = composer as ComposerImplementation
        composerImpl.startGroup(-1963454196)
        // Without an animator the child gets the plain Modifier, so no animated modifier is
        // applied.
        var modifier: Modifier? = null
        if (animator != null) {
          // Only bits 0xe of the flags are forwarded, so the callee gets the scope-change bits but
          // not the skip bit 16.
          modifier = animator.animatedModifier(scope, child.transition, composerImpl, changedFlags and 0xe)
        }
        composerImpl.endGroup(false)
        val childModifier = modifier ?: Modifier
        val policy = BoxPolicies.policy(Alignments.defaultAlignment, false)
        // The key hash, local map and materialized modifier are computed before startNode and
        // applied to that node through the setters below.
        val hashCode = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentLocalMap()
        val materialized = ModifierSupport.materialize(composerImpl, childModifier)
        val factory = NodeSetters.factory
        composerImpl.startNode()
        // A node is created only while inserting. On recomposition the existing node is reused and
        // only its properties are set.
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        NodeUpdates.set(composerImpl, policy, NodeSetters.setPolicy)
        NodeUpdates.set(composerImpl, localMap, NodeSetters.setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        // The key hash is written only on insert or when the remembered value differs from the
        // current hash. This avoids rewriting it on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
          KeyHashes.update(hashCode, composerImpl, hashCode, setKeyHash)
        }
        NodeUpdates.set(composerImpl, materialized, NodeSetters.setModifier)
        composerImpl.startGroup(-904204395)
        (second as StackContent).render(scope, child.instance, composerImpl, changedFlags and 0xe)
        composerImpl.endGroup(false)
        // endGroup(true) closes the node opened by startNode; each endGroup(false) closes the
        // startGroup just before it.
        composerImpl.endGroup(true)
        return done
      }
      2 -> {
        val scope = p1 as TransitionLayoutScope
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        // Same flag logic as branch 1, inlined. The completed flags are used only for this test,
        // and changedFlags itself stays as passed in.
        if ((
            (
              if ((changedFlags and 6) == 0) {
                changedFlags or (if ((composer as ComposerImplementation).changed(scope)) 4 else 2)
              } else {
                changedFlags
              }
            ) and 0x13
          ) == 18
        ) {
          val skippingComposer = composer as ComposerImplementation
          if (skippingComposer.isSkipping()) {
            skippingComposer.skipToGroupEnd()
            return done
          }
        }
        val fillModifier = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
        SharedContent.transitionContent
        val content = SharedScopeContent(scope)
        val animation = second as StackAnimation
        // The fill modifier, the StackAnimation and the scope-bound SharedScopeContent are passed
        // along with the captured WaiterList and flags 48.
        j2_2.i(first as WaiterList, fillModifier, animation, content, composer, 48)
        return done
      }
      3 -> {
        p1 as MenuScope
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        // This branch never compares its scope, so the mask is 0x11. A value of 16 alone allows
        // skipping, and with bit 1 set the body always runs.
        if ((changedFlags and 0x11) == 16) {
          val skippingComposer = composer as ComposerImplementation
          if (skippingComposer.isSkipping()) {
            skippingComposer.skipToGroupEnd()
            return done
          }
        }
        val state = first as MenuState
        val onEvent = second as Function1<Any?, Any?>
        // Output depends on the state type. A ready state shows its items with two remembered
        // callbacks, a retry state shows a retry item and an idle state shows an idle item.
        if (state is ReadyMenuState) {
          val composerImpl = composer as ComposerImplementation
          composerImpl.startGroup(1558509538)
          composerImpl.startGroup(5004770)
          val changed = composerImpl.changed(onEvent)
          var rememberedValue = composerImpl.rememberedValue()
          // Both ready-state callbacks are remembered against onEvent. A new handler rebuilds
          // EventForwarder and EventMapper, while an unchanged handler keeps the same objects.
          if (changed || rememberedValue === empty) {
            rememberedValue = EventForwarder(onEvent, 0)
            composerImpl.updateRememberedValue(rememberedValue)
          }
          val forwardCallback = rememberedValue as Function1<Any?, Any?>
          composerImpl.endGroup(false)
          composerImpl.startGroup(5004770)
          val changedSecond = composerImpl.changed(onEvent)
          var rememberedSecond = composerImpl.rememberedValue()
          if (changedSecond || rememberedSecond === empty) {
            rememberedSecond = EventMapper(onEvent, 0)
            composerImpl.updateRememberedValue(rememberedSecond)
          }
          val mapCallback = rememberedSecond as Function1<Any?, Any?>
          composerImpl.endGroup(false)
          MenuItems.ReadyItems(state, forwardCallback, mapCallback, null, composerImpl, 0)
          composerImpl.endGroup(false)
        } else if (state is RetryMenuState) {
          val composerImpl = composer as ComposerImplementation
          composerImpl.startGroup(-1196638847)
          composerImpl.startGroup(5004770)
          val changed = composerImpl.changed(onEvent)
          var rememberedValue = composerImpl.rememberedValue()
          if (changed || rememberedValue === empty) {
            // The retry trigger is likewise rebuilt only when onEvent changes or nothing is stored
            // yet.
            rememberedValue = EventTrigger(onEvent, 1)
            composerImpl.updateRememberedValue(rememberedValue)
          }
          val trigger = rememberedValue as InvokeFunction0<*>
          composerImpl.endGroup(false)
          MenuItems.RetryItem(0, composerImpl, null, trigger)
          composerImpl.endGroup(false)
        } else {
          // A MenuState that is neither ready, retry nor idle fails with
          // ComposeErrors.unexpectedBranch rather than drawing nothing.
          if (state !is IdleMenuState) {
            throw ComposeErrors.unexpectedBranch(-1196653146, composer as ComposerImplementation, false)
          }
          val composerImpl = composer as ComposerImplementation
          composerImpl.startGroup(-1196634130)
          MenuItems.IdleItem(0, composerImpl, null, null)
          composerImpl.endGroup(false)
        }
        return done
      }
      4 -> {
        val pair = p1 as ValuePair<*, *>
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        if ((
            (
              if ((changedFlags and 6) == 0) {
                // Bit 8 of the flags chooses how the pair is compared: changed when the bit is
                // clear, changedInstance when it is set.
                changedFlags or (
                  if (
                    if ((changedFlags and 8) == 0) {
                      (composer as ComposerImplementation).changed(pair)
                    } else {
                      (composer as ComposerImplementation).changedInstance(pair)
                    }
                  ) 4 else 2
                )
              } else {
                changedFlags
              }
            ) and 0x13
          ) == 18
        ) {
          val skippingComposer = composer as ComposerImplementation
          if (skippingComposer.isSkipping()) {
            skippingComposer.skipToGroupEnd()
            return done
          }
        }
        val mode = pair.first as DisplayMode
        val flag = pair.second as Boolean
        val composerImpl = composer as ComposerImplementation
        composerImpl.startGroup(-1147529368)
        val colorTheme: ColorTheme
        // Lights-out mode or a true flag forces ColorTheme.LIGHTS_OUT. Otherwise the theme from
        // ThemeLocals is used, falling back to InputSupport.defaultColorTheme when it is null.
        if (mode !is LightsOutMode && !flag) {
          colorTheme = composerImpl.consume(ThemeLocals.localColorTheme) as ColorTheme?
            ?: InputSupport.defaultColorTheme(composerImpl)
        } else {
          colorTheme = ColorTheme.LIGHTS_OUT
        }
        composerImpl.endGroup(false)
        val host = first as SettingsHost
        val callbacks = second as ViewerCallbacks
        // The themed content lambda is remembered under a fixed key and captures host, callbacks
        // and the same flag used to choose the theme.
        ThemeComposables.AppTheme(
          colorTheme,
          ComposableLambdas.rememberLambda(2135910420, ThemedContent(host, callbacks, flag), composerImpl),
          composerImpl,
          48,
          0,
        )
        return done
      }
      else -> {
        p1 as VisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val state: ReadableState<*> = second as WritableState<*>
        // The state value is read twice, once for the items and once for the expanded flag.
        val items = (state.value as DetailsState).content.items
        val expanded = (state.value as DetailsState).expanded
        val composerImpl = composer as ComposerImplementation
        composerImpl.startGroup(5004770)
        val model = first as DetailsModel
        val changed = composerImpl.changedInstance(model)
        var rememberedValue = composerImpl.rememberedValue()
        // As in branch 0, the BoundReference over the details model is rebuilt only when the model
        // instance changes or nothing is stored yet.
        if (changed || rememberedValue === empty) {
          rememberedValue = BoundReference(28, model)
          composerImpl.updateRememberedValue(rememberedValue)
        }
        val callback = rememberedValue as CallableReference
        composerImpl.endGroup(false)
        DetailsComposables.DetailsList(items, expanded, null, callback as Function1<Any?, Any?>, composerImpl, 0)
        return done
      }
    }
  }
}
