/*
 * Runs one of seventeen composable bodies, chosen by arity, and reads each body's payload from
 * captured. Each body takes three arguments: a scope, modifier, padding or colour; the Composer;
 * and an Int of change flags. Content bodies emit UI and return Unit: lazy items, sheet and app
 * bar content, swatches, icons, a gradient layer and a picker button. Arities 2, 9, 10 and 12
 * return a Modifier, arity 1 returns an Orientation and the else branch returns a NodeState. State
 * survives recomposition in the composer's remembered slots, which are compared with
 * ComposerCompanion.empty on first use and rebuilt when a key reported by changed or
 * changedInstance differs. Slots are read in a fixed order inside replace groups that each body
 * closes before returning, so the calls within a body must keep their order.
 */
package app.chat

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.alignment.Alignments
import app.anchoring.AnchorDefaults
import app.anchoring.PositionAnchor
import app.anchoring.SizeAnchor
import app.anchoring.SizeUpdater
import app.appbar.AppBarLambdas
import app.appbar.ClickAction
import app.callbacks.ActionDispatcher
import app.collections.AnnotatedStringList
import app.components.SpatialHelpers
import app.compose.ComposeLambda
import app.compose.support.BoundsUpdater
import app.compose.support.CornerPlacement
import app.compose.support.CornerRadii
import app.compose.support.WindowMetricsInfo
import app.compose.support.WindowStateHolder
import app.composeutil.ComposerSteps
import app.core.ColorStop
import app.core.Unit
import app.corners.ModifierFactory
import app.effects.EffectModifiers
import app.errors.IllegalBranchException
import app.ext.CollectionHelpers
import app.ext.ComposeHelpers
import app.functions.Callback
import app.gate.GateActionCameraRollPressed
import app.geometry.OffsetValueBox
import app.geometry.SizeValueBox
import app.graphics.ColorValue
import app.graphics.Personality
import app.hex.HexWriter
import app.icons.ColorSwatch
import app.icons.IconRenderer
import app.itemdata.ItemModel
import app.items.ItemRow
import app.lambdas.ComposableLambdaFactory
import app.layout.AppBarScope
import app.layout.BackgroundLayer
import app.layout.Orientation
import app.layout.PaddingValues
import app.layout.ScaffoldLayout
import app.layout.SheetScope
import app.locals.CompositionLocals
import app.media.MediaAction
import app.media.MediaType
import app.modifierconfig.ModifierConfig
import app.nodes.NodeKeys
import app.nodes.NodeOwner
import app.nodes.NodeState
import app.picker.PickerRow
import app.random.RandomSource
import app.grok.recentlydeleted.RecentlyDeletedState
import app.recentlydeletedscreen.RecentlyDeletedSection
import app.runtime.ComposerCompanion
import app.runtime.ComposerImpl
import app.runtime.ComposerUpdaterHolder
import app.runtime.MutableState
import app.runtime.RuntimeExtras
import app.screen.ScreenStateHolder
import app.sheet.SheetModel
import app.swatches.SwatchItem
import app.text.TextContent
import app.theme.AnimatedTheme
import app.tokens.MotionToken
import app.transition.ColorAnimatable
import app.transition.Converters
import app.transition.TransitionAnimations
import app.transition.TransitionState
import app.ui.components.ColorPalettes
import app.ui.compose.ComposeUtils
import app.ui.support.LayoutHelpers
import app.ui.support.MessagingUiUtils
import app.units.Density
import app.units.Dimens
import app.units.LayoutDirection
import app.units.SizeValue
import app.visibility.ColorAnimations
import app.visibility.VisibilityScope
import app.windowstate.StateSnapshot
import unnamed.AnimatedLayout

