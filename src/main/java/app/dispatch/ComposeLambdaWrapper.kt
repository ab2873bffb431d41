/*
 * Dispatches composable bodies that need three captured values, first, second and third, chosen by
 * id. Ids 0 to 2 run the usual skip check and then forward the values to theme, renderer and panel
 * calls. Every other id builds a spatial layout with three pages: first, second, and a
 * ComposeLambda with id 12 that passes the remembered spatial state to third. That path emits one
 * layout node and fills it with the combined page content, using the same node-building order as
 * ComposeLambda.
 */
package app.dispatch

import actions.ActionHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import component.ScreenComponent
import composable.ComposableLambda
import composable.ComposableLambdas
import config.RenderConfig
import helpers.NodeHelpers
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import material.MotionSchemes
import material.SpatialMeasurePolicy
import material.SpatialState
import measure.MeasurePolicy
import measure.MultiContentLambda
import measure.MultiMeasurePolicy
import measure.MultiPolicyAdapter
import motion.MotionKey
import node.NodeSetters
import panels.PanelState
import renderer.RenderItem
import renderer.Renderer
import runtime.ComposerImpl
import runtime.ComposerUpdater
import runtime.Slots
import screens.ScreenContent
import theme.ThemeConfig
import util.ComposeUtil
import viewmodel.ChatViewModel
import widgets.Widgets

/**
 * Composable lambda bodies selected by [id] that capture three values.
 */
class ComposeLambdaWrapper(val first: Any?, val second: Any?, val third: Any?, val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * p1 is the composer and p2 the changed flags; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (id) {
            0 -> {
                val composer = p1 as Composer
                // Low flag bits of 2 with a skipping composer end the call early. With flags 0,
                // for example, the body always runs.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val c = composer as ComposerImpl
                    if (c.isSkipping()) {
                        c.skipToGroupEnd()
                        return Unit
                    }
                }
                // The screen content is wrapped in a ComposeLambda with id 0, which draws second
                // with third as its modifier. themedContent then runs it under the theme in first.
                val lambda2 = ComposableLambdas.remember(929339780,
                        ComposeLambda(0, second as ScreenComponent, third as Modifier), composer)
                ScreenContent.themedContent(first as ThemeConfig, lambda2, composer, 48, 0)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val c = composer as ComposerImpl
                    if (c.isSkipping()) {
                        c.skipToGroupEnd()
                        return Unit
                    }
                }
                val chatRenderer = first as Renderer
                val renderConfig = third as RenderConfig
                // first renders the item in second using the config in third.
                chatRenderer.render(second as RenderItem, renderConfig, composer, 0)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val c = composer as ComposerImpl
                    if (c.isSkipping()) {
                        c.skipToGroupEnd()
                        return Unit
                    }
                }
                val handler = third as ActionHandler
                ScreenContent.panel(first as PanelState, second as ChatViewModel, handler, composer, 0)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val c = composer as ComposerImpl
                if (c.shouldExecute(flags and 1, changed)) {
                    // The spatial state is created from the motion spec only on the first
                    // composition. Later passes reuse it, so a changed spec does not rebuild it.
                    val spec = MotionSchemes.spec(MotionKey.DefaultSpatial, c)
                    var remembered = c.rememberedValue()
                    val empty = Slots.Empty
                    // The three rememberedValue reads below always happen in this fixed order.
                    // Slots are matched by position, so reordering them or making one conditional
                    // would hand a stored value to the wrong read.
                    if (remembered == empty) {
                        remembered = SpatialState(spec)
                        c.updateRememberedValue(remembered)
                    }
                    val spatialState = remembered as SpatialState
                    val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    // Id 12 is not listed in ComposeLambda's when, so it takes the else branch,
                    // which calls third with the spatial state.
                    val lambda2 = ComposableLambdas.remember(-1333331860,
                            ComposeLambda(12, third as Function3<*, *, *, *>, spatialState), c)
                    // Page order is first, second, then the wrapped third.
                    val pageProvider = Widgets.asList(
                            arrayOf<Function2<*, *, *>>(first as ComposableLambda, second as Function2<*, *, *>, lambda2))
                    var remembered2 = c.rememberedValue()
                    if (remembered2 == empty) {
                        // The measure policy is bound to the same spatial state instance the pages
                        // receive, so layout and page content read one shared state.
                        remembered2 = SpatialMeasurePolicy(spatialState)
                        c.updateRememberedValue(remembered2)
                    }
                    val multiPolicy = remembered2 as MultiMeasurePolicy
                    val lambda3 = MultiContentLambda(0, pageProvider)
                    // Combines all pages into one content lambda under a fixed key. It is invoked
                    // only after the node below is set up.
                    val combinedContent = ComposableLambda(1271844412, lambda3, true)
                    var remembered3 = c.rememberedValue()
                    if (remembered3 == empty) {
                        remembered3 = MultiPolicyAdapter(multiPolicy)
                        c.updateRememberedValue(remembered3)
                    }
                    val policy = remembered3 as MeasurePolicy
                    val compositeKey = c.compositeKeyHash.hashCode()
                    val localMap = c.currentLocals()
                    val finalModifier = ComposeUtil.materialize(c, modifier)
                    val factory = NodeSetters.nodeFactory
                    // Emit the layout node: create it while inserting, otherwise reuse the existing one
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposerUpdater.set(c, policy, NodeSetters.setMeasurePolicy)
                    ComposerUpdater.set(c, localMap, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    // The key hash is written only when inserting or when the stored value differs
                    // from the current hash.
                    if (c.inserting || c.rememberedValue() != compositeKey) {
                        NodeHelpers.updateKeyHash(compositeKey, c, compositeKey, keySetter)
                    }
                    ComposerUpdater.set(c, finalModifier, NodeSetters.setModifier)
                    // Children are composed after the node's setters and before end(true), so they
                    // attach to this node.
                    combinedContent.invoke(c, 0)
                    c.end(true)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