// One class for several composable bodies; arity selects which one runs.
class ComposeContentLambda(
    val arity: Int,
    val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /** The interaction source that the indication of arity 16 shows the states of. */
    var config: ModifierConfig? = null
        private set

    /**
     * Arity 16 falls to the else branch, which requires captured to be a NodeOwner; [config] is the interaction
     * source that it reacts to.
     */
    constructor(owner: NodeOwner?, config: ModifierConfig?) : this(16, owner) {
        this.config = config
    }

    /**
     * p2 is cast to Composer and then to ComposerImpl, so any other Composer implementation throws
     * ClassCastException. p3 is read as a Number only by the bodies that use the flags. A payload
     * whose type does not match its arity throws ClassCastException at the cast in that branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val iconRenderer = IconRenderer
        // Used as the hidden alpha target in arity 12.
        var zeroFloat = 0.0F
        // noneSlot marks a remembered slot that has never been written, so each "=== noneSlot"
        // test below is the first-composition case.
        val noneSlot = ComposerCompanion.empty
        // Returned by the content bodies and by every early skip.
        val unitValue = Unit
        val payloadValue = captured
        // Arities 0 to 15 each have a branch; 16 and any other value take the else branch.
        when (arity) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // If the caller left bits 1 and 2 clear, the scope is compared and 4 (changed) or
                // 2 (same) is merged in. The body is skipped when the masked value is 18 and the
                // composer is skipping. Example: flags 16 with an unchanged scope give 16 or 2 =
                // 18, masked to 18, so the group is skipped. A changed scope gives 20, masked to
                // 16, so the text is composed again.
                if (((if ((intValue and 6) == 0) intValue or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) else intValue) and 0x13) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unitValue
                    }
                }
                // animateItem is called on the lazy item scope from p1, so this body has to run as
                // that scope's item content.
                val modifier = androidx.compose.animation.b_2.b(with(itemScope) { Modifier.animateItem() }, null, 3)
                ComposeUtils.TextLines(payloadValue as TextContent, modifier, composer, 0)
                return unitValue
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(114694318)
                val padding = payloadValue as PaddingValues
                // The Orientation is rebuilt only when changed reports new padding; otherwise the
                // same remembered instance is returned on each recomposition.
                val changed = composerImpl.changed(padding)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === noneSlot) {
                    remembered = Orientation(padding)
                    composerImpl.updateRememberedValue(remembered)
                }
                val orientation = remembered as Orientation
                composerImpl.endGroup(false)
                return orientation
            }
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1799646781)
                val holder = payloadValue as WindowStateHolder
                val modifier1: Modifier
                // A null shapeProvider takes its shape from the system window corner radii. A
                // non-null one computes the shape from the current fraction and posture instead.
                if (holder.shapeProvider == null) {
                    composerImpl.startReplaceGroup(1694037005)
                    val factory = ModifierFactory(1, holder)
                    composerImpl.startReplaceGroup(972114425)
                    // The remembered metrics are keyed on the context alone, so a density change
                    // by itself does not recompute the converted radii.
                    val context = composerImpl.consume(LocalContext) as Context
                    val density = composerImpl.consume(CompositionLocals.localDensity) as Density
                    composerImpl.startReplaceGroup(-1243583549)
                    val contextChanged = composerImpl.changed(context)
                    var metricsValue = composerImpl.rememberedValue()
                    if (contextChanged || metricsValue === noneSlot) {
                        // Rounded corners are read from the maximum window metrics' insets only on
                        // SDK 31 and above. Older SDKs, or a missing WindowManager service, give
                        // null metrics, which leads to the default CornerPlacement below.
                        metricsValue = if (Build.VERSION.SDK_INT >= 31) {
                            val systemService = context.getSystemService(WindowManager::class.java)
                            val maximumWindowMetrics = systemService?.maximumWindowMetrics
                            if (maximumWindowMetrics != null) {
                                val windowInsets: WindowInsets = maximumWindowMetrics.windowInsets
                                val topLeftCorner = MessagingUiUtils.topLeftCorner(windowInsets)
                                // Each radius is converted from pixels with density.toDp. A corner
                                // for which the helper returns null stays null in CornerRadii.
                                val topLeftRadius = topLeftCorner?.let { Dimens(density.toDp(it.radius)) }
                                val topRightCorner = MessagingUiUtils.topRightCorner(windowInsets)
                                val topRightRadius = topRightCorner?.let { Dimens(density.toDp(it.radius)) }
                                val bottomRightCorner = MessagingUiUtils.bottomRightCorner(windowInsets)
                                val bottomRightRadius = bottomRightCorner?.let { Dimens(density.toDp(it.radius)) }
                                val bottomLeftCorner = MessagingUiUtils.bottomLeftCorner(windowInsets)
                                val bottomLeftRadius = bottomLeftCorner?.let { Dimens(density.toDp(it.radius)) }
                                val corners = CornerRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                // Width and height are the maximum window bounds in pixels; they
                                // are compared below with the measured bounds.
                                val width = maximumWindowMetrics.bounds.width()
                                val height = maximumWindowMetrics.bounds.height()
                                WindowMetricsInfo(corners, width, height)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        composerImpl.updateRememberedValue(metricsValue)
                    }
                    val metricsInfo = metricsValue as WindowMetricsInfo?
                    composerImpl.endGroup(false)
                    composerImpl.startReplaceGroup(-1243581676)
                    if (metricsInfo == null) {
                        // intValue and 0xe keeps the three change bits of the modifier argument
                        // for the factory; for example, flags 0x16 give 6.
                        modifier1 = factory.invoke(modifier, CornerPlacement(), composerImpl, intValue and 0xe) as Modifier
                        composerImpl.endGroup(false)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.endGroup(false)
                        val view = composerImpl.consume(LocalView) as View
                        val layoutDirection = composerImpl.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                        composerImpl.startReplaceGroup(-1243575593)
                        var boundsValue = composerImpl.rememberedValue()
                        // The bounds state is remembered without a key, so it outlives view and
                        // layout-direction changes. It starts as null.
                        if (boundsValue === noneSlot) {
                            boundsValue = ComposerUpdaterHolder.mutableStateOf(null)
                            composerImpl.updateRememberedValue(boundsValue)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val boundsState = boundsValue as MutableState<Any?>
                        composerImpl.endGroup(false)
                        val value = boundsState.value as SizeValueBox?
                        val placement: CornerPlacement
                        // While the state holds no SizeValueBox, the default CornerPlacement is
                        // passed to the factory.
                        if (value == null) {
                            placement = CornerPlacement()
                        } else {
                            // A window corner only applies where the measured bounds reach that corner.
                            val corners = metricsInfo.corners
                            val left = value.left
                            val top = value.top
                            // The comparisons use <= 0 and >= the window size, so bounds that
                            // overshoot an edge still count as touching it. Example: in a 1080 by
                            // 2340 window, bounds 0, 0, 1080, 1200 make atTopLeft and atTopRight
                            // true and both bottom flags false.
                            val atTopLeft = left <= 0.0F && top <= 0.0F
                            val topLeftMode = HexWriter.placementFor(corners.topLeft, atTopLeft)
                            val windowWidth = metricsInfo.width.toFloat()
                            val right = value.right
                            val atTopRight = right >= windowWidth && top <= 0.0F
                            val topRightMode = HexWriter.placementFor(corners.topRight, atTopRight)
                            val windowHeight = metricsInfo.height
                            val bottom = value.bottom
                            val atBottomRight = right >= windowWidth && bottom >= windowHeight
                            val bottomRightMode = HexWriter.placementFor(corners.bottomRight, atBottomRight)
                            val atBottomLeft = left <= 0.0F && bottom >= windowHeight
                            val bottomLeftMode = HexWriter.placementFor(corners.bottomLeft, atBottomLeft)
                            // Ordinal 0 keeps the corners in top-left, top-right, bottom-right,
                            // bottom-left order. Ordinal 1 swaps left and right in both rows,
                            // mirroring the placement horizontally. Any other ordinal throws
                            // IllegalBranchException.
                            placement = when (layoutDirection.ordinal) {
                                0 -> CornerPlacement(topLeftMode, topRightMode, bottomRightMode, bottomLeftMode)
                                1 -> CornerPlacement(topRightMode, topLeftMode, bottomLeftMode, bottomRightMode)
                                else -> throw IllegalBranchException()
                            }
                        }
                        composerImpl.startReplaceGroup(-1243570520)
                        val viewChanged = composerImpl.changedInstance(view)
                        var updater = composerImpl.rememberedValue()
                        // The updater is rebuilt when the view instance changes. It is handed the
                        // same boundsState, so the state read above carries over to the new
                        // updater.
                        if (viewChanged || updater === noneSlot) {
                            updater = BoundsUpdater(view, boundsState, 0)
                            composerImpl.updateRememberedValue(updater)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val function = updater as Function1<Any?, Any?>
                        composerImpl.endGroup(false)
                        // The updater function is attached to the incoming modifier through d
                        // before the factory runs. Flags 0 are passed here, unlike the masked
                        // flags on the path without metrics.
                        modifier1 = factory.invoke(androidx.compose.ui.layout.a_2.d(modifier, function), placement, composerImpl, 0) as Modifier
                        // Closes the group opened for context and density, matching the second
                        // endGroup on the path without metrics.
                        composerImpl.endGroup(false)
                    }
                    // Closes the group of the null shapeProvider path; both inner paths have
                    // already closed their own groups.
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(1694195539)
                    val fraction = holder.currentFraction()
                    val posture = holder.postureState.value as StateSnapshot
                    // The provider gets the current fraction and the posture snapshot from
                    // postureState, and its result is cast to Personality before applyShape puts
                    // it on the modifier.
                    modifier1 = WindowStateHolder.applyShape(holder, modifier, holder.shapeProvider!!.invoke(fraction, posture) as Personality, composerImpl)
                    composerImpl.endGroup(false)
                }
                composerImpl.endGroup(false)
                return modifier1
            }
            3 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Same skip rule as arity 0, with the padding as the compared argument.
                if (((if ((intValue and 6) == 0) intValue or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else intValue) and 0x13) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unitValue
                    }
                }
                val alignment = Alignments.defaultAlignment
                @Suppress("UNCHECKED_CAST")
                val state = payloadValue as MutableState<Any?>
                // The inner content lambda captures the padding and the payload state, so the box
                // content sees the padding handed to this body.
                ScaffoldLayout.box(null, alignment, false, ComposableLambdaFactory.composableLambda(1935480327, ComposeLambda(5, padding, state), composer), composer, 3120, 5)
                return unitValue
            }
            4 -> {
                val colorValue = (p1 as ColorValue).value
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    // The colour is compared as an unboxed value, and the result is merged into
                    // bits 1 and 2 only when the caller left them clear.
                    intValue = intValue or (if ((composer as ComposerImpl).changedValue(colorValue)) 4 else 2)
                }
                val shouldRender = (intValue and 0x13) != 18
                val composerImpl = composer as ComposerImpl
                // shouldExecute receives bit 0 of the flags and whether the masked flags differ
                // from 18. When it returns false, the group is skipped.
                if (composerImpl.shouldExecute(1 and intValue, shouldRender)) {
                    // (intValue shl 3) and 0x70 moves the colour's bits 1 to 3 into bits 4 to 6,
                    // the slot of renderColorBox's second argument. Example: flags 18 become 144,
                    // masked to 16, carrying the unchanged value 2 into that slot.
                    ColorSwatch.renderColorBox((payloadValue as SwatchItem).content, colorValue, composerImpl, (intValue shl 3) and 0x70)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unitValue
            }
            5 -> {
                val colorValue = (p1 as ColorValue).value
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Bits 0 and 4 alone set the render flag: flags 16 give false, while flags 0 or 17
                // give true.
                val shouldRender = (intValue and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(intValue and 1, shouldRender)) {
                    iconRenderer.renderDrawable(payloadValue as Drawable, composerImpl, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unitValue
            }
            6 -> {
                val colorValue = (p1 as ColorValue).value
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val shouldRender = (intValue and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(intValue and 1, shouldRender)) {
                    // The icon of the RemoteAction payload is drawn here, where arity 5 draws a
                    // Drawable payload.
                    iconRenderer.renderRemoteIcon((payloadValue as RemoteAction).icon, composerImpl, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unitValue
            }
            7 -> {
                val sheetScope = p1 as SheetScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Only bits 0 and 4 are tested. Flags 16 with a skipping composer skip the sheet;
                // flags 17 or 0 compose it.
                if ((intValue and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unitValue
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0F)
                RuntimeExtras.sheetBody(payloadValue as SheetModel, modifier, composer, 48)
                return unitValue
            }
            8 -> {
                val appBarScope = p1 as AppBarScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unitValue
                    }
                }
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(5004770)
                val clickAction = payloadValue as ClickAction
                // changedInstance compares by identity, so a new ClickAction object rebuilds the
                // callback even if it equals the old one.
                val changed = composerImpl.changedInstance(clickAction)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === noneSlot) {
                    remembered = GateActionCameraRollPressed(20, clickAction)
                    composerImpl.updateRememberedValue(remembered)
                }
                val callback = remembered as Callback
                composerImpl.endGroup(false)
                SpatialHelpers.iconButton(callback, null, false, null, null, null, AppBarLambdas.iconContent, composerImpl, 1572864, 62)
                return unitValue
            }
            9 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1914520728)
                val density = composerImpl.consume(CompositionLocals.localDensity) as Density
                var sizeValue = composerImpl.rememberedValue()
                // The size state has no key and starts at SizeValue(0L). The dispatcher and the
                // updater share it, so rebuilding either one keeps the stored size.
                if (sizeValue === noneSlot) {
                    sizeValue = ComposerUpdaterHolder.mutableStateOf(SizeValue(0L))
                    composerImpl.updateRememberedValue(sizeValue)
                }
                @Suppress("UNCHECKED_CAST")
                val sizeState = sizeValue as MutableState<Any?>
                val anchor = payloadValue as SizeAnchor
                val anchorChanged = composerImpl.changedInstance(anchor)
                // The three remembered values sit in one group with no inner groups, so their
                // order is their slot order; a remember inserted between them would shift the
                // later slots.
                var dispatcher = composerImpl.rememberedValue()
                if (anchorChanged || dispatcher === noneSlot) {
                    // Dispatcher code 26 with a SizeAnchor here, against 27 with a PositionAnchor
                    // in arity 10; it is rebuilt when the anchor instance changes.
                    dispatcher = ActionDispatcher(26, anchor, sizeState)
                    composerImpl.updateRememberedValue(dispatcher)
                }
                val callback = dispatcher as Callback
                val densityChanged = composerImpl.changed(density)
                var updater = composerImpl.rememberedValue()
                if (densityChanged || updater === noneSlot) {
                    // The updater is rebuilt when the density changes, and uses mode 0 here
                    // against 2 in arity 10.
                    updater = SizeUpdater(density, sizeState, 0)
                    composerImpl.updateRememberedValue(updater)
                }
                @Suppress("UNCHECKED_CAST")
                val function = updater as Function1<Any?, Any?>
                AnchorDefaults.spec
                // The callback and the updater are combined into ComposeLambda(14, ...) and
                // attached to the incoming modifier. There is no skip check because the body
                // returns a value.
                val modifier1 = ComposeHelpers.attach(modifier, ComposeLambda(14, callback, function))
                composerImpl.endGroup(false)
                return modifier1
            }
            10 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1980580247)
                val density = composerImpl.consume(CompositionLocals.localDensity) as Density
                var sizeValue = composerImpl.rememberedValue()
                if (sizeValue === noneSlot) {
                    sizeValue = ComposerUpdaterHolder.mutableStateOf(SizeValue(0L))
                    composerImpl.updateRememberedValue(sizeValue)
                }
                @Suppress("UNCHECKED_CAST")
                val sizeState = sizeValue as MutableState<Any?>
                // Same structure as arity 9, keyed on a PositionAnchor.
                val anchor = payloadValue as PositionAnchor
                val anchorChanged = composerImpl.changedInstance(anchor)
                var dispatcher = composerImpl.rememberedValue()
                if (anchorChanged || dispatcher === noneSlot) {
                    dispatcher = ActionDispatcher(27, anchor, sizeState)
                    composerImpl.updateRememberedValue(dispatcher)
                }
                val callback = dispatcher as Callback
                val densityChanged = composerImpl.changed(density)
                var updater = composerImpl.rememberedValue()
                if (densityChanged || updater === noneSlot) {
                    updater = SizeUpdater(density, sizeState, 2)
                    composerImpl.updateRememberedValue(updater)
                }
                @Suppress("UNCHECKED_CAST")
                val function = updater as Function1<Any?, Any?>
                AnchorDefaults.spec
                val modifier1 = ComposeHelpers.attach(modifier, ComposeLambda(14, callback, function))
                composerImpl.endGroup(false)
                return modifier1
            }
            11 -> {
                val visibilityScope = p1 as VisibilityScope
                val composer = p2 as Composer
                // The strength passed to withStrength is 0.4 on SDK 31 and above and 0.1 below.
                val strength = if (Build.VERSION.SDK_INT >= 31) 0.4F else 0.1F
                // The palette is picked on each composition, but the colours below are drawn from
                // it only once.
                val palette: List<*> = if ((payloadValue as AnimatedTheme).usePrimary) ColorPalettes.primaryColors else ColorPalettes.secondaryColors
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1849434622)
                var startValue = composerImpl.rememberedValue()
                if (startValue === noneSlot) {
                    // Each of the three colours is drawn at random once and kept in a remembered
                    // animatable. Switching usePrimary after the first composition does not draw
                    // them again, and the gradient follows each animatable's current value.
                    startValue = ColorAnimations.animatable((CollectionHelpers.random(palette, RandomSource.DEFAULT) as ColorValue).value)
                    composerImpl.updateRememberedValue(startValue)
                }
                val startColor = startValue as ColorAnimatable
                // Its result is compared with noneSlot just like rememberedValue, so it supplies
                // the next remembered slot within group 1849434622.
                var middleValue = ComposerSteps.nextGroup(1849434622, composerImpl, false)
                if (middleValue === noneSlot) {
                    middleValue = ColorAnimations.animatable((CollectionHelpers.random(palette, RandomSource.DEFAULT) as ColorValue).value)
                    composerImpl.updateRememberedValue(middleValue)
                }
                val middleColor = middleValue as ColorAnimatable
                var endValue = ComposerSteps.nextGroup(1849434622, composerImpl, false)
                if (endValue === noneSlot) {
                    endValue = ColorAnimations.animatable((CollectionHelpers.random(palette, RandomSource.DEFAULT) as ColorValue).value)
                    composerImpl.updateRememberedValue(endValue)
                }
                val bottomStops = arrayOfNulls<ColorStop>(3)
                val endColor = endValue as ColorAnimatable
                composerImpl.endGroup(false)
                val modifier = EffectModifiers.withStrength(androidx.compose.foundation.layout.c_2.i(
                    LayoutHelpers.scaled(1.0F, 0.5F, RuntimeExtras.sized(Modifier, 24)), 0.0F, 48, 1), strength)
                // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
                val middleStops = arrayOfNulls<ColorStop>(3)
                val startX = java.lang.Float.floatToRawIntBits(0.0F).toLong()
                val startY = java.lang.Float.floatToRawIntBits(0.5F)
                // Masking y with 0xffffffffL stops its sign bit from spreading into the x half.
                // For (0.0, 0.5) the x bits are zero, so the packed value is just the raw bits of
                // 0.5F.
                val startOffset = OffsetValueBox((startY.toLong() and 0xffffffffL) or (startX shl 32))
                val unspecified = ColorValue.unspecified
                // In the middle row, both ends at y 0.5 take the unspecified colour, and the stop
                // at (0.5, 0.6) takes middleColor.
                middleStops[0] = ColorStop(startOffset, ColorValue(unspecified))
                val middlePacked = (java.lang.Float.floatToRawIntBits(0.5F).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(0.6F).toLong() and 0xffffffffL)
                val middleOffset = OffsetValueBox(middlePacked)
                middleStops[1] = ColorStop(middleOffset, middleColor.currentValue())
                val endX = java.lang.Float.floatToRawIntBits(1.0F).toLong()
                val endY = java.lang.Float.floatToRawIntBits(0.5F)
                val endOffset = OffsetValueBox((endY.toLong() and 0xffffffffL) or (endX shl 32))
                middleStops[2] = ColorStop(endOffset, ColorValue(unspecified))
                val list = AnnotatedStringList.listOf(*middleStops)
                // The bottom row lies at y 1.0, with the start, middle and end colours at x 0, 0.5
                // and 1.
                val bottomStartPacked = (java.lang.Float.floatToRawIntBits(0.0F).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(1.0F).toLong() and 0xffffffffL)
                bottomStops[0] = ColorStop(OffsetValueBox(bottomStartPacked), startColor.currentValue())
                val bottomMiddlePacked = (java.lang.Float.floatToRawIntBits(0.5F).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(1.0F).toLong() and 0xffffffffL)
                bottomStops[1] = ColorStop(OffsetValueBox(bottomMiddlePacked), middleColor.currentValue())
                val bottomEndPacked = (java.lang.Float.floatToRawIntBits(1.0F).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(1.0F).toLong() and 0xffffffffL)
                bottomStops[2] = ColorStop(OffsetValueBox(bottomEndPacked), endColor.currentValue())
                // The two rows go to gradientModifier as a list of two stop lists, middle row
                // first, and the result is passed to BackgroundLayer.layer with flags 0.
                BackgroundLayer.layer(AnimatedLayout.gradientModifier(modifier, AnnotatedStringList.listOf(list, AnnotatedStringList.listOf(*bottomStops)), composerImpl), composerImpl, 0)
                return unitValue
            }
            12 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1498516085)
                // Scale is animated with the FastSpatial spec and alpha with the FastEffects spec.
                val scaleSpec = SpatialHelpers.motionSpec(MotionToken.FastSpatial, composerImpl)
                val alphaSpec = SpatialHelpers.motionSpec(MotionToken.FastEffects, composerImpl)
                val converter = Converters.floatConverter
                val transition = payloadValue as TransitionState
                val currentVisible = transition.stateHolder.currentValue() as Boolean
                composerImpl.startReplaceGroup(-1553362193)
                // A visible state maps to scale 1.0 and a hidden one to 0.8. The current and
                // target values are read separately from the stateHolder and from targetState.
                val initialScale = if (currentVisible) 1.0F else 0.8F
                composerImpl.endGroup(false)
                val initialScaleValue: Float = initialScale
                val targetState = transition.targetState
                val targetVisible = targetState.value as Boolean
                composerImpl.startReplaceGroup(-1553362193)
                val targetScale = if (targetVisible) 1.0F else 0.8F
                composerImpl.endGroup(false)
                val targetScaleValue: Float = targetScale
                transition.segment()
                // The empty group keeps the group sequence identical on each composition, like the
                // paired groups around each value.
                composerImpl.startReplaceGroup(386845748)
                composerImpl.endGroup(false)
                // Example: going from hidden to visible, scale runs from 0.8 to 1.0 and alpha from
                // 0 to 1; going back reverses both.
                val scaleState = TransitionAnimations.animateValue(transition, initialScaleValue, targetScaleValue, scaleSpec, converter, composerImpl, 196608)
                val currentShown = transition.stateHolder.currentValue() as Boolean
                composerImpl.startReplaceGroup(2073045083)
                val initialAlpha = if (currentShown) 1.0F else 0.0F
                composerImpl.endGroup(false)
                val initialAlphaValue: Float = initialAlpha
                val targetShown = targetState.value as Boolean
                composerImpl.startReplaceGroup(2073045083)
                val targetAlpha = if (targetShown) 1.0F else zeroFloat
                composerImpl.endGroup(false)
                val targetAlphaValue: Float = targetAlpha
                transition.segment()
                composerImpl.startReplaceGroup(-281714272)
                composerImpl.endGroup(false)
                val alphaState = TransitionAnimations.animateValue(transition, initialAlphaValue, targetAlphaValue, alphaSpec, converter, composerImpl, 196608)
                // The same animated scale is used for x and y, and the animated alpha is passed
                // third.
                val modifier1 = androidx.compose.ui.graphics.a_2.b(modifier,
                    (scaleState.valueState.value as Number).toFloat(), (scaleState.valueState.value as Number).toFloat(),
                    (alphaState.valueState.value as Number).toFloat(), 0.0F, 0.0F, 0.0F, null, false, 0, 131064)
                composerImpl.endGroup(false)
                return modifier1
            }
            13 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unitValue
                    }
                }
                // Uses the arity 13 skip rule on bits 0 and 4; the item scope is cast but the
                // section is not placed in it.
                RecentlyDeletedSection.section(payloadValue as RecentlyDeletedState, composer, 0)
                return unitValue
            }
            14 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unitValue
                    }
                }
                // Same skip rule as arity 13, drawing one ItemRow from the ItemModel payload.
                ItemRow.row(payloadValue as ItemModel, composer, 0)
                return unitValue
            }
            15 -> {
                val visibilityScope = p1 as VisibilityScope
                val composer = p2 as Composer
                val mediaType = MediaType.IMAGES
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(5004770)
                val screenState = payloadValue as ScreenStateHolder
                val changed = composerImpl.changedInstance(screenState)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === noneSlot) {
                    // The callback is rebuilt only when the screen state instance changes; it
                    // wraps that state with code 2 for the IMAGES picker button.
                    remembered = MediaAction(screenState, 2)
                    composerImpl.updateRememberedValue(remembered)
                }
                val callback = remembered as Callback
                composerImpl.endGroup(false)
                PickerRow.button(mediaType, callback,
                    androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0F), 12), composerImpl, 390)
                return unitValue
            }
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-353972293)
                // If the payload is not a NodeOwner, this cast throws ClassCastException before
                // any state is remembered.
                payloadValue as NodeOwner
                composerImpl.startReplaceGroup(1257603829)
                composerImpl.endGroup(false)
                // Using or rather than || means both changed calls run on each composition, so
                // each one records its own comparison.
                val changed = composerImpl.changed(NodeKeys.key) or composerImpl.changed(config)
                var remembered = composerImpl.rememberedValue()
                // The NodeState is kept until NodeKeys.key or the interaction source changes, and is
                // then replaced by a fresh one.
                if (changed || remembered === noneSlot) {
                    remembered = NodeState(payloadValue, config)
                    composerImpl.updateRememberedValue(remembered)
                }
                val nodeState = remembered as NodeState
                composerImpl.endGroup(false)
                // Returns the remembered NodeState instead of Unit, with no skip check.
                return nodeState
            }
        }
    }
}
