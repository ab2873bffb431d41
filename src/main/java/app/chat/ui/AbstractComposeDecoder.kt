@file:Suppress("UNCHECKED_CAST")

package app.chat.ui

import alignment.Alignments
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.fonts.Font
import android.net.ConnectivityManager
import android.os.Build
import android.view.KeyEvent
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import collections.UiBuilders
import designsystem.Theme
import focus.FocusManager
import focus.FocusRequester
import functions.Action
import geometry.Bounds
import grok_api.FollowUpSuggestion
import java.util.UUID
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import keyhash.KeyHashes
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.PaddingValues
import layout.Rows
import material.Texts
import node.NodeSetters
import palette.PaletteLocals
import resources.Strings
import runtime.ComposerImpl
import runtime.Composers
import runtime.Effects
import style.TextAlign
import support.ComposeGroups
import tabs.TabDividers
import tabs.TabMetrics
import tabs.TabRowRestart
import tabs.TabsContent
import theme.ThemeMode

/**
 * Base for decoders that read values strictly in sequence. Every element-level read ignores its
 * descriptor and index and calls the matching value-level read, and nested structures and inline
 * values reuse this same decoder instance. Subclasses must implement the byte, short, int and long
 * reads. The remaining primitive reads go through decodeValue, so they fail unless a subclass
 * overrides either them or decodeValue.
 */
abstract class AbstractComposeDecoder : Decoder, CompositeDecoder {

    /**
     * Fallback for every untyped read. The message includes the runtime class, so the exception
     * names the concrete decoder that lacked an override.
     */
    open fun decodeValue() {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    // decodeValue() always throws, so the untyped getters never return.
    override fun decodeBoolean(): Boolean {
        decodeValue()
        // Reached only when an override of decodeValue returns normally. The getter still fails,
        // with NullPointerException, instead of producing a value; the same holds for the float,
        // double, char, string and enum reads below.
        throw NullPointerException()
    }
    /**
     * These four integer reads have no fallback, so every concrete subclass must decode them
     * itself.
     */
    abstract override fun decodeByte(): Byte
    abstract override fun decodeShort(): Short
    abstract override fun decodeInt(): Int
    abstract override fun decodeLong(): Long
    override fun decodeFloat(): Float {
        decodeValue()
        throw NullPointerException()
    }
    override fun decodeDouble(): Double {
        decodeValue()
        throw NullPointerException()
    }
    override fun decodeChar(): Char {
        decodeValue()
        throw NullPointerException()
    }
    override fun decodeString(): String {
        decodeValue()
        throw NullPointerException()
    }
    /**
     * Enum reads fail like the other untyped reads. A subclass that supports enums must override
     * this to return the element index within enumDescriptor.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Reports every value as present. The nullable element read below therefore decodes a value
     * unless a subclass overrides this to return false.
     */
    override fun decodeNotNullMark(): Boolean = true

    /**
     * Element reads discard descriptor and index, so values are consumed in exactly the order the
     * serializer requests them. A subclass's input must be laid out in that same order; nothing
     * here checks that the index matches the input position.
     */
    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean =
        decodeBoolean()
    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte =
        decodeByte()
    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short =
        decodeShort()
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int =
        decodeInt()
    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long =
        decodeLong()
    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float =
        decodeFloat()
    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double =
        decodeDouble()
    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char =
        decodeChar()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
        decodeString()

    /**
     * Looks up the element's own descriptor and hands it to decodeInline. That returns this
     * decoder, so the wrapped value is read from the same input position.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    /**
     * previousValue is ignored. Each call decodes a fresh value through the deserializer instead
     * of merging into an existing one.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T = decodeSerializableValue(deserializer)

    /**
     * Returns null only when the deserializer's type is not nullable and decodeNotNullMark reports
     * absence. For a nullable deserializer the mark is never consulted. With the base
     * decodeNotNullMark always true, this method always decodes.
     */
    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? = if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
        null
    } else {
        decodeSerializableValue(deserializer)
    }

    /**
     * Nested structures share this decoder and its position, which is why endStructure has nothing
     * to unwind.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this
    override fun endStructure(descriptor: SerialDescriptor) {}

    companion object {
        /** The key of a key event, as the key codes in app.chat.ui.KeyCodes give it. */
        @JvmStatic
        fun toKeyId(event: android.view.KeyEvent): Long = event.keyCode.toLong()

        /**
         * Thin wrapper over Canvas.drawPatch for float bounds. drawNinePatchInRect at the end does
         * the same for integer Rect bounds.
         */
        @JvmStatic
        fun drawNinePatchInRectF(canvas: Canvas, patch: NinePatch, bounds: RectF, paint: Paint) {
            canvas.drawPatch(patch, bounds, paint)
        }

        /**
         * Orders two boxes by how far point lies from each, nearest first, so it can back a
         * comparator. Distances come from distanceToRect. Equal distances give 0, including the
         * case where both boxes contain the point and both distances are 0. Example: distances 3.5
         * and 7.0 return -1.
         */
        @JvmStatic
        fun compareByDistance(first: Bounds, second: Bounds, point: Long): Int {
            val firstDistance = distanceToRect(point, first)
            val secondDistance = distanceToRect(point, second)
            if (firstDistance == secondDistance) {
                return 0
            }
            return if (firstDistance < secondDistance) -1 else 1
        }

        /**
         * Wraps value in a new mutable state flow and pairs it with transform in a FlowDelegate.
         * Each call creates its own flow, so callers that need one shared flow must keep the
         * returned delegate.
         */
        @JvmStatic
        fun flowDelegateOf(value: Any?, transform: Function2<Any?, Any?, Any?>): delegate.FlowDelegate {
            return delegate.FlowDelegate(flows.Flows.mutableStateFlow(value), transform)
        }

        /**
         * Composable helper that ties a remembered FocusRequester to modifier and launches a
         * request-focus effect for it. It must run inside a composition. It casts composer to
         * ComposerImpl and depends on slot order for both remembered values, so calls must not be
         * made conditionally without their own group.
         */
        @JvmStatic
        fun requestFocusOnStart(composer: Composer, modifier: Modifier): Modifier {
            val impl = composer as ComposerImpl
            // Opens two groups and returns the slot's value. This endGroup and the last one close
            // them. Composers.EMPTY means nothing was stored yet, so the FocusRequester is created
            // only on first composition and reused on every recomposition.
            var remembered = ComposeGroups.startGroupsAndRemember(impl, 1050300200, 1849434622)
            val empty = Composers.EMPTY
            if (remembered === empty) {
                remembered = FocusRequester()
                impl.updateRememberedValue(remembered)
            }
            val focusRequester = remembered as FocusRequester
            impl.endGroup(false)
            impl.startReplaceGroup(5004770)
            // The effect block is remembered without any key, so it keeps the FocusRequester it
            // was created with. That requester is itself remembered once, so the two always stay
            // paired.
            var effect = impl.rememberedValue()
            if (effect === empty) {
                effect = theme.RequestFocusEffect(focusRequester, null)
                impl.updateRememberedValue(effect)
            }
            val block = effect as Function2<Any?, Any?, Any?>
            impl.endGroup(false)
            // The launch key is Unit, a constant, so recomposition never supplies a different key
            // for this effect.
            Effects.launchedEffect(impl, Unit, block)
            val focused = androidx.compose.ui.focus.a_2.a(modifier, focusRequester)
            // Closes the outer group opened by startGroupsAndRemember. Leaving it open would
            // unbalance the composer's group stack for every later call.
            impl.endGroup(false)
            return focused
        }

        /**
         * Resolves the color resource against the context's current theme, so themed colors follow
         * the active theme. It then converts the ARGB int into the Long color value used by the
         * composables here.
         */
        @JvmStatic
        fun colorFromResource(context: Context, colorRes: Int): Long {
            return graphics.Colors.fromArgb(context.resources.getColor(colorRes, context.theme))
        }

        /**
         * Returns LIGHTS_OUT when the system reports a dark theme and STANDARD otherwise. In
         * inspection mode it returns STANDARD without evaluating the dark-theme check at all, so
         * inspected layouts always render the standard palette.
         */
        @JvmStatic
        fun themeModeFromSystem(composer: Composer): ThemeMode {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(1295570122)
            val inspectionMode = impl.consume(platform.InspectionModeLocal.local) as Boolean
            impl.endGroup(false)
            return if (inspectionMode) {
                ThemeMode.STANDARD
            } else if (environment.GroupedValues.isDarkTheme(impl, 1295571704, impl, false)) {
                ThemeMode.LIGHTS_OUT
            } else {
                ThemeMode.STANDARD
            }
        }

        /**
         * Shows the image feed's modal dialogs from dialogState. The age verification prompt
         * appears when kind is AgeGateDialog, and a message dialog appears when showError is set;
         * both can be composed at once. Every callback is a small object bound to component and
         * remembered, so the dialogs receive the same instances across recompositions while
         * component stays the same.
         */
        @JvmStatic
        fun imageFeedDialogs(
            component: app.effects.ImageFeedComponent,
            dialogState: imagestate.FeedDialogState,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-874719586)
            // Each parameter owns three bits of changed, starting at bit 1. 2 means the caller
            // knows the value is unchanged, 4 means changed, and 0 means undecided. Only when the
            // slot is undecided does the composer compare component itself and record 4 or 2. Bit
            // 0 is outside every slot and marks a forced recomposition.
            val dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(component)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyAll = if ((changed and 0x30) == 0) {
                // For the second slot (bits 4 to 6), bit 6 selects the comparison. When it is
                // clear, changed() compares by equality; when it is set, changedInstance()
                // compares by identity. imageFeed passes 0x40, so dialogState is compared by
                // identity there.
                dirty or (if (if ((changed and 0x40) == 0) impl.changed(dialogState) else impl.changedInstance(dialogState)) 32 else 16)
            } else {
                dirty
            }
            // Skips only when bit 0 is clear and the low bit of both slots is set. Example: 2 for
            // component plus 16 for dialogState gives 18 under mask 0x13. A changed parameter, a
            // forced recomposition or a composer that is not skipping runs the body.
            if ((dirtyAll and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val kind = dialogState.kind
                // The conditional age prompt sits in its own replace group. Its remembered slots
                // come and go with the branch without shifting the slots of the error dialog that
                // follows.
                impl.startReplaceGroup(1208075359)
                val empty = Composers.EMPTY
                if (kind is imagestate.AgeGateDialog) {
                    impl.startReplaceGroup(5004770)
                    // The confirm action is rebuilt whenever component is a different instance and
                    // otherwise reused from the slot. onResult and onDismiss below follow the same
                    // rule.
                    val confirmChanged = impl.changedInstance(component)
                    var confirm = impl.rememberedValue()
                    if (confirmChanged || confirm === empty) {
                        confirm = imagefeedui.ComponentAction(component, 0)
                        impl.updateRememberedValue(confirm)
                    }
                    val onConfirm = confirm as Action
                    impl.endGroup(false)
                    impl.startReplaceGroup(5004770)
                    val resultChanged = impl.changedInstance(component)
                    var result = impl.rememberedValue()
                    if (resultChanged || result === empty) {
                        result = imagefeedui.ComponentCallback(component, 0)
                        impl.updateRememberedValue(result)
                    }
                    val onResult = result as Function1<Any?, Any?>
                    impl.endGroup(false)
                    prompts.AgePrompts.verificationDialog(onConfirm, onResult, null, impl, 0)
                }
                impl.endGroup(false)
                // The error dialog does not depend on kind, so it can appear together with the age
                // prompt or on its own.
                if (dialogState.showError) {
                    val message = Strings.stringResource(impl, 2131821667)
                    impl.startReplaceGroup(5004770)
                    val dismissChanged = impl.changedInstance(component)
                    var dismiss = impl.rememberedValue()
                    if (dismissChanged || dismiss === empty) {
                        dismiss = imagefeedui.ComponentAction(component, 1)
                        impl.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Action
                    impl.endGroup(false)
                    dialogs.Dialogs.messageDialog(null, message, onDismiss, impl, 0, 1)
                }
            }
            // endRestartGroup returns a scope only when the runtime may need to re-run this group.
            // The stored block keeps the original arguments and the original changed value for
            // that re-run.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = pairs.IndexedRestart(changed, 15, component, dialogState)
            }
        }

        /**
         * Finds the state flow behind a property. It raises the capturing flag, reads the
         * property, then takes whatever the read placed in captured. Both shared holders are reset
         * on success and on failure, so an exception from the getter never leaves capturing raised
         * for later reads. If the read stores nothing, captured holds null and the final cast
         * throws.
         */
        @JvmStatic
        fun captureStateFlow(property: reflection.PropertyReference): flows.StateFlow {
            val capturing = delegate.FlowCapture.capturing
            val captured = delegate.FlowCapture.captured
            val value: Any? = try {
                // Order matters. The flag is raised for the whole duration of property.get(), and
                // captured is read only after get() returns.
                capturing.set(java.lang.Boolean.TRUE)
                property.get()
                captured.get()
            } catch (e: Throwable) {
                delegate.FlowCapture.captured.set(null)
                delegate.FlowCapture.capturing.set(java.lang.Boolean.FALSE)
                throw e
            }
            captured.set(null)
            capturing.set(java.lang.Boolean.FALSE)
            return value as flows.StateFlow
        }

        /**
         * Empty-state notice for conversationListScreen. It shows one secondary-colored text in a
         * column centered on both axes, with padding passed into the column's modifier chain.
         */
        @JvmStatic
        fun centeredNotice(padding: PaddingValues, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-69299042)
            val dirty = if ((changed and 6) == 0) (if (impl.changed(padding)) 4 else 2) or changed else changed
            // (dirty and 3) == 2 holds only when bit 0 is clear and padding is reported unchanged;
            // only then may the body be skipped.
            if ((dirty and 3) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.layout.c_2.j(
                        androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
                        padding,
                    ),
                    16f,
                )
                val centerHorizontally = Alignments.centerHorizontally
                val measurePolicy = Columns.measurePolicy(Arrangements.center, centerHorizontally, impl, 54)
                // The layout node is emitted inline. startReusableNode opens it, createNode builds
                // it only while inserting (first composition), and useNode reuses the existing
                // node otherwise. The measure policy, composition locals and modifier are then
                // written through the node setters, and endGroup(true) closes the node. Every
                // composable below that emits a Column, Row or Box follows this same sequence.
                val hashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = UiBuilders.materialize(impl, modifier)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.setNodeValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Effects.setNodeValue(impl, localMap, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                // The composite key hash is written only when inserting or when the slot holds a
                // different hash, so an unchanged node skips that update.
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    KeyHashes.apply(hashCode, impl, hashCode, setHash)
                }
                Effects.setNodeValue(impl, materialized, NodeSetters.setModifier)
                val message = Strings.stringResource(impl, 2131820646)
                val style = Theme.typography(impl).body
                Texts.text(
                    message, null, Theme.colors(impl).textSecondary, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, style, impl, 0, 0, 131066,
                )
                // Closes the node opened by startReusableNode, so the text above becomes its
                // child.
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = blocks.ValueRestart(padding, changed, 20)
            }
        }

        /**
         * Treats a missing placeable as zero height, so callers can add up optional children
         * without null checks. widthOrZero is the width counterpart.
         */
        @JvmStatic
        fun heightOrZero(placeable: measure.Placeable?): Int {
            return placeable?.height ?: 0
        }

        /**
         * Floating scroll-to-top button for listState. Visibility comes from a remembered derived
         * state, so reading it recomposes this function only when the derived Boolean flips, not
         * on every scroll offset change. The click action holds a remembered coroutine scope and
         * the list state.
         */
        @JvmStatic
        fun scrollToTopButton(listState: lazy.LazyListState, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1939653141)
            val dirty = if ((changed and 6) == 0) {
                (if (impl.changed(listState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The coroutine scope is remembered directly, with no group of its own. It lasts
                // as long as this call stays in composition and is handed to the click action.
                var remembered = impl.rememberedValue()
                val empty = Composers.EMPTY
                if (remembered === empty) {
                    remembered = Effects.rememberScope(impl)
                    impl.updateRememberedValue(remembered)
                }
                val coroutineScope = remembered as coroutines.Scope
                impl.startReplaceGroup(1849434622)
                var derived = impl.rememberedValue()
                // The derived state is created once and never rebuilt. It keeps using the
                // listState it was first created with, even if a different list state is passed
                // later.
                if (derived === empty) {
                    derived = Effects.derivedStateOf(imagefeedui.ScrollStateCheck(listState, 0))
                    impl.updateRememberedValue(derived)
                }
                val visibleState = derived as runtime.State<*>
                impl.endGroup(false)
                val visible = visibleState.value as Boolean
                impl.startReplaceGroup(-1633490746)
                // The click handler is rebuilt when the caller marked listState changed (slot
                // value 4) or when the remembered scope is a different instance.
                val clickChanged = ((dirty and 0xe) == 4) or impl.changedInstance(coroutineScope)
                var click = impl.rememberedValue()
                if (clickChanged || click === empty) {
                    click = imagefeedui.ScrollToTop(coroutineScope, listState, 0)
                    impl.updateRememberedValue(click)
                }
                val onClick = click as Action
                impl.endGroup(false)
                widgets.ScrollButtons.button(0, impl, onClick, visible)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = blocks.ValueRestart(listState, changed, 23)
            }
        }

        @JvmStatic
        fun keyOf(event: KeyEvent): Long {
            return runtime.SharedComposables.keyFromCode(event.keyCode)
        }

        /**
         * Birth-date picker dialog. It preselects selectedDate as epoch milliseconds, or nothing
         * when that is null, and limits selectable years to 1900 through the current year. The
         * confirm content receives the picker state and both callbacks; the dismiss button and the
         * dialog both use onDismiss.
         */
        @JvmStatic
        fun birthDatePicker(
            selectedDate: dates.LocalDate?,
            onDismiss: Action,
            onDateSelected: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(903451372)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(selectedDate)) 4 else 2) or changed
            } else {
                changed
            }
            // Each further parameter takes the next three bits: onDismiss uses bits 4 to 6 (16
            // unchanged, 32 changed) and onDateSelected uses bits 7 to 9 (128 unchanged, 256
            // changed).
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onDismiss)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(onDateSelected)) 256 else 128)
            }
            // Mask 0x93 keeps bit 0 and the low bit of each of the three slots. 146 = 2 + 16 + 128
            // means all three parameters are unchanged.
            if ((dirty and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The current year is read from the system clock in the system time zone only on
                // first composition and then kept. The allowed range therefore stays fixed while
                // this dialog remains composed. Example: a clock reading a date in year Y gives
                // the range 1900..Y with step 1.
                var remembered = ComposeGroups.startGroupsAndRemember(impl, -1772250177, 1849434622)
                if (remembered === Composers.EMPTY) {
                    val now = dates.Clock.system.now()
                    remembered = datetime.DateTimes.toLocalDateTime(now, timezones.TimeZones.systemDefault()).date.year
                    impl.updateRememberedValue(remembered)
                }
                val currentYear = (remembered as Number).toInt()
                // These two endGroup calls balance the two groups that startGroupsAndRemember
                // opened.
                impl.endGroup(false)
                impl.endGroup(false)
                val pickerState = material.DatePickerStates.remember(
                    if (selectedDate != null) java.lang.Long.valueOf(selectedDate.toEpochMillis()) else null,
                    ranges.YearRange(1900, currentYear, 1),
                    impl,
                    26,
                )
                // The last argument moves onDismiss's bits from slot 1 (bits 4 to 6) down to slot
                // 0 (bits 1 to 3), because onDismiss is the dialog's first parameter.
                material.DatePickerDialogs.dialog(
                    onDismiss,
                    ComposableLambdas.composableLambda(670078078, groups.DateConfirmLambda(pickerState, onDateSelected, onDismiss, 11), impl),
                    null,
                    ComposableLambdas.composableLambda(1014906240, dismissals.DismissButton(10, onDismiss), impl),
                    null,
                    0.0f,
                    null,
                    null,
                    ComposableLambdas.composableLambda(-42480747, datepicker.PickerContent(pickerState, 1), impl),
                    impl,
                    ((dirty shr 3) and 0xe) or 0x6000c30,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = callbacks.DatePickerRestart(selectedDate, onDismiss, onDateSelected, changed, 17)
            }
        }

        /**
         * Returns the layoutId stored in the measurable's parent data. It returns null when there
         * is no parent data or when the parent data is not LayoutIdData.
         */
        @JvmStatic
        fun layoutIdOf(measurable: measure.Measurable): Any? {
            val parentData = measurable.parentData()
            val layoutIdData = if (parentData is measure.LayoutIdData) parentData else null
            return layoutIdData?.layoutId
        }

        /**
         * Birth-date entry for a settings section. It shows a section title and an item whose
         * content receives the focus manager, birthDate and the remembered showPicker state. While
         * that state is true, it also composes birthDatePicker.
         */
        @JvmStatic
        fun birthDateSection(
            section: sectionscope.SectionScope,
            birthDate: dates.LocalDate?,
            onDateSelected: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-2033979187)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(section)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(birthDate)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (impl.changedInstance(onDateSelected)) 256 else 128) else dirty
            if ((dirtyAll and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startReplaceGroup(1849434622)
                var remembered = impl.rememberedValue()
                val empty = Composers.EMPTY
                if (remembered === empty) {
                    // The flag starts false and is remembered for this call site, so an open
                    // picker stays open across recompositions until the state is set back to
                    // false.
                    remembered = Effects.mutableStateOf(java.lang.Boolean.FALSE)
                    impl.updateRememberedValue(remembered)
                }
                val showPicker = remembered as runtime.MutableState<Boolean>
                impl.endGroup(false)
                val focusManager = impl.consume(platform.UiLocals.focusManager) as FocusManager
                val title = Strings.stringResource(impl, 2131820641)
                // section is parameter 0 here and in both section calls, so its bits pass through
                // unchanged. In the item call, 0x30000 sets the sixth slot, the content lambda, to
                // 6, so sectionItem does not compare it.
                val sectionBits = dirtyAll and 0xe
                runtime.SharedComposables.sectionTitle(section, title, null, impl, sectionBits)
                runtime.SharedComposables.sectionItem(
                    section, null, null, null, null,
                    ComposableLambdas.composableLambda(-938748883, details.SectionContent(focusManager, birthDate, showPicker, 8), impl),
                    impl, sectionBits or 0x30000, 15,
                )
                // The picker and its remembered callbacks exist only inside this branch. Their
                // slots are created when the picker opens and dropped from the slot table when it
                // closes.
                if (showPicker.value as Boolean) {
                    impl.startReplaceGroup(5004770)
                    var dismiss = impl.rememberedValue()
                    // The dismiss action depends only on the showPicker state object, which is
                    // itself remembered once, so the action is created only once.
                    if (dismiss === empty) {
                        dismiss = io.intercom.android.sdk.survey.ui.questiontype.dropdown.b_2(showPicker, 1)
                        impl.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Action
                    impl.endGroup(false)
                    impl.startReplaceGroup(5004770)
                    // onDateSelected owns bits 7 to 9, and exactly 256 means the caller marked it
                    // changed. Only then is a new forwarding wrapper created.
                    val selectChanged = if ((dirtyAll and 0x380) == 256) 1 else 0
                    var select = impl.rememberedValue()
                    if (selectChanged != 0 || select === empty) {
                        select = menus.ForwardingCallback(onDateSelected, 20)
                        impl.updateRememberedValue(select)
                    }
                    val onSelect = select as Function1<Any?, Any?>
                    impl.endGroup(false)
                    // birthDate's bits move from slot 1 to slot 0, birthDatePicker's first
                    // parameter. 0x30 sets onDismiss's slot to 6, so the picker never compares
                    // that remembered, unchanging action.
                    birthDatePicker(birthDate, onDismiss, onSelect, impl, ((dirtyAll shr 3) and 0xe) or 0x30)
                }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = callbacks.DatePickerRestart(section, birthDate, onDateSelected, changed, 16)
            }
        }

        /**
         * Builds the selection layout for a single selectable text with id 1. When isStartHandle
         * is true there is no previous selection. Otherwise the previous selection is rebuilt from
         * previousSelectionRange, whose high 32 bits hold the start offset and low 32 bits the end
         * offset. Example: range 0x0000000300000007 gives anchors at offsets 3 and 7, each with
         * the text direction at its offset.
         */
        @JvmStatic
        fun singleSelectionLayout(
            layoutResult: text.TextLayoutResult,
            rawStartOffset: Int,
            rawEndOffset: Int,
            rawPreviousHandleOffset: Int,
            previousSelectionRange: Long,
            isStartHandle: Boolean,
            handlesCrossed: Boolean,
        ): selection.SelectionLayout {
            val previousSelection: selection.Selection?
            if (isStartHandle) {
                previousSelection = null
            } else {
                val startOffset = (previousSelectionRange shr 32).toInt()
                val startDirection = transforms.LayoutTransforms.directionAt(layoutResult, startOffset)
                val start = selection.AnchorInfo(startDirection, startOffset, 1L)
                val endOffset = (0xffffffffL and previousSelectionRange).toInt()
                val endDirection = transforms.LayoutTransforms.directionAt(layoutResult, endOffset)
                val end = selection.AnchorInfo(endDirection, endOffset, 1L)
                // The reversed flag comes from the packed range itself, so a range whose start is
                // after its end keeps that direction.
                val reversed = text.TextRange.isReversed(previousSelectionRange)
                previousSelection = selection.Selection(start, end, reversed)
            }
            val info = selection.SelectableInfo(1L, 1, rawStartOffset, rawEndOffset, rawPreviousHandleOffset, layoutResult)
            return selection.SelectionLayout(handlesCrossed, 1, 1, previousSelection, info)
        }

        /**
         * Connection status indicator. The status goes with a remembered transition spec, a fixed
         * label and a shared content lambda into a_2.a. The spec has no key, so it is created once
         * and never rebuilt.
         */
        @JvmStatic
        fun connectionIndicator(status: imagestate.ConnectionStatus, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1680390246)
            // changedInt compares the enum by ordinal. Only a change to a different constant
            // counts as a change.
            val dirty = if ((changed and 6) == 0) {
                (if (impl.changedInt(status.ordinal)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startReplaceGroup(1849434622)
                var remembered = impl.rememberedValue()
                if (remembered === Composers.EMPTY) {
                    remembered = contentanim.IndicatorTransform(19)
                    impl.updateRememberedValue(remembered)
                }
                val transitionSpec = remembered as Function1<Any?, Any?>
                impl.endGroup(false)
                androidx.compose.animation.a_2.a(
                    status, null, transitionSpec, null, "GrokImageConnectionIndicator", null,
                    imagefeedui.IndicatorContents.content, impl, (dirty and 0xe) or 0x186180, 42,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = blocks.ValueRestart(status, changed, 22)
            }
        }

        /**
         * Maps KeyEvent.action to a small code. ACTION_DOWN (0) gives 2, ACTION_UP (1) gives 1,
         * and any other action, such as ACTION_MULTIPLE, gives 0.
         */
        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            val action = event.action
            val type: Int
            if (action != 0) {
                type = if (action != 1) 0 else 1
            } else {
                type = 2
            }
            return type
        }

        /**
         * Conversation title card: a full-width clickable column with a semibold title and a
         * secondary-colored subtitle. When selected is true, the container also gets a thin border
         * and a surface background, both with the same medium rounded shape. Otherwise the
         * container has no border or background.
         */
        @JvmStatic
        fun conversationTitleItem(
            item: history.ConversationTitle,
            selected: Boolean,
            onConversationTitleClicked: Function1<Any?, Any?>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1858177751)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedBoolean(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(onConversationTitleClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
            }
            // Mask 0x493 adds bit 10 for the fourth slot. 1170 = 2 + 16 + 128 + 1024 means all
            // four parameters are unchanged.
            if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val surface = Theme.colors(impl).surface
                val border = Theme.colors(impl).border
                val filled = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val horizontalPadding = 8f
                var container = androidx.compose.foundation.layout.c_2.m(filled, horizontalPadding, 0.0f, 2)
                if (selected) {
                    val borderWidth = theme.BorderWidths.thin
                    val cornerRadius = theme.CornerRadii.medium
                    container = androidx.compose.foundation.a_2.b(
                        borders.Borders.border(container, borderWidth, border, shapes.RoundedShapes.rounded(cornerRadius)),
                        surface,
                        shapes.RoundedShapes.rounded(cornerRadius),
                    )
                }
                impl.startReplaceGroup(-1633490746)
                // The click wrapper captures both item and the callback. It is rebuilt when the
                // caller marks either one changed: item's slot reads 4, or the callback's slot
                // reads 256.
                val clickChanged = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0)
                var click = impl.rememberedValue()
                if (clickChanged != 0 || click === Composers.EMPTY) {
                    click = conversations.TitleClick(25, onConversationTitleClicked, item)
                    impl.updateRememberedValue(click)
                }
                val onClick = click as Action
                impl.endGroup(false)
                val clickable = androidx.compose.foundation.a_2.f(container, false, null, null, onClick, 15)
                val top = Arrangements.top
                val measurePolicy = Columns.measurePolicy(top, Alignments.start, impl, 0)
                val hashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = UiBuilders.materialize(impl, clickable)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.setNodeValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Effects.setNodeValue(impl, localMap, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    KeyHashes.apply(hashCode, impl, hashCode, setHash)
                }
                Effects.setNodeValue(impl, materialized, NodeSetters.setModifier)
                val padding = 16f
                val titleModifier = androidx.compose.foundation.layout.c_2.n(Modifier, padding, padding, padding, horizontalPadding)
                val weight = fonts.FontWeight.semiBold
                Texts.text(
                    item.title, titleModifier, 0L, null, 0L, null, weight, null, 0L, null, null, 0L, 2, false, 2, 0,
                    null, null, impl, 1572864, 24960, 241596,
                )
                val subtitleModifier = androidx.compose.foundation.layout.c_2.o(Modifier, padding, 0.0f, padding, padding, 2)
                val style = Theme.typography(impl).label
                val color = Theme.colors(impl).textSecondary
                Texts.text(
                    item.subtitle, subtitleModifier, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, style, impl, 48, 0, 131064,
                )
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = tabs.ConversationRestart(item, selected, onConversationTitleClicked, modifier, changed, 2)
            }
        }

        @JvmStatic
        fun unicodeCharOf(event: KeyEvent): Int {
            return event.unicodeChar
        }

        /**
         * List row for a conversation entry: a full-width clickable column containing only the
         * entry's title.
         */
        @JvmStatic
        fun conversationItem(
            item: history.ConversationEntry,
            onConversationItemClicked: Function1<Any?, Any?>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(470522540)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onConversationItemClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val filled = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                impl.startReplaceGroup(-1633490746)
                // Besides the callback's slot, the item is also compared by identity here. A new
                // entry object rebuilds the click wrapper even when the caller's bits did not
                // report a change.
                val clickChanged = ((dirty and 0x70) == 32) or impl.changedInstance(item)
                var click = impl.rememberedValue()
                if (clickChanged || click === Composers.EMPTY) {
                    click = menus.ItemClick(onConversationItemClicked, item)
                    impl.updateRememberedValue(click)
                }
                val onClick = click as Action
                impl.endGroup(false)
                val clickable = androidx.compose.foundation.a_2.f(filled, false, null, null, onClick, 15)
                val top = Arrangements.top
                val measurePolicy = Columns.measurePolicy(top, Alignments.start, impl, 0)
                val hashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = UiBuilders.materialize(impl, clickable)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.setNodeValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Effects.setNodeValue(impl, localMap, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    KeyHashes.apply(hashCode, impl, hashCode, setHash)
                }
                Effects.setNodeValue(impl, materialized, NodeSetters.setModifier)
                val textModifier = androidx.compose.foundation.layout.c_2.l(16f, 8f, Modifier)
                Texts.text(
                    item.title, textModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null,
                    null, impl, 48, 24960, 241660,
                )
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = menus.ItemRestart(item, onConversationItemClicked, modifier, changed)
            }
        }

        @JvmStatic
        fun widthOrZero(placeable: measure.Placeable?): Int {
            return placeable?.width ?: 0
        }

        /**
         * Image feed screen body. It remembers one list state and runs the scroll-to-top button
         * (only without a detail), the scroll observer and the end-of-list effect against it. It
         * then shows either the feed grid, when no detail is open, or a bottom-sheet scaffold
         * whose sheet holds the detail and whose body still holds the feed. Scroll and end-of-list
         * notifications reach onEvent through remembered forwarding wrappers.
         */
        @JvmStatic
        fun imageFeedScreen(
            screenScope: theme.ScreenScope,
            state: imagefeed.ImageFeedState,
            onBack: Action,
            onEvent: Function1<Any?, Any?>,
            contentPadding: layout.FixedPadding,
            scrollBehavior: scrolling.ScrollBehavior,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(60390822)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(screenScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(state) else impl.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(onBack)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(onEvent)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 16384 else 8192)
            }
            val dirtyAll = if ((0x30000 and changed) == 0) dirty or (if (impl.changed(scrollBehavior)) 131072 else 65536) else dirty
            // Six parameters: mask 0x12493 keeps bit 0 and the low bit of each slot. 74898 = 2 +
            // 16 + 128 + 1024 + 8192 + 65536 means all six are unchanged.
            if ((0x12493 and dirtyAll) == 74898 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val listState = lazy.LazyListStates.remember(0, impl, 3)
                val feedResult = state.feed.result
                // The button is composed only while no detail is open, so it sits in its own
                // replace group. Its slots then appear and disappear without shifting the slots of
                // the effects that follow.
                impl.startReplaceGroup(-2093950193)
                val detail = state.detail
                if (detail == null) {
                    scrollToTopButton(listState, impl, 0)
                }
                impl.endGroup(false)
                impl.startReplaceGroup(5004770)
                // onEvent's slot is bits 10 to 12, where 2048 means the caller marked it changed.
                // Both the scroll wrapper and the end-of-list wrapper are rebuilt only then, or on
                // first composition.
                val onEventBits = dirtyAll and 0x1c00
                val scrollChanged = if (onEventBits == 2048) 1 else 0
                var scroll = impl.rememberedValue()
                val empty = Composers.EMPTY
                if (scrollChanged != 0 || scroll === empty) {
                    scroll = menus.ForwardingCallback(onEvent, 23)
                    impl.updateRememberedValue(scroll)
                }
                val onScroll = scroll as Function1<Any?, Any?>
                impl.endGroup(false)
                scrollObserver(listState, onScroll, impl, 0)
                impl.startReplaceGroup(5004770)
                val endChanged = if (onEventBits == 2048) 1 else 0
                var end = impl.rememberedValue()
                if (endChanged != 0 || end === empty) {
                    end = menus.ItemClick(onEvent, 16)
                    impl.updateRememberedValue(end)
                }
                val onReachEnd = end as Action
                impl.endGroup(false)
                // threshold is passed as 0, and changed is 0, so scrollEffect compares every
                // parameter itself.
                scrollEffect(feedResult, listState, 0, onReachEnd, impl, 0)
                if (detail == null) {
                    impl.startReplaceGroup(-487519392)
                    val modifier = icons.IconModifiers.scrollAware(Modifier, scrollBehavior)
                    val topBar = ComposableLambdas.composableLambda(2049087330, layout.FeedTopBar(22, state, onEvent), impl)
                    // The changed value is regrouped for feedContent. screenScope and state keep
                    // their slots, onEvent moves from bits 10 to 12 to bits 7 to 9, and
                    // contentPadding stays at bits 13 to 15. 0x180040 sets state's identity bit
                    // and sets the topBar slot to 6. The listState and modifier slots stay
                    // undecided.
                    feedContent(
                        screenScope, state, onEvent, listState, contentPadding, modifier, topBar, impl,
                        (dirtyAll and 0xe) or 0x180040 or (dirtyAll and 0x70) or ((dirtyAll shr 3) and 0x380) or (dirtyAll and 0xe000),
                    )
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-486897780)
                    // detail goes in slot 0 with only bit 3 set, an undecided slot, so
                    // rememberDetailHandler compares it itself. onEvent's bits move from bits 10
                    // to 12 down to bits 4 to 6, its slot 1 there.
                    val onDetailEvent = rememberDetailHandler(detail, onEvent, impl, ((dirtyAll shr 6) and 0x70) or 8)
                    val sheetState = sheets.Sheets.rememberState(0, impl, 3)
                    val focusedPostId = state.focusedPostId
                    // postId becomes the open-detail effect's key. A null focusedPostId gives a
                    // null key.
                    val postId = if (focusedPostId != null) imagestate.PostId(focusedPostId) else null
                    impl.startReplaceGroup(-1633490746)
                    // state counts as changed when the caller marked it (32), or when bit 6
                    // requests an identity check and the instance differs. A new sheet state
                    // instance also rebuilds the effect.
                    val stateChanged = (dirtyAll and 0x70) == 32 || (dirtyAll and 0x40) != 0 && impl.changedInstance(state)
                    val effectChanged = impl.changedInstance(sheetState) or stateChanged
                    var effect = impl.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = imagefeedui.OpenDetailEffect(state, sheetState, null)
                        impl.updateRememberedValue(effect)
                    }
                    val openDetail = effect as Function2<Any?, Any?, Any?>
                    impl.endGroup(false)
                    Effects.launchedEffect(impl, postId, openDetail)
                    var remembered = impl.rememberedValue()
                    // This coroutine scope is remembered inside the detail branch's group, so it
                    // is a separate slot that exists only while the detail branch is composed.
                    if (remembered === empty) {
                        remembered = Effects.rememberScope(impl)
                        impl.updateRememberedValue(remembered)
                    }
                    val coroutineScope = remembered as coroutines.Scope
                    bottomsheet.BottomSheets.scaffold(
                        ComposableLambdas.composableLambda(
                            -1548114056,
                            imagefeedui.DetailSheetContent(state, onBack, screenScope, detail, onDetailEvent, onEvent, coroutineScope, listState),
                            impl,
                        ),
                        null,
                        null,
                        sheetState,
                        ComposableLambdas.composableLambda(
                            1516752685,
                            imagefeedui.FeedSheetBody(screenScope, state, onEvent, listState, contentPadding, scrollBehavior, detail, onDetailEvent),
                            impl,
                        ),
                        impl,
                        28678,
                    )
                    impl.endGroup(false)
                }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = providers.FeedRestart(screenScope, state, onBack, onEvent, contentPadding, scrollBehavior, changed)
            }
        }

        /**
         * Reads ConnectivityManager.isActiveNetworkMetered. The platform requires the
         * ACCESS_NETWORK_STATE permission for this call.
         */
        @JvmStatic
        fun isNetworkMetered(manager: ConnectivityManager): Boolean {
            return manager.isActiveNetworkMetered
        }

        /**
         * Runs an effect per ImageFeedEffect value. The effect value is the launch key, and the
         * remembered block holds the effect, the current focus manager and focusRequester.
         */
        @JvmStatic
        fun focusEffect(effect: imagefeed.ImageFeedEffect, focusRequester: FocusRequester, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1354329454)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(effect)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(focusRequester)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val focusManager = impl.consume(platform.UiLocals.focusManager) as FocusManager
                impl.startReplaceGroup(-1746271574)
                // The block is rebuilt when focusRequester is marked changed, or when effect or
                // the focus manager is a different instance.
                val effectChanged = ((dirty and 0x70) == 32) or (impl.changedInstance(effect) or impl.changedInstance(focusManager))
                var remembered = impl.rememberedValue()
                if (effectChanged || remembered === Composers.EMPTY) {
                    remembered = imagefeedui.FocusEffect(effect, focusManager, focusRequester, null)
                    impl.updateRememberedValue(remembered)
                }
                val block = remembered as Function2<Any?, Any?, Any?>
                impl.endGroup(false)
                Effects.launchedEffect(impl, effect, block)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = pairs.IndexedRestart(changed, 13, effect, focusRequester)
            }
        }

        @JvmStatic
        fun isAltPressed(event: KeyEvent): Boolean {
            return event.isAltPressed
        }

        /**
         * Suggestion bar anchored at the bottom center of a full-width area. It passes j2_2.f four
         * things: a visibility flag that is true when suggestions is non-empty, enter and exit
         * transitions built from remembered offset functions, and a content lambda holding
         * suggestions, scrollBehavior and onSuggestionClicked.
         */
        @JvmStatic
        fun suggestionsBar(
            columnScope: layout.ColumnScope,
            scrollBehavior: scrolling.ScrollBehavior,
            suggestions: Set<*>,
            onSuggestionClicked: Function1<Any?, Any?>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1331021923)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(columnScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(scrollBehavior)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(suggestions)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(onSuggestionClicked)) 2048 else 1024)
            }
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (impl.changed(modifier)) 16384 else 8192) else dirty
            if ((dirtyAll and 0x2493) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // Visibility depends only on emptiness. Any change in which suggestions are
                // present reaches the content lambda, not this flag.
                val visible = !(suggestions as Collection<*>).isEmpty()
                impl.startReplaceGroup(1849434622)
                var remembered = impl.rememberedValue()
                val empty = Composers.EMPTY
                if (remembered === empty) {
                    // The enter and exit offset functions are remembered once with fixed
                    // arguments, so they are the same instances on every recomposition. The
                    // transitions built from them below are still rebuilt each time the body runs.
                    remembered = gestures.SlideOffset(3)
                    impl.updateRememberedValue(remembered)
                }
                val enterOffset = remembered as Function1<Any?, Any?>
                impl.endGroup(false)
                val enter = androidx.compose.animation.c_2.m(enterOffset).a(androidx.compose.animation.c_2.f(null, 0.0f, 3))
                impl.startReplaceGroup(1849434622)
                var exitRemembered = impl.rememberedValue()
                if (exitRemembered === empty) {
                    exitRemembered = gestures.SlideOffset(4)
                    impl.updateRememberedValue(exitRemembered)
                }
                val exitOffset = exitRemembered as Function1<Any?, Any?>
                impl.endGroup(false)
                val exit = androidx.compose.animation.c_2.o(exitOffset, 1).a(androidx.compose.animation.c_2.g(null, 3))
                val padded = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, 8f, 1)
                val bottomCenter = Alignments.bottomCenter
                com.google.android.gms.internal.measurement.j2_2.f(
                    visible,
                    androidx.compose.foundation.layout.b_2.a.a(padded, bottomCenter),
                    enter,
                    exit,
                    null,
                    ComposableLambdas.composableLambda(-955055675, details.SectionContent(suggestions, scrollBehavior, onSuggestionClicked, 2), impl),
                    impl,
                    200064,
                    16,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = groups.FiveArgRestart(columnScope, scrollBehavior, suggestions, onSuggestionClicked, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun isCtrlPressed(event: KeyEvent): Boolean {
            return event.isCtrlPressed
        }

        /**
         * Single suggestion chip: a surface with the theme's large shape and a translucent surface
         * color. It has a 1-unit outline border, a scroll-dependent fade driven by scrollBehavior,
         * and a remembered click wrapper that invokes onClick. The content lambda holds only the
         * suggestion.
         */
        @JvmStatic
        fun suggestionChip(
            suggestion: support.SuggestionItem,
            scrollBehavior: scrolling.ScrollBehavior,
            onClick: Action,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1250511505)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(suggestion)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(scrollBehavior)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val shape = Theme.shapes(impl).large
                // Alpha 0.4 makes the chip's background the surface color at 40 percent opacity.
                val background = graphics.Color.withAlpha(0.4f, Theme.colors(impl).surface)
                val bordered = borders.Borders.border(
                    effects.Modifiers.scrollFade(icons.IconModifiers.clip(modifier, Theme.shapes(impl).large), scrollBehavior, null, impl, 2),
                    1f,
                    Theme.colors(impl).outline,
                    Theme.shapes(impl).large,
                )
                impl.startReplaceGroup(5004770)
                // onClick's slot is bits 7 to 9, where 256 marks it changed. Only then is the
                // remembered click wrapper rebuilt.
                val clickChanged = if ((dirty and 0x380) == 256) 1 else 0
                var click = impl.rememberedValue()
                if (clickChanged != 0 || click === Composers.EMPTY) {
                    click = actions.InvokeAction(2, onClick)
                    impl.updateRememberedValue(click)
                }
                val onChipClick = click as Action
                impl.endGroup(false)
                material.Surfaces.surface(
                    androidx.compose.foundation.a_2.f(bordered, false, null, null, onChipClick, 15),
                    shape, background, 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.composableLambda(672521546, groups.TaggedContent(0, suggestion), impl),
                    impl, 12582912, 120,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = details.RestartWithModifier(suggestion, scrollBehavior, onClick, modifier, changed, 2)
            }
        }

        @JvmStatic
        fun isShiftPressed(event: KeyEvent): Boolean {
            return event.isShiftPressed
        }

        /**
         * Collects the component's search state and passes it to historySearchState together with
         * a remembered item-click handler bound to component.
         */
        @JvmStatic
        fun historySearchResults(
            component: history.HistoryComponent,
            paddingValues: PaddingValues,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1605017996)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(component) else impl.changedInstance(component)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(paddingValues)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val value = Effects.collectAsState(component.searchState, null, impl, 0, 1).value as history.SearchState
                impl.startReplaceGroup(5004770)
                // The handler is rebuilt when component is marked changed (4), or when bit 3
                // requests an identity check and the instance differs.
                val eventChanged = if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !impl.changedInstance(component))) 0 else 1
                var remembered = impl.rememberedValue()
                if (eventChanged != 0 || remembered === Composers.EMPTY) {
                    remembered = searches.SearchEvent(14, component)
                    impl.updateRememberedValue(remembered)
                }
                val onItemClick = remembered as Function1<Any?, Any?>
                impl.endGroup(false)
                // dirty and 0x3f0 keeps slots 1 and 2 (padding and modifier), which sit at the
                // same positions in historySearchState. It drops slot 0, because the collected
                // state replaces component there. Example: dirty 0x92 passes 0x90.
                historySearchState(value, paddingValues, modifier, null, onItemClick, impl, dirty and 0x3f0)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = composables.TripleRestart(component, paddingValues, modifier, changed, 27)
            }
        }

        /**
         * Reads an escape-coded unsigned value. firstBits bits are read first; if they are all
         * ones, secondBits more are read and added; if those are also all ones, thirdBits more are
         * added. Returns -1 whenever the reader has too few bits left for the next stage. Example
         * with widths 5, 8, 16: bits 11111 then 00000011 give 31 + 3 = 34.
         */
        @JvmStatic
        fun readEscapedValue(reader: bits.BitReader, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
            // Caps each width at 31 bits, so every escape value and 1 shl thirdBits is computed
            // within Int.
            preconditions.Checks.checkArgument(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31)
            val firstEscape = (1 shl firstBits) - 1
            val secondEscape = (1 shl secondBits) - 1
            // Example escape values: widths 5 and 8 give 31 and 255, so a second-stage value of
            // 255 triggers the 16-bit third stage.
            widgets.IntMath.checkedAdd(widgets.IntMath.checkedAdd(firstEscape, secondEscape), 1 shl thirdBits)
            if (reader.bitsLeft() < firstBits) {
                return -1
            }
            var value = reader.readBits(firstBits)
            if (value == firstEscape) {
                if (reader.bitsLeft() < secondBits) {
                    return -1
                }
                val second = reader.readBits(secondBits)
                value += second
                if (second == secondEscape) {
                    if (reader.bitsLeft() < thirdBits) {
                        return -1
                    }
                    value += reader.readBits(thirdBits)
                }
            }
            return value
        }

        /**
         * Box that switches on the search state. It shows a circular progress indicator while
         * loading, an error state on failure, and historySearchList for results; any other subtype
         * throws. When the body runs, it uses its own remembered key function, which the restart
         * block then captures.
         */
        @JvmStatic
        fun historySearchState(
            searchState: history.SearchState,
            padding: PaddingValues,
            modifier: Modifier,
            contentKey: Function1<Any?, Any?>?,
            onItemClick: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1502664712)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(searchState) else impl.changedInstance(searchState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(padding)) 32 else 16)
            }
            // 0xc00 sets contentKey's slot (bits 10 to 12) to 6, so it is never compared. The
            // composed branch does not read the passed contentKey; only the skip path keeps it.
            var dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (impl.changed(modifier)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (impl.changedInstance(onItemClick)) 16384 else 8192)
            }
            val keyFunction: Function1<Any?, Any?>?
            if ((dirtyAll and 0x2493) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                keyFunction = contentKey
            } else {
                val empty = Composers.EMPTY
                impl.startReplaceGroup(1849434622)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = transitionspec.ContentKeyLambda(24)
                    impl.updateRememberedValue(remembered)
                }
                keyFunction = remembered as Function1<Any?, Any?>
                impl.endGroup(false)
                val measurePolicy = Boxes.measurePolicy(Alignments.topStart, false)
                val hashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = UiBuilders.materialize(impl, modifier)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.setNodeValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Effects.setNodeValue(impl, localMap, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    KeyHashes.apply(hashCode, impl, hashCode, setHash)
                }
                Effects.setNodeValue(impl, materialized, NodeSetters.setModifier)
                // Each branch uses its own replace-group key. Switching between loading, failure
                // and results therefore discards the previous branch's slots instead of reusing
                // them for other content.
                if (searchState is history.SearchLoading) {
                    impl.startReplaceGroup(-979473287)
                    material.ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, 0.0f, impl, 0, 63)
                    impl.endGroup(false)
                } else if (searchState is history.SearchFailed) {
                    impl.startReplaceGroup(-979471117)
                    prompts.AgePrompts.errorState(null, impl, 0)
                    impl.endGroup(false)
                } else {
                    if (searchState !is history.SearchResults) {
                        throw ComposeGroups.invalidBranch(-979474592, impl, false)
                    }
                    impl.startReplaceGroup(-979468309)
                    val fillSize = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
                    // Regroups the bits for historySearchList. padding stays at bits 4 to 6, and
                    // 0x6000 sets the constant fill modifier's slot (bits 13 to 15) to 6. The
                    // shifts move keyFunction from bits 10 to 12 to bits 7 to 9 and onItemClick
                    // from bits 13 to 15 to bits 10 to 12. Slot 0 stays undecided.
                    val shifted = dirtyAll shr 3
                    historySearchList(
                        searchState, padding, keyFunction, onItemClick, fillSize, impl,
                        (dirtyAll and 0x70) or 0x6000 or (shifted and 0x380) or (shifted and 0x1c00),
                    )
                    impl.endGroup(false)
                }
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = groups.FiveArgRestart(searchState, padding, modifier, keyFunction, onItemClick, changed)
            }
        }

        /**
         * Remembers the handler that passes detail-sheet events to onEvent for detail. It is not a
         * restart group: it opens two replace groups and must close both on either return path.
         * That is why both returns are preceded by two endGroup calls.
         */
        @JvmStatic
        fun rememberDetailHandler(
            detail: imagestate.ImageDetail,
            onEvent: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int,
        ): Function1<Any?, Any?> {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(305500597)
            impl.startReplaceGroup(-1633490746)
            // For each parameter, an undecided slot makes the composer compare the value, and a
            // slot already reading changed (4 for detail, 32 for onEvent) rebuilds without
            // comparing. Example: imageFeedScreen passes 8 for detail, so (8 xor 6) = 14 > 4 and
            // changed(detail) decides.
            val handlerChanged =
                (if (((changed and 0xe) xor 6) > 4 && impl.changed(detail) || (changed and 6) == 4) 1 else 0) or
                    (if ((((changed and 0x70) xor 0x30) <= 32 || !impl.changed(onEvent)) && (changed and 0x30) != 32) 0 else 1)
            var remembered = impl.rememberedValue()
            if (handlerChanged == 0) {
                if (remembered !== Composers.EMPTY) {
                    val handler = remembered as Function1<Any?, Any?>
                    impl.endGroup(false)
                    impl.endGroup(false)
                    return handler
                }
            }
            remembered = detaillambda.DetailEventHandler(9, onEvent, detail)
            impl.updateRememberedValue(remembered)
            val handler = remembered as Function1<Any?, Any?>
            impl.endGroup(false)
            impl.endGroup(false)
            return handler
        }

        /**
         * Result list for history search. It passes items, modifier, a remembered transition spec
         * and a fixed label to a_2.a, along with a content lambda holding results, padding, the
         * key function and onItemClick. The transition spec has no key and is created only once.
         */
        @JvmStatic
        fun historySearchList(
            results: history.SearchResults,
            padding: PaddingValues,
            contentKey: Function1<Any?, Any?>,
            onItemClick: Function1<Any?, Any?>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1565341839)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(results) else impl.changedInstance(results)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(padding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(contentKey)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(onItemClick)) 2048 else 1024)
            }
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (impl.changed(modifier)) 16384 else 8192) else dirty
            if ((dirtyAll and 0x2493) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val items = results.items
                impl.startReplaceGroup(1849434622)
                var remembered = impl.rememberedValue()
                if (remembered === Composers.EMPTY) {
                    remembered = transitionspec.ContentKeyLambda(25)
                    impl.updateRememberedValue(remembered)
                }
                val transitionSpec = remembered as Function1<Any?, Any?>
                impl.endGroup(false)
                // ((dirtyAll shr 9) and 0x70) moves modifier's bits from bits 13 to 15 to bits 4
                // to 6, the slot modifier occupies in the called function.
                androidx.compose.animation.a_2.a(
                    items, modifier, transitionSpec, null, "GrokHistorySearchData animation", null,
                    ComposableLambdas.composableLambda(-1766052282, history.SearchListItems(results, padding, contentKey, onItemClick, 0), impl),
                    impl, ((dirtyAll shr 9) and 0x70) or 0x186180, 40,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = groups.FiveArgRestart(results, padding, contentKey, onItemClick, modifier, changed)
            }
        }

        /**
         * Removes and returns the last element. An empty list throws NoSuchElementException
         * instead of returning null, so a returned null is an element that was stored.
         */
        @JvmStatic
        fun removeLastItem(list: arrays.ObjectList): Any? {
            if (list.isEmpty()) {
                throw NoSuchElementException("List is empty.")
            }
            val lastIndex = list.size - 1
            val item = list.get(lastIndex)
            list.removeAt(lastIndex)
            return item
        }

        /**
         * Empty-history message: a headline text and a secondary body text, stacked in a column
         * with a spaced arrangement of 8 and centered horizontally.
         */
        @JvmStatic
        fun emptyHistoryNotice(modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-585987520)
            val dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val start = Arrangements.start
                val centerVertically = Alignments.centerVertically
                val measurePolicy = Columns.measurePolicy(
                    layout.SpacedArrangement(8f, false, spacing.AlignLambda(1, centerVertically)),
                    Alignments.centerHorizontally,
                    impl,
                    54,
                )
                val hashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = UiBuilders.materialize(impl, modifier)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.setNodeValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Effects.setNodeValue(impl, localMap, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    KeyHashes.apply(hashCode, impl, hashCode, setHash)
                }
                Effects.setNodeValue(impl, materialized, NodeSetters.setModifier)
                Texts.text(
                    Strings.stringResource(impl, 2131821821), null, 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, Theme.typography(impl).headline, impl, 0, 0, 131070,
                )
                val message = Strings.stringResource(impl, 2131821820)
                val style = Theme.typography(impl).bodySmall
                Texts.text(
                    message, null, Theme.colors(impl).textSecondary, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, style, impl, 0, 0, 131066,
                )
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = restarts.ModifierRestart(modifier, changed, 2)
            }
        }

        /**
         * Resolves a position by ordinals. A current ordinal of 0 gives BEFORE and 2 gives AFTER,
         * whatever previous is. A current ordinal of 1 defers to previous, mapping its ordinals 0,
         * 1, 2 to BEFORE, ON, AFTER. Any other ordinal throws. Example: current ordinal 1 with
         * previous ordinal 2 returns AFTER.
         */
        @JvmStatic
        fun resolvePosition(previous: selection.Position, current: selection.Position): selection.Position {
            val ordinal = current.ordinal
            val resolved: selection.Position
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw errors.NoWhenBranchMatched()
                    }
                    resolved = selection.Position.AFTER
                } else {
                    val previousOrdinal = previous.ordinal
                    if (previousOrdinal != 0) {
                        if (previousOrdinal != 1) {
                            if (previousOrdinal != 2) {
                                throw errors.NoWhenBranchMatched()
                            }
                            resolved = selection.Position.AFTER
                        } else {
                            resolved = selection.Position.ON
                        }
                    } else {
                        resolved = selection.Position.BEFORE
                    }
                }
            } else {
                resolved = selection.Position.BEFORE
            }
            return resolved
        }

        /**
         * Lazy list of search results. The list content lambda holds items, query and both click
         * handlers, is remembered, and is rebuilt only when one of those four is marked changed.
         */
        @JvmStatic
        fun searchResultsList(
            items: List<*>,
            query: String?,
            padding: PaddingValues,
            onItemClick: Function1<Any?, Any?>,
            onItemLongClick: Function1<Any?, Any?>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1345109012)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(items) else impl.changedInstance(items)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // query is wrapped in SearchQuery before the comparison, so the check runs on the
                // wrapper; a null query compares as null.
                dirty = dirty or (if (impl.changed(if (query != null) queries.SearchQuery(query) else null)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(padding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(onItemClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInstance(onItemLongClick)) 16384 else 8192)
            }
            val dirtyAll = if ((0x30000 and changed) == 0) dirty or (if (impl.changed(modifier)) 131072 else 65536) else dirty
            if ((0x12493 and dirtyAll) == 74898 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startReplaceGroup(-1224400529)
                // Four conditions rebuild the content: items marked changed (or, with bit 3 set, a
                // different instance), query at 32, onItemLongClick at 16384, or onItemClick at
                // 2048. padding and modifier are not captured, so they are not part of this check.
                val contentChanged =
                    (if ((dirtyAll and 0xe) != 4 && ((dirtyAll and 8) == 0 || !impl.changedInstance(items))) 0 else 1) or
                        (if ((dirtyAll and 0x70) == 32) 1 else 0) or
                        (if ((0xe000 and dirtyAll) == 16384) 1 else 0) or
                        (if ((dirtyAll and 0x1c00) != 2048) 0 else 1)
                var remembered = impl.rememberedValue()
                if (contentChanged != 0 || remembered === Composers.EMPTY) {
                    val content = gestures.SearchResultsContent(items, query, onItemLongClick, onItemClick, 7)
                    impl.updateRememberedValue(content)
                    remembered = content
                }
                val listContent = remembered as Function1<Any?, Any?>
                impl.endGroup(false)
                // The bits handed on move modifier from bits 16 to 18 down to bits 1 to 3,
                // lazyColumn's first parameter. They keep padding at bits 7 to 9, its third
                // position there.
                UiBuilders.lazyColumn(
                    modifier, null, padding, false, null, null, null, false, null, listContent, impl,
                    ((dirtyAll shr 15) and 0xe) or (dirtyAll and 0x380), 506,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = providers.FeedRestart(items, query, padding, onItemClick, onItemLongClick, modifier, changed, 2)
            }
        }

        /**
         * Adds a shadow layer to modifier. The defaults flags select which arguments take
         * defaults: 4 derives clip as true only for positive elevation, while 8 and 16 replace the
         * ambient and spot colors with the shared default color. When elevation is zero or
         * negative and clip is false, modifier is returned unchanged. Example: elevation 0 with
         * flag 4 gives clip false, so no element is added.
         */
        @JvmStatic
        fun shadow(
            modifier: Modifier,
            elevation: Float,
            shape: graphics.Shape,
            ambientColor: Long,
            spotColor: Long,
            defaults: Int,
        ): Modifier {
            val clip: Boolean
            if ((defaults and 4) != 0) {
                clip = elevation.compareTo(0f) > 0
            } else {
                clip = false
            }
            val ambient = if ((defaults and 8) != 0) graphics.ShadowDefaults.defaultColor else ambientColor
            val spot = if ((defaults and 0x10) != 0) graphics.ShadowDefaults.defaultColor else spotColor
            return if (elevation.compareTo(0f) <= 0 && !clip) {
                modifier
            } else {
                // The Long colors become Color values through toULong, which keeps the same 64-bit
                // pattern.
                modifier.then(ShadowGraphicsLayerElement(androidx.compose.ui.unit.Dp(elevation), shape.real, clip, androidx.compose.ui.graphics.Color(ambient.toULong()), androidx.compose.ui.graphics.Color(spot.toULong())))
            }
        }

        /**
         * Entry point of the image feed. It collects the component's state and wires an onEvent
         * reference, download requests, dialogs and a focus effect. It then builds the top bar and
         * body lambdas and hands them, with modifier and the component's snackbar host, to N1_2.e.
         * The composable reads state.value several times, each time inside composition.
         */
        @JvmStatic
        fun imageFeed(
            screenScope: theme.ScreenScope,
            component: app.effects.ImageFeedComponent,
            contentPadding: PaddingValues,
            scrollBehavior: scrolling.ScrollBehavior,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-2017724641)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(screenScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(component)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(scrollBehavior)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The component must be the default implementation; any other ImageFeedComponent
                // fails this cast with ClassCastException.
                val feedComponent = component as feedcomponent.DefaultImageFeedComponent
                val state = Effects.collectAsState(feedComponent.stateFlow, null, impl, 0, 1)
                val feed = (state.value as imagefeed.ImageFeedState).feed
                impl.startReplaceGroup(5004770)
                val referenceChanged = impl.changedInstance(component)
                var remembered = impl.rememberedValue()
                val empty = Composers.EMPTY
                if (referenceChanged || remembered === empty) {
                    // A function reference to component's onEvent is remembered and rebuilt only
                    // when component is a different instance, so children get the same callback
                    // object otherwise.
                    val reference = eventrefs.EventReference(
                        1, component, app.effects.ImageFeedComponent::class.java, "onEvent",
                        "onEvent(Lai/x/grok/image/api/GrokImageFeedComponent\$Event;)V", 0, 12,
                    )
                    impl.updateRememberedValue(reference)
                    remembered = reference
                }
                val eventReference = remembered as reflection.FunctionReference
                impl.endGroup(false)
                val onEvent = eventReference as Function1<Any?, Any?>
                downloadEffect(feedComponent.downloadRequests, onEvent, impl, 0)
                val dialog = (state.value as imagefeed.ImageFeedState).dialog
                // component's bits move from slot 1 to slot 0 for imageFeedDialogs, and 0x40 tells
                // it to compare dialogState by identity.
                imageFeedDialogs(component, dialog, impl, ((dirty shr 3) and 0xe) or 0x40)
                impl.startReplaceGroup(1849434622)
                var focus = impl.rememberedValue()
                if (focus === empty) {
                    focus = FocusRequester()
                    impl.updateRememberedValue(focus)
                }
                val focusRequester = focus as FocusRequester
                impl.endGroup(false)
                // 48 fills focusRequester's slot (bits 4 to 6) with 6. focusEffect then skips
                // comparing it, and its test for 32 never fires for that slot. The requester
                // passed is remembered once and never changes.
                focusEffect((state.value as imagefeed.ImageFeedState).effect, focusRequester, impl, 48)
                val topBar = ComposableLambdas.composableLambda(
                    181025518,
                    feedgrid.FeedTopContent(screenScope, state, scrollBehavior, focusRequester, component, feed),
                    impl,
                )
                val body = ComposableLambdas.composableLambda(
                    -188787495,
                    feedslots.FeedBody(component, contentPadding, screenScope, scrollBehavior, state, 1),
                    impl,
                )
                // ((dirty shr 12) and 0xe) moves modifier's bits from bits 13 to 15 down to bits 1
                // to 3.
                com.google.android.gms.internal.measurement.N1_2.e(
                    modifier, null, topBar, null, null, 0, true, null, null, null, true, true,
                    feedComponent.snackbarHost, body, impl, ((dirty shr 12) and 0xe) or 0x180180, 3126, 954,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = groups.FiveArgRestart(screenScope, component, contentPadding, scrollBehavior, modifier, changed)
            }
        }

        /**
         * Skips a fixed header in the bit stream. It skips 3 bits and then 8 bits, reads two
         * presence flags, then skips a 5-bit field if the first flag is set and a 6-bit field if
         * the second is. Both flags are read before either field. Example: flags 1 and 0 consume 3
         * + 8 + 2 + 5 = 18 bits.
         */
        @JvmStatic
        fun skipHeaderFlags(reader: bits.BitReader) {
            reader.skipBits(3)
            reader.skipBits(8)
            val hasFirstField = reader.readBit()
            val hasSecondField = reader.readBit()
            if (hasFirstField) {
                reader.skipBits(5)
            }
            if (hasSecondField) {
                reader.skipBits(6)
            }
        }

        /**
         * Task row built from task's title and a subtitle formatted from its schedule, with a
         * content lambda that holds the task.
         */
        @JvmStatic
        fun taskRow(task: grok.tasks.GrokTask, modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-59562177)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(task)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                dialogs.Dialogs.taskRow(
                    task.title, modifier, tasks.TaskFormatting.subtitle(task.schedule, impl), 0, null,
                    ComposableLambdas.composableLambda(-743547652, groups.TaggedContent(3, task), impl),
                    impl, (dirty and 0x70) or 0x30000, 24,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = composables.PairRestart(changed, 13, task, modifier)
            }
        }

        /**
         * Skips a schedule record in the bit stream without keeping any of it. A 2-bit mode
         * selects the layout: mode 0 is a fixed 6-bit body, mode 1 is count entries of 7 bits,
         * mode 2 is count variable-width entries, and mode 3 consumes only the count. count is the
         * escape-coded value plus one, so a truncated count of -1 becomes 0 and nothing more is
         * skipped.
         */
        @JvmStatic
        fun skipSchedule(reader: bits.BitReader) {
            val mode = reader.readBits(2)
            var angleBits = 6
            if (mode == 0) {
                reader.skipBits(6)
                return
            }
            var indexBits = 5
            val count = readEscapedValue(reader, 5, 8, 16) + 1
            if (mode == 1) {
                // Example: an encoded count of 3 gives count 4 and skips 28 bits.
                reader.skipBits(count * 7)
            } else if (mode == 2) {
                val extended = reader.readBit()
                val scale: Int
                // The extended flag switches the entry widths: index fields grow from 5 to 7 bits
                // and angle fields from 6 to 8 bits, while the scale drops from 5 to 1. Example:
                // without the flag, an angle field of 36 gives 36 × 5 = 180.
                if (extended) {
                    scale = 1
                } else {
                    scale = 5
                }
                if (extended) {
                    indexBits = 7
                }
                if (extended) {
                    angleBits = 8
                }
                var index = 0
                while (index < count) {
                    val angle: Int
                    // A set leading bit marks a compact entry: 7 bits are skipped and its angle
                    // counts as 0.
                    if (reader.readBit()) {
                        reader.skipBits(7)
                        angle = 0
                    } else {
                        // The index field is present only when the 2-bit selector is 3, because &&
                        // short-circuits. When the scaled index is non-zero, one more bit follows.
                        if (reader.readBits(2) == 3 && reader.readBits(indexBits) * scale != 0) {
                            reader.skipBit()
                        }
                        angle = reader.readBits(angleBits) * scale
                        // Angles other than 0 and 180 carry an extra bit, and one more bit follows
                        // every non-compact entry.
                        if (angle != 0 && angle != 180) {
                            reader.skipBit()
                        }
                        reader.skipBit()
                    }
                    // For angles other than 0 and 180, a further flag bit is read. When it is set,
                    // the entry also uses up the next count slot, so the loop advances by two.
                    // Compact entries never read this flag.
                    if (angle != 0 && angle != 180 && reader.readBit()) {
                        index++
                    }
                    index++
                }
            }
        }

        /**
         * Lazy column of tasks. The list content holds data and onTaskClick, is remembered, and is
         * rebuilt only when either is marked changed.
         */
        @JvmStatic
        fun taskList(data: tasklist.TaskListData, onTaskClick: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1577523294)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(data)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onTaskClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startReplaceGroup(-1633490746)
                val contentChanged = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) != 32) 0 else 1)
                var remembered = impl.rememberedValue()
                if (contentChanged != 0 || remembered === Composers.EMPTY) {
                    remembered = blocks.TaskListContent(15, data, onTaskClick)
                    impl.updateRememberedValue(remembered)
                }
                val listContent = remembered as Function1<Any?, Any?>
                impl.endGroup(false)
                // (dirty shr 6) and 0xe moves modifier's bits from bits 7 to 9 down to bits 1 to
                // 3, lazyColumn's first parameter.
                UiBuilders.lazyColumn(modifier, null, null, false, null, null, null, false, null, listContent, impl, (dirty shr 6) and 0xe, 510)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = composables.TripleRestart(data, onTaskClick, modifier, changed, 13)
            }
        }

        /**
         * Subtracts amount and floors the result at 0, returning Int.MAX_VALUE unchanged. Example:
         * (5, 8) gives 0, and (10, 3) gives 7.
         */
        @JvmStatic
        fun subtractClamped(value: Int, amount: Int): Int {
            if (value == Int.MAX_VALUE) {
                return value
            }
            val result = value - amount
            return if (result < 0) 0 else result
        }

        /**
         * Tasks screen. It collects the component's load result and shows a spinner while loading,
         * an error text on failure, and on success either the empty prompt or the task list. The
         * component's sheet host is composed after the box, whatever the state. Bit 2 of defaults
         * marks modifier as omitted, and Modifier is used in its place.
         */
        @JvmStatic
        fun tasksScreen(component: tasklist.TasksComponent, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-649327891)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (if ((changed and 8) == 0) impl.changed(component) else impl.changedInstance(component)) 4 else 2)
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var actualModifier: Modifier?
            if (modifierDefault != 0) {
                // An omitted modifier gets slot value 6, so it is not compared; the default is
                // substituted below, only when the body runs.
                dirty = dirty or 0x30
                actualModifier = modifier
            } else if ((changed and 0x30) == 0) {
                actualModifier = modifier
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            } else {
                actualModifier = modifier
            }
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier
                }
                val state = Effects.collectAsState(component.getState(), null, impl, 0, 1)
                val measurePolicy = Boxes.measurePolicy(Alignments.topStart, false)
                val hashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = UiBuilders.materialize(impl, actualModifier)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.setNodeValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Effects.setNodeValue(impl, localMap, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    KeyHashes.apply(hashCode, impl, hashCode, setHash)
                }
                Effects.setNodeValue(impl, materialized, NodeSetters.setModifier)
                val value = state.value as results.LoadResult
                if (value is results.Loading) {
                    impl.startReplaceGroup(-763026645)
                    // Takes the palette from the composition local when one is provided. Otherwise
                    // it resolves one from the provider, using the local theme mode or, when none
                    // is set, themeModeFromSystem. taskStatusRow and tabRow use the same lookup.
                    var palette = impl.consume(PaletteLocals.palette) as palette.ColorPalette?
                    if (palette == null) {
                        val provider = impl.consume(PaletteLocals.provider) as palette.PaletteProvider
                        val mode = impl.consume(theme.ThemeLocals.mode) as ThemeMode?
                        palette = provider.resolve(mode ?: themeModeFromSystem(impl), impl)
                    }
                    loaders.Loaders.spinner(0.0f, 0, 5, palette.content, impl, null)
                    impl.endGroup(false)
                } else if (value is results.Failure) {
                    impl.startReplaceGroup(-763023195)
                    Texts.text(
                        Strings.stringResource(impl, 2131821013), null, 0L, null, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142,
                    )
                    impl.endGroup(false)
                } else {
                    if (value !is results.Success) {
                        throw ComposeGroups.invalidBranch(-763028013, impl, false)
                    }
                    impl.startReplaceGroup(2116201262)
                    // The success data must be TaskListData, or the cast throws. The empty and
                    // non-empty branches each have their own group, so switching between them
                    // replaces their slots.
                    val empty = (value.data as tasklist.TaskListData).tasks.isEmpty()
                    val emptyMarker = Composers.EMPTY
                    if (empty) {
                        impl.startReplaceGroup(2116241159)
                        val fillSize = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
                        impl.startReplaceGroup(5004770)
                        val referenceChanged = if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !impl.changedInstance(component))) 0 else 1
                        var remembered = impl.rememberedValue()
                        if (referenceChanged != 0 || remembered === emptyMarker) {
                            // A remembered reference to component's onCreateTask. It is rebuilt
                            // only when component is marked changed or, with bit 3 set, is a
                            // different instance.
                            val reference = references.ActionReference(
                                0, component, tasklist.TasksComponent::class.java, "onCreateTask", "onCreateTask()V", 0, 14,
                            )
                            impl.updateRememberedValue(reference)
                            remembered = reference
                        }
                        val onCreateTask = remembered as reflection.FunctionReference
                        impl.endGroup(false)
                        emptyTasks(6, impl, fillSize, onCreateTask as Action)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(2116458376)
                        val data = value.data as tasklist.TaskListData
                        impl.startReplaceGroup(5004770)
                        val referenceChanged = if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !impl.changedInstance(component))) 0 else 1
                        var remembered = impl.rememberedValue()
                        if (referenceChanged != 0 || remembered === emptyMarker) {
                            val reference = conversations.TaskClickReference(
                                1, component, tasklist.TasksComponent::class.java, "onTaskClick",
                                "onTaskClick(Lai/x/grok/tasks/GrokTask;)V", 0, 7,
                            )
                            impl.updateRememberedValue(reference)
                            remembered = reference
                        }
                        val onTaskClick = remembered as reflection.FunctionReference
                        impl.endGroup(false)
                        // 384 (0x180) sets modifier's slot (bits 7 to 9) to 6, because the fill
                        // modifier passed is built from constants.
                        taskList(data, onTaskClick as Function1<Any?, Any?>, androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f), impl, 384)
                        impl.endGroup(false)
                    }
                    impl.endGroup(false)
                }
                impl.endGroup(true)
                // This call comes after the box node is closed, so the sheet host is a sibling of
                // the box, not its child.
                sheets.Sheets.host(component.sheets(), impl, 0)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = lazy.TasksRestart(component, actualModifier, changed, defaults, 4)
            }
        }

        /**
         * Looks up attribute in the platform's Animation_Activity style and returns its resource
         * id, or -1 when there is none. The TypedArray is recycled before returning, and reading
         * it after recycle() is not allowed.
         */
        @JvmStatic
        fun resolveAnimationResource(context: Context, attribute: Int): Int {
            val array: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attribute))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        /**
         * Empty task list prompt, stacked in a column: an icon centered horizontally, a title, a
         * secondary message and a button with the add icon that calls onCreateTask, separated by
         * small and tiny spacers.
         */
        @JvmStatic
        fun emptyTasks(changed: Int, composer: Composer, modifier: Modifier, onCreateTask: Action) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-2013041700)
            val dirty = if ((changed and 6) == 0) {
                (if (impl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyAll = if ((changed and 0x30) == 0) dirty or (if (impl.changedInstance(onCreateTask)) 32 else 16) else dirty
            if ((dirtyAll and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val padded = androidx.compose.foundation.layout.c_2.k(modifier, 16f)
                val center = Arrangements.center
                val measurePolicy = Columns.measurePolicy(center, Alignments.start, impl, 6)
                val hashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = UiBuilders.materialize(impl, padded)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.setNodeValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Effects.setNodeValue(impl, localMap, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    KeyHashes.apply(hashCode, impl, hashCode, setHash)
                }
                Effects.setNodeValue(impl, materialized, NodeSetters.setModifier)
                val icon = visuals.VisualAssets.emptyTasksIcon
                val centerHorizontally = Alignments.centerHorizontally
                val element = HorizontalAlignElement(centerHorizontally)
                icons.IconModifiers.icon(icon, null, androidx.compose.foundation.layout.d_2.l(element, 36f), 0L, false, impl, 48, 24)
                spacers.Spacers.verticalSmall(impl, 0)
                Texts.text(
                    Strings.stringResource(impl, 2131821012), androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                    0L, null, 0L, null, null, null, 0L, null, environment.GroupedValues.textAlign(style.TextAlign.Companion, 3),
                    0L, 0, false, 0, 0, null, Theme.typography(impl).title, impl, 48, 0, 130044,
                )
                spacers.Spacers.verticalTiny(impl, 0)
                val message = Strings.stringResource(impl, 2131821011)
                val messageModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                val style = Theme.typography(impl).bodyLarge
                Texts.text(
                    message, messageModifier, Theme.colors(impl).textSecondary, null, 0L, null, null, null, 0L, null,
                    TextAlign(3), 0L, 0, false, 0, 0, null, style, impl, 48, 0, 130040,
                )
                spacers.Spacers.verticalSmall(impl, 0)
                com.google.android.gms.internal.measurement.N1_2.d(
                    HorizontalAlignElement(centerHorizontally), Strings.stringResource(impl, 2131821010), null, null,
                    null, iconset.Icons.add, null, null, false, null, onCreateTask, impl, 0, (dirtyAll shr 3) and 0xe, 988,
                )
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = menus.EmptyStateRestart(modifier, onCreateTask, changed, 2)
            }
        }

        /**
         * Builds the SQL for a WorkQuery over the workspec table. Each non-empty filter (states,
         * ids, tags, names) adds one IN clause. The first clause starts with WHERE and later ones
         * with AND, and bind arguments are added in the same order as their placeholders. Example:
         * only 2 ids and 1 name give "SELECT * FROM workspec WHERE id IN (?,?) AND id IN (SELECT
         * work_spec_id FROM workname WHERE name IN (?));". A query with no filters gives "SELECT *
         * FROM workspec;".
         */
        @JvmStatic
        fun buildWorkSpecQuery(query: workquery.WorkQuery): sqlite.SimpleQuery {
            val arguments = ArrayList<Any?>()
            val builder = StringBuilder("SELECT * FROM workspec")
            val states = query.states
            val empty = states.isEmpty()
            // and is the joiner for the names clause. It stays " AND" after a tags clause and
            // otherwise copies conjunction, which is still " WHERE" only when no clause has been
            // written.
            var and = " AND"
            var conjunction: String
            if (!empty) {
                val size = collections.Sizes.collectionSizeOrDefault(states, 10)
                val stateValues = ArrayList<Any?>(size)
                for (state in states as ArrayList<workquery.State>) {
                    // States are bound as Integer values, ids as their UUID strings, and tags and
                    // names as given. The argument order matches the placeholder order.
                    stateValues.add(Integer.valueOf(com.google.android.gms.internal.play_billing.r0_2.g0(state)))
                }
                builder.append(" WHERE state IN (")
                appendPlaceholders(stateValues.size, builder)
                builder.append(")")
                arguments.addAll(stateValues)
                conjunction = " AND"
            } else {
                conjunction = " WHERE"
            }
            val ids = query.ids
            if (!ids.isEmpty()) {
                val size = collections.Sizes.collectionSizeOrDefault(ids, 10)
                val idValues = ArrayList<Any?>(size)
                for (uuid in ids as ArrayList<UUID>) {
                    idValues.add(uuid.toString())
                }
                builder.append(conjunction + " id IN (")
                appendPlaceholders(ids.size, builder)
                builder.append(")")
                arguments.addAll(idValues)
                conjunction = " AND"
            }
            val tags = query.tags
            if (!tags.isEmpty()) {
                builder.append(conjunction + " id IN (SELECT work_spec_id FROM worktag WHERE tag IN (")
                appendPlaceholders(tags.size, builder)
                builder.append("))")
                arguments.addAll(tags)
            } else {
                and = conjunction
            }
            val names = query.names
            if (!names.isEmpty()) {
                builder.append(and + " id IN (SELECT work_spec_id FROM workname WHERE name IN (")
                appendPlaceholders(names.size, builder)
                builder.append("))")
                arguments.addAll(names)
            }
            // toArray with an empty array yields an Object array sized to the argument list.
            val sql = builder.append(";").toString()
            val bindArgs = arguments.toArray(arrayOfNulls<Any>(0))
            return sqlite.SimpleQuery(sql, bindArgs)
        }

        /**
         * Status row: an icon chosen by status type, a small gap and a secondary-colored status
         * label. A scheduled task shows the paused or normal schedule icon, archived shows the
         * archive icon turned 180 degrees, completed shows a check, and failed shows the error
         * icon. Failed uses an unspecified tint, while all other statuses take the palette's
         * content color.
         */
        @JvmStatic
        fun taskStatusRow(status: tasks.TaskStatus, modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(899877371)
            val actualModifier: Modifier
            // 0x30 sets modifier's slot to 6. The body lays out with Modifier rather than the
            // argument, so its value never needs comparing.
            val dirty = (if ((changed and 6) == 0) (if (impl.changed(status)) 4 else 2) or changed else changed) or 0x30
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                actualModifier = modifier
            } else {
                val centerVertically = Alignments.centerVertically
                val measurePolicy = Rows.measurePolicy(Arrangements.start, centerVertically, impl, 48)
                val hashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = UiBuilders.materialize(impl, Modifier)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.setNodeValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Effects.setNodeValue(impl, localMap, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    KeyHashes.apply(hashCode, impl, hashCode, setHash)
                }
                Effects.setNodeValue(impl, materialized, NodeSetters.setModifier)
                val icon: iconset.IconAsset
                if (status is tasks.TaskScheduled) {
                    icon = if (status.isPaused) iconset.Icons.pausedSchedule else iconset.Icons.schedule
                } else if (status is tasks.TaskArchived) {
                    icon = iconset.Icons.archive
                } else if (status is tasks.TaskCompleted) {
                    icon = iconset.Icons.check
                } else {
                    if (status !is tasks.TaskFailed) {
                        throw errors.NoWhenBranchMatched()
                    }
                    icon = iconset.Icons.error
                }
                val iconModifier = transforms.LayoutTransforms.rotate(
                    androidx.compose.foundation.layout.d_2.l(Modifier, 16f),
                    if (status is tasks.TaskArchived) 180.0f else 0.0f,
                )
                impl.startReplaceGroup(528417620)
                val tint: Long
                if (status is tasks.TaskFailed) {
                    tint = graphics.Color.unspecified
                } else {
                    var palette = impl.consume(PaletteLocals.palette) as palette.ColorPalette?
                    if (palette == null) {
                        val provider = impl.consume(PaletteLocals.provider) as palette.PaletteProvider
                        val mode = impl.consume(theme.ThemeLocals.mode) as ThemeMode?
                        palette = provider.resolve(mode ?: themeModeFromSystem(impl), impl)
                    }
                    tint = palette.content
                }
                impl.endGroup(false)
                icons.IconModifiers.icon(icon, null, iconModifier, tint, false, impl, 48, 16)
                spacers.Spacers.horizontalSmall(impl, 0)
                val label = tasks.TaskFormatting.statusLabel(status, false, impl, 1)
                val style = Theme.typography(impl).label
                Texts.text(
                    label, null, Theme.colors(impl).textSecondary, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, impl, 0, 0, 131066,
                )
                impl.endGroup(true)
                actualModifier = Modifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = composables.PairRestart(changed, 14, status, actualModifier)
            }
        }

        /**
         * Maps an image error kind to a request error by ordinal: 0 gives INVALID_ARGUMENT, 1
         * NETWORK_ERROR, 2 IMAGE_QUERY_REJECTED and 3 RATE_LIMIT_EXCEEDED; any other ordinal
         * throws. Adding or reordering enum constants changes this mapping.
         */
        @JvmStatic
        fun toImageRequestError(kind: imageerrors.ImageErrorKind): imagestate.ImageRequestError {
            val ordinal = kind.ordinal
            val error: imagestate.ImageRequestError
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw errors.NoWhenBranchMatched()
                        }
                        error = imagestate.ImageRequestError.RATE_LIMIT_EXCEEDED
                    } else {
                        error = imagestate.ImageRequestError.IMAGE_QUERY_REJECTED
                    }
                } else {
                    error = imagestate.ImageRequestError.NETWORK_ERROR
                }
            } else {
                error = imagestate.ImageRequestError.INVALID_ARGUMENT
            }
            return error
        }

        /**
         * Themed text field built on basicTextField. It resolves defaults for the optional
         * parameters, remembers an interaction source when none is given, and sets singleLine
         * exactly when maxLines is 1. It also supplies a decoration box holding the value, label,
         * placeholder, colors and focus-lost callback. changed covers parameters 0 to 9, changed1
         * covers parameters 10 to 15, and defaults marks the omitted ones.
         */
        @JvmStatic
        fun textField(
            value: String,
            onValueChange: Function1<Any?, Any?>,
            modifier: Modifier,
            enabled: Boolean,
            readOnly: Boolean,
            textStyle: text.TextStyle?,
            label: Function2<Any?, Any?, Any?>?,
            placeholder: Function2<Any?, Any?, Any?>?,
            keyboardOptions: textfield.KeyboardOptions?,
            keyboardActions: textfield.KeyboardActions?,
            maxLines: Int,
            minLines: Int,
            visualTransformation: input.VisualTransformation?,
            interactionSource: interaction.InteractionSource?,
            colors: material.TextFieldColors?,
            onFocusLost: Action?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            var isEnabled = enabled
            var isReadOnly = readOnly
            var actualMaxLines = maxLines
            var actualMinLines = minLines
            val impl = composer as ComposerImpl
            impl.startRestartGroup(2060857789)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(value)) 4 else 2) or changed
            } else {
                changed
            }
            val changedFlag = 32
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            // defaults bits by parameter index: 8 enabled, 0x10 readOnly, 0x40 label, 0x80
            // placeholder, 0x100 keyboardOptions, 0x400 maxLines, 0x800 minLines, 0x2000
            // interactionSource and 0x8000 onFocusLost. An omitted parameter's slot is set to 6,
            // so it is not compared.
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedBoolean(isEnabled)) 2048 else 1024)
            }
            val readOnlyDefault = defaults and 0x10
            if (readOnlyDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedBoolean(isReadOnly)) 16384 else 8192)
            }
            val unchangedFlag = 65536
            if ((changed and 0x30000) == 0) {
                // textStyle's slot (bits 16 to 18) is set to unchanged whenever the caller left it
                // undecided. The value is recomputed from composition locals whenever defaults are
                // evaluated.
                dirty = dirty or 0x10000
            }
            val labelDefault = defaults and 0x40
            if (labelDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changedInstance(label)) 1048576 else 524288)
            }
            val placeholderDefault = 0x80 and defaults
            if (placeholderDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.changedInstance(placeholder)) 8388608 else 4194304)
            }
            val keyboardOptionsDefault = 0x100 and defaults
            if (keyboardOptionsDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.changed(keyboardOptions)) 67108864 else 33554432)
            }
            // 0x30000000 fills keyboardActions' slot (bits 28 to 30). The 0x180 and 0x2000 below
            // do the same for visualTransformation and colors in the second word; all three are
            // replaced whenever defaults are evaluated.
            val dirtyFirst = dirty or 0x30000000
            val maxLinesDefault = defaults and 0x400
            var dirtySecond: Int
            if (maxLinesDefault != 0) {
                dirtySecond = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirtySecond = changed1 or (if (impl.changedInt(actualMaxLines)) 4 else 2)
            } else {
                dirtySecond = changed1
            }
            val minLinesDefault = defaults and 0x800
            if (minLinesDefault != 0) {
                dirtySecond = dirtySecond or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirtySecond = dirtySecond or (if (!impl.changedInt(actualMinLines)) 16 else changedFlag)
            }
            var dirtyThird = dirtySecond or 0x180
            val interactionDefault = defaults and 0x2000
            if (interactionDefault != 0) {
                dirtyThird = dirtySecond or 0xd80
            } else if ((changed1 and 0xc00) == 0) {
                dirtyThird = dirtyThird or (if (impl.changed(interactionSource)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirtyThird = dirtyThird or 0x2000
            }
            val focusLostDefault = 0x8000 and defaults
            if (focusLostDefault != 0) {
                dirtyThird = dirtyThird or 0x30000
            } else if ((changed1 and 0x30000) == 0) {
                dirtyThird = dirtyThird or (if (impl.changedInstance(onFocusLost)) 131072 else unchangedFlag)
            }
            var actualTextStyle: text.TextStyle?
            var actualLabel: Function2<Any?, Any?, Any?>?
            var actualKeyboardOptions: textfield.KeyboardOptions?
            var actualKeyboardActions: textfield.KeyboardActions?
            var actualTransformation: input.VisualTransformation?
            var actualInteraction: interaction.InteractionSource?
            var actualFocusLost: Action?
            var actualPlaceholder: Function2<Any?, Any?, Any?>?
            var actualColors: material.TextFieldColors?
            if ((dirtyFirst and 0x12492493) == 306783378 && (0x12493 and dirtyThird) == 74898 && impl.isSkipping()) {
                // Skips only when every slot in both words reads unchanged. 306783378 is
                // 0x12492492, the low bits of all ten slots in the first word, and 74898 covers
                // six slots of the second word.
                impl.skipToGroupEnd()
                actualTextStyle = textStyle
                actualLabel = label
                actualKeyboardOptions = keyboardOptions
                actualKeyboardActions = keyboardActions
                actualTransformation = visualTransformation
                actualInteraction = interactionSource
                actualFocusLost = onFocusLost
                actualPlaceholder = placeholder
                actualColors = colors
            } else {
                // Defaults are evaluated between startDefaults and endDefaults. When bit 0 of
                // changed is set and the runtime reports the defaults still valid, the caller's
                // values are kept and the default expressions are skipped.
                impl.startDefaults()
                val maskedFirst: Int
                val maskedThird: Int
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    // Both branches clear textStyle's slot in the first word and the colors slot
                    // in the second. The values passed on may differ from those the caller
                    // compared.
                    maskedFirst = dirtyFirst and 0x70000.inv()
                    maskedThird = 0xe000.inv() and dirtyThird
                    actualTextStyle = textStyle
                    actualLabel = label
                    actualPlaceholder = placeholder
                    actualKeyboardOptions = keyboardOptions
                    actualKeyboardActions = keyboardActions
                    actualTransformation = visualTransformation
                    actualInteraction = interactionSource
                    actualColors = colors
                    actualFocusLost = onFocusLost
                } else {
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    isReadOnly = if (readOnlyDefault != 0) false else isReadOnly
                    val localStyle = impl.consume(material.Texts.localTextStyle) as text.TextStyle
                    val contentColorLocal = material.ContentColors.localContentColor
                    // In this branch the text style is always the local text style recolored with
                    // the local content color. keyboardActions, the visual transformation and
                    // colors also always come from defaults and the theme, whatever was passed.
                    actualTextStyle = text.TextStyles.copy(
                        localStyle, (impl.consume(contentColorLocal) as graphics.Color).value, 0L, null, null, 0L, null,
                        0, 0L, null, null, 0, 16777214,
                    )
                    maskedFirst = dirtyFirst and 0x70000.inv()
                    if (labelDefault != 0) {
                        actualLabel = null
                    } else {
                        actualLabel = label
                    }
                    actualPlaceholder = if (placeholderDefault != 0) null else placeholder
                    if (keyboardOptionsDefault != 0) {
                        actualKeyboardOptions = textfield.KeyboardOptions.Default
                    } else {
                        actualKeyboardOptions = keyboardOptions
                    }
                    actualKeyboardActions = textfield.KeyboardActions.Default
                    // An omitted maxLines becomes Int.MAX_VALUE, meaning no line limit, and an
                    // omitted minLines becomes 1.
                    actualMaxLines = if (maxLinesDefault != 0) Int.MAX_VALUE else actualMaxLines
                    actualMinLines = if (minLinesDefault != 0) 1 else actualMinLines
                    val noTransformation = input.VisualTransformations.none
                    actualInteraction = if (interactionDefault != 0) null else interactionSource
                    impl.startReplaceGroup(589752155)
                    val textColor = Theme.colors(impl).textSecondary
                    val focusedTextColor = Theme.colors(impl).textSecondary
                    val outline = Theme.colors(impl).outline
                    val primary = Theme.colors(impl).primary
                    val surface = Theme.colors(impl).surface
                    val focusedSurface = Theme.colors(impl).surface
                    val labelColor = Theme.colors(impl).textSecondary
                    val focusedLabelColor = Theme.colors(impl).textSecondary
                    val cursorColor = Theme.colors(impl).primary
                    val contentColor = (impl.consume(contentColorLocal) as graphics.Color).value
                    val errorCursor = Theme.colors(impl).primary
                    val unspecified = graphics.Color.unspecified
                    actualColors = material.TextFieldDefaults.colors(
                        impl.consume(material.ColorSchemeLocals.colorScheme) as material.ColorScheme, impl,
                    ).build(
                        contentColor, unspecified, unspecified, unspecified, surface, focusedSurface, unspecified,
                        unspecified, errorCursor, unspecified, null, primary, outline, unspecified, unspecified,
                        textColor, unspecified, unspecified, unspecified, focusedTextColor, unspecified, unspecified,
                        unspecified, cursorColor, focusedLabelColor, unspecified, unspecified, labelColor, unspecified,
                        unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                        unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    )
                    impl.endGroup(false)
                    maskedThird = dirtyThird and 0xe000.inv()
                    if (focusLostDefault != 0) {
                        actualTransformation = noTransformation
                        actualFocusLost = null
                    } else {
                        actualFocusLost = onFocusLost
                        actualTransformation = noTransformation
                    }
                }
                impl.endDefaults()
                impl.startReplaceGroup(504440665)
                val source: interaction.InteractionSource?
                if (actualInteraction == null) {
                    // Without a caller-supplied source, the source comes from this slot or is
                    // created on first composition. With a caller-supplied source, this group is
                    // not entered at all.
                    impl.startReplaceGroup(1849434622)
                    val remembered = impl.rememberedValue()
                    source = (if (remembered === Composers.EMPTY) ComposeGroups.newInteractionSource(impl) else remembered) as interaction.InteractionSource
                    impl.endGroup(false)
                } else {
                    source = actualInteraction
                }
                impl.endGroup(false)
                val singleLine: Boolean
                // Example: maxLines 1 gives singleLine true, and the Int.MAX_VALUE default gives
                // false.
                if (actualMaxLines == 1) {
                    singleLine = true
                } else {
                    singleLine = false
                }
                // On the path that keeps the caller's values, actualColors is the colors argument,
                // and !! requires it to be non-null there.
                val cursorBrush = graphics.SolidColor(actualColors!!.cursorColor)
                val decorationBox = ComposableLambdas.composableLambda(
                    829881056,
                    fields.DecorationBox(value, isEnabled, singleLine, actualTransformation, source, actualLabel, actualColors, actualPlaceholder, actualFocusLost),
                    impl,
                )
                val shiftedFirst = maskedFirst shr 6
                val shiftedThird = maskedThird shr 3
                // The bits are regrouped for basicTextField's parameter order. Slots 0 to 5 stay
                // in place (0x7fffe). keyboardOptions and keyboardActions move down two slots (shr
                // 6). maxLines moves from slot 0 of the second word to slot 9, bits 28 to 30, via
                // shl 27. In the second word, minLines and visualTransformation move down one
                // slot, and 0x30000 marks the decoration box.
                textfield.TextFields.basicTextField(
                    value, onValueChange, modifier, isEnabled, isReadOnly, actualTextStyle, actualKeyboardOptions,
                    actualKeyboardActions, singleLine, actualMaxLines, actualMinLines, actualTransformation, null,
                    source, cursorBrush, decorationBox, impl,
                    (shiftedFirst and 0x1c00000) or ((0x7fffe and maskedFirst) or (0x380000 and shiftedFirst)) or ((maskedThird shl 27) and 0x70000000),
                    (shiftedThird and 0xe) or 0x30000 or (shiftedThird and 0x70),
                    4096,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart block captures the resolved values rather than the raw arguments, so
                // a re-run starts from the values chosen here.
                scope.block = fields.TextFieldRestart(
                    value, onValueChange, modifier, isEnabled, isReadOnly, actualTextStyle, actualLabel,
                    actualPlaceholder, actualKeyboardOptions, actualKeyboardActions, actualMaxLines, actualMinLines,
                    actualTransformation, actualInteraction, actualColors, actualFocusLost, changed, changed1, defaults,
                )
            }
        }

        /**
         * Average line size of the visible items along the main axis, plus the spacing.
         * Consecutive items on the same line (same row when vertical, same column otherwise) form
         * a group; the largest item size in each group is added up and the sum is divided by the
         * number of groups. Items whose line index is -1 are skipped. Example: vertical lines with
         * heights {100, 120} and {80} and spacing 8 give (120 + 80) / 2 + 8 = 108.
         */
        @JvmStatic
        fun averageItemSize(layoutInfo: lazy.LayoutInfo): Int {
            val vertical: Boolean
            if (layoutInfo.orientation == gestures.Orientation.Vertical) {
                vertical = true
            } else {
                vertical = false
            }
            var index = 0
            var totalSize = 0
            var lineCount = 0
            while (true) {
                val items = layoutInfo.visibleItems as List<*>
                if (index >= items.size) {
                    return totalSize / lineCount + layoutInfo.spacing
                }
                val line = lineIndexOf(vertical, layoutInfo, index)
                if (line == -1) {
                    index++
                    continue
                }
                var maxSize = 0
                while (index < items.size && lineIndexOf(vertical, layoutInfo, index) == line) {
                    val size = (items[index] as lazy.MeasuredItem).size
                    // The vertical case reads the low 32 bits of the packed size and the
                    // horizontal case the high 32 bits, taking the extent along the main axis.
                    maxSize = Math.max(maxSize, (if (vertical) size and 0xffffffffL else size shr 32).toInt())
                    index++
                }
                totalSize += maxSize
                lineCount++
            }
        }

        /**
         * User profile screen. It collects the component's state, remembers a reference to its
         * sendEvent, and passes N1_2.e a top bar lambda and a body lambda. The top bar holds the
         * component, that reference, the focus manager and the state; the body holds the component
         * and the state.
         */
        @JvmStatic
        fun userProfileScreen(component: userprofile.ProfileComponent, modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-2049499766)
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(component) else impl.changedInstance(component)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyAll = if ((changed and 0x30) == 0) dirty or (if (impl.changed(modifier)) 32 else 16) else dirty
            if ((dirtyAll and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val state = Effects.collectAsState(component.state, null, impl, 0, 1)
                impl.startReplaceGroup(5004770)
                val referenceChanged = if ((dirtyAll and 0xe) != 4 && ((dirtyAll and 8) == 0 || !impl.changedInstance(component))) 0 else 1
                var remembered = impl.rememberedValue()
                if (referenceChanged != 0 || remembered === Composers.EMPTY) {
                    val reference = eventrefs.EventReference(
                        1, component, userprofile.ProfileEvents::class.java, "sendEvent",
                        "sendEvent(Lcom/x/grok/history/settings/userprofile/GrokUserProfileComponent\$Event;)V", 0, 8,
                    )
                    impl.updateRememberedValue(reference)
                    remembered = reference
                }
                val sendEvent = remembered as reflection.FunctionReference
                impl.endGroup(false)
                val focusManager = impl.consume(platform.UiLocals.focusManager) as FocusManager
                com.google.android.gms.internal.measurement.N1_2.e(
                    modifier,
                    ComposableLambdas.composableLambda(-620612870, inputs.ProfileTopBar(component, sendEvent, focusManager, state, 6), impl),
                    null, null, null, 0, false, null, null, null, false, false, null,
                    ComposableLambdas.composableLambda(-1734453820, composables.SlotLambda(27, component, state), impl),
                    impl, ((dirtyAll shr 3) and 0xe) or 0x30, 3072, 8188,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = pairs.IndexedRestart(changed, 11, component, modifier)
            }
        }

        /**
         * Row index of a visible item for vertical layouts and column index otherwise.
         * averageItemSize uses it to group items into lines.
         */
        @JvmStatic
        fun lineIndexOf(vertical: Boolean, layoutInfo: lazy.LayoutInfo, index: Int): Int {
            val item = (layoutInfo.visibleItems as List<*>)[index] as lazy.MeasuredItem
            return if (vertical) item.row else item.column
        }

        /**
         * Handles download requests from a shared flow. It creates a permission launcher whose
         * result is forwarded to onEvent, and launches one effect holding the request flow, the
         * snackbar host, the context and that launcher.
         */
        @JvmStatic
        fun downloadEffect(requests: flows.SharedFlow, onEvent: Function1<Any?, Any?>, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(286888925)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(requests)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onEvent)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
                val snackbarHost = impl.consume(theme.SnackbarLocals.host) as material.SnackbarHostState
                val contract = contracts.RequestPermission()
                impl.startReplaceGroup(5004770)
                val callbackChanged = if ((dirty and 0x70) == 32) 1 else 0
                var remembered = impl.rememberedValue()
                val empty = Composers.EMPTY
                if (callbackChanged != 0 || remembered === empty) {
                    remembered = menus.ForwardingCallback(onEvent, 24)
                    impl.updateRememberedValue(remembered)
                }
                val onResult = remembered as Function1<Any?, Any?>
                impl.endGroup(false)
                val launcher = launchers.Launchers.rememberLauncher(contract, onResult, impl, 0)
                impl.startReplaceGroup(-1224400529)
                // The effect block is rebuilt whenever the flow, snackbar host, context or
                // launcher differs, while its launch key is Unit.
                val effectChanged = impl.changedInstance(requests) or impl.changed(snackbarHost) or
                    impl.changedInstance(context) or impl.changedInstance(launcher)
                var effect = impl.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = imagefeedui.DownloadEffect(requests, snackbarHost, context, launcher, null)
                    impl.updateRememberedValue(effect)
                }
                val block = effect as Function2<Any?, Any?, Any?>
                impl.endGroup(false)
                Effects.launchedEffect(impl, Unit, block)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = pairs.IndexedRestart(changed, 14, requests, onEvent)
            }
        }

        /**
         * Compare-and-set that retries while the field still holds expected, so a failed attempt
         * on an unchanged field is tried again. Returns true on success, and false once the field
         * holds any other value. Example: if the field moves from expected to X before the swap,
         * the loop reads X and returns false.
         */
        @JvmStatic
        fun compareAndSetRetrying(
            updater: AtomicReferenceFieldUpdater<Any?, Any?>,
            target: com.google.android.gms.internal.play_billing.L_2,
            expected: Any?,
            update: Any?,
        ): Boolean {
            do {
                if (updater.compareAndSet(target, expected, update)) {
                    return true
                }
            } while (updater.get(target) === expected || updater.get(target) === expected)
            return false
        }

        /**
         * Tab row built from tabs. The product tabs.size × TabMetrics.width goes into the row's
         * modifier, which is then clipped to the full shape. The indicator uses the palette
         * background at 80 percent alpha, and the content lambda draws each tab with tabContent
         * and reports clicks to onTabClick. When defaults are evaluated, containerColor is
         * replaced with the theme's tab container color.
         */
        @JvmStatic
        fun tabRow(
            selectedIndex: Int,
            tabs: List<*>,
            tabContent: lambdas.ComposableLambda,
            onTabClick: Function2<Any?, Any?, Any?>,
            modifier: Modifier,
            containerColor: Long,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var actualColor = containerColor
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1142896007)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInt(selectedIndex)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(tabs) else impl.changedInstance(tabs)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(tabContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(onTabClick)) 2048 else 1024)
            }
            val modifierDefault = defaults and 0x10
            var actualModifier: Modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x6000
                actualModifier = modifier
            } else if ((changed and 0x6000) == 0) {
                actualModifier = modifier
                dirty = dirty or (if (impl.changed(modifier)) 16384 else 8192)
            } else {
                actualModifier = modifier
            }
            // containerColor's slot (bits 16 to 18) is marked unchanged, because the defaults step
            // replaces it; masked then clears that slot.
            if ((0x30000 and changed) == 0) {
                dirty = dirty or 0x10000
            }
            if ((0x12493 and dirty) == 74898 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startDefaults()
                val masked: Int
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    masked = dirty and 0x70000.inv()
                } else {
                    // Only modifier follows its defaults flag. The container color is replaced on
                    // every defaults pass, even when a color was passed.
                    actualModifier = if (modifierDefault != 0) Modifier else actualModifier
                    impl.startReplaceGroup(1664840333)
                    actualColor = theme.AppColors.tabContainer
                    impl.endGroup(false)
                    masked = dirty and 0x70000.inv()
                }
                impl.endDefaults()
                var palette = impl.consume(PaletteLocals.palette) as palette.ColorPalette?
                if (palette == null) {
                    val provider = impl.consume(PaletteLocals.provider) as palette.PaletteProvider
                    val mode = impl.consume(theme.ThemeLocals.mode) as ThemeMode?
                    palette = provider.resolve(mode ?: themeModeFromSystem(impl), impl)
                }
                val indicatorColor = graphics.Color.withAlpha(0.8f, palette.background)
                val tabWidth = TabMetrics.width
                material.Tabs.tabRow(
                    selectedIndex,
                    icons.IconModifiers.clip(
                        androidx.compose.foundation.layout.d_2.m(tabs.size * tabWidth, tabWidth, actualModifier),
                        (impl.consume(material.ShapeLocals.localShapes) as material.Shapes).full,
                    ),
                    indicatorColor,
                    actualColor,
                    ComposableLambdas.composableLambda(-1360081801, tasks.TabIndicator(selectedIndex, 1), impl),
                    TabDividers.divider,
                    ComposableLambdas.composableLambda(-544043615, TabsContent(tabs, selectedIndex, onTabClick, tabContent), impl),
                    impl,
                    (masked and 0xe) or 0x1b6000,
                    0,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = TabRowRestart(selectedIndex, tabs, tabContent, onTabClick, actualModifier, actualColor, changed, defaults)
            }
        }

        /**
         * Feed content wrapper. It passes the screen scope, the feed, onEvent, modifier, the top
         * bar, the list state, the padding and the focused post id to the feed grid, regrouping
         * the changed bits to match that order.
         */
        @JvmStatic
        fun feedContent(
            screenScope: theme.ScreenScope,
            state: imagefeed.ImageFeedState,
            onEvent: Function1<Any?, Any?>,
            listState: lazy.LazyListState,
            contentPadding: layout.FixedPadding,
            modifier: Modifier,
            topBar: Function2<Any?, Any?, Any?>,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1933945078)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(screenScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(state) else impl.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(onEvent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(listState)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(topBar)) 1048576 else 524288)
            }
            // Seven parameters: 599186 is 0x92492, the low bit of each of seven slots with bit 0
            // clear.
            if ((0x92493 and dirty) == 599186 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val feed = state.feed
                val shiftedRight = dirty shr 6
                val shiftedLeft = dirty shl 6
                // Regrouping example: slots 0 and 2 stay in place through 0x38e. modifier moves
                // from slot 5 to 3 and topBar from 6 to 4 (shr 6), while listState moves from slot
                // 3 to 5 and contentPadding from 4 to 6 (shl 6). The feed slot stays undecided,
                // because feed is read from state.
                feedlayout.FeedLayouts.feedGrid(
                    screenScope, feed, onEvent, modifier, topBar, listState, contentPadding, state.focusedPostId, impl,
                    (dirty and 0x38e) or (shiftedRight and 0x1c00) or (shiftedRight and 0xe000) or (0x70000 and shiftedLeft) or (shiftedLeft and 0x380000),
                    0,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = visuals.FeedListRestart(screenScope, state, onEvent, listState, contentPadding, modifier, topBar, changed)
            }
        }

        /**
         * Suggestion row: a clickable full-width row with a suggestion icon turned 180 degrees and
         * a gap. When the suggestion has a follow-up label, the label follows as weighted text
         * that fills the remaining width.
         */
        @JvmStatic
        fun suggestionRow(suggestion: support.SuggestionItem, onClick: Action, modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-472916150)
            val dirty = if ((changed and 6) == 0) {
                changed or (if (impl.changedInstance(suggestion)) 4 else 2)
            } else {
                changed
            }
            // 0x180 sets modifier's slot to 6. The body always lays out with Modifier, so the
            // passed modifier survives only through the skip path into the restart block.
            val dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (impl.changedInstance(onClick)) 32 else 16) else dirty) or 0x180
            val actualModifier: Modifier
            if ((dirtyAll and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                actualModifier = modifier
            } else {
                val centerVertically = Alignments.centerVertically
                val clipped = icons.IconModifiers.clip(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), Theme.shapes(impl).medium)
                impl.startReplaceGroup(5004770)
                val clickChanged = if ((dirtyAll and 0x70) == 32) 1 else 0
                var remembered = impl.rememberedValue()
                if (clickChanged != 0 || remembered === Composers.EMPTY) {
                    remembered = actions.InvokeAction(3, onClick)
                    impl.updateRememberedValue(remembered)
                }
                val onRowClick = remembered as Action
                impl.endGroup(false)
                val rowModifier = androidx.compose.foundation.layout.c_2.l(
                    8f, 12f, androidx.compose.foundation.a_2.f(clipped, false, null, null, onRowClick, 15),
                )
                val measurePolicy = Rows.measurePolicy(Arrangements.start, centerVertically, impl, 48)
                val hashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = UiBuilders.materialize(impl, rowModifier)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.setNodeValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Effects.setNodeValue(impl, localMap, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    KeyHashes.apply(hashCode, impl, hashCode, setHash)
                }
                Effects.setNodeValue(impl, materialized, NodeSetters.setModifier)
                val icon = visuals.VisualAssets.suggestionIcon
                val tint = Theme.colors(impl).textSecondary
                icons.IconModifiers.icon(icon, null, transforms.LayoutTransforms.rotate(Modifier, 180.0f), tint, false, impl, 432, 16)
                spacers.Spacers.horizontalMedium(impl, 0)
                // A missing follow-up gives a null label, and the text is then left out. The
                // replace group keeps the slots aligned either way.
                val followUp: FollowUpSuggestion? = suggestion.suggestion
                val label: String?
                if (followUp != null) {
                    label = followUp.label
                } else {
                    label = null
                }
                impl.startReplaceGroup(-2120405315)
                if (label != null) {
                    val style = text.TextStyles.copy(
                        Theme.typography(impl).bodySmall, Theme.colors(impl).textSecondary, 0L, null, null, 0L, null,
                        0, 0L, null, null, 0, 16777214,
                    )
                    if (!(1.0f > 0.0)) {
                        requirements.Requirements.fail("invalid weight; must be greater than zero")
                    }
                    // The weight passes through coerceWeight before the element is built. fill is
                    // true, so the text takes the whole share of the width given to it.
                    val element = LayoutWeightElement(Theme.coerceWeight(1.0f, Float.MAX_VALUE), true)
                    Texts.text(
                        label, element, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        impl, 0, 0, 131068,
                    )
                }
                impl.endGroup(false)
                impl.endGroup(true)
                actualModifier = Modifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = composables.TripleRestart(suggestion, onClick, actualModifier, changed, 5)
            }
        }

        /**
         * Column of suggestions handed to j2_2.f, with a visibility flag that is true only while
         * the set is non-empty.
         */
        @JvmStatic
        fun suggestionsColumn(changed: Int, composer: Composer, modifier: Modifier, suggestions: Set<*>, onSuggestionClicked: Function1<Any?, Any?>) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1856722007)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(suggestions)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onSuggestionClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // ((dirty shr 3) and 0x70) moves modifier's bits from slot 2 to slot 1, its
                // position in the called function.
                com.google.android.gms.internal.measurement.j2_2.f(
                    !(suggestions as Collection<*>).isEmpty(), modifier, null, null, null,
                    ComposableLambdas.composableLambda(-1331247663, composables.SlotLambda(2, suggestions, onSuggestionClicked), impl),
                    impl, ((dirty shr 3) and 0x70) or 0x30000, 28,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = composables.TripleRestart(suggestions, onSuggestionClicked, modifier, changed, 4)
            }
        }

        /**
         * Column of conversations. The given modifier gets a fill and the system insets, then
         * padding, before passing through N1_2.E, and a paddedColumn with 12 units on each side
         * holds the content lambda, which carries list and onItemClick.
         */
        @JvmStatic
        fun conversationListContent(
            list: conversationlist.ConversationList,
            padding: PaddingValues,
            onItemClick: Function1<Any?, Any?>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-682605650)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(list)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(padding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(onItemClick)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (impl.changed(modifier)) 2048 else 1024) else dirty
            if ((dirtyAll and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val scrollable = com.google.android.gms.internal.measurement.N1_2.E(
                    androidx.compose.foundation.layout.c_2.j(
                        layout.InsetModifiers.applySystemInsets(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)),
                        padding,
                    ),
                    com.google.android.gms.internal.measurement.N1_2.A(0, impl, 0, 1),
                    false,
                    14,
                )
                val spacing = 12f
                runtime.SharedComposables.paddedColumn(
                    scrollable, null, layout.FixedPadding(spacing, spacing, spacing, spacing),
                    ComposableLambdas.composableLambda(528279426, composables.SlotLambda(28, list, onItemClick), impl),
                    impl, 3456, 2,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = details.RestartWithModifier(list, padding, onItemClick, modifier, changed, 24)
            }
        }

        /**
         * Profile section: a title followed by two field items. Both items share onEdit and are
         * told apart by the index 0 or 1 given to FieldItem, with firstValue and secondValue as
         * their values.
         */
        @JvmStatic
        fun profileFieldsSection(
            section: sectionscope.SectionScope,
            firstValue: String,
            secondValue: String,
            onEdit: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-382638138)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(section)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(firstValue)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(secondValue)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(onEdit)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val title = Strings.stringResource(impl, 2131820647)
                val sectionBits = dirty and 0xe
                runtime.SharedComposables.sectionTitle(section, title, null, impl, sectionBits)
                val firstItem = ComposableLambdas.composableLambda(-790237082, userprofile.FieldItem(0, firstValue, onEdit), impl)
                val itemBits = sectionBits or 0x30000
                runtime.SharedComposables.sectionItem(section, null, null, null, null, firstItem, impl, itemBits, 15)
                runtime.SharedComposables.sectionItem(
                    section, null, null, null, null,
                    ComposableLambdas.composableLambda(-415024113, userprofile.FieldItem(1, secondValue, onEdit), impl),
                    impl, itemBits, 15,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = details.RestartWithModifier(section, firstValue, secondValue, onEdit, changed, 25)
            }
        }

        /**
         * Avatar header: a full-width box holding the large avatar image for imageUrl with a
         * localized description. modifier's slot is set to 6 and the argument is not applied; the
         * box builds its own modifier from Modifier.
         */
        @JvmStatic
        fun avatarHeader(imageUrl: String, modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(699321300)
            val dirty = (if ((changed and 6) == 0) (if (impl.changed(imageUrl)) 4 else 2) or changed else changed) or 0x30
            val actualModifier: Modifier
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                actualModifier = modifier
            } else {
                val filled = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                val measurePolicy = Boxes.measurePolicy(Alignments.topStart, false)
                val hashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = UiBuilders.materialize(impl, filled)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.setNodeValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Effects.setNodeValue(impl, localMap, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    KeyHashes.apply(hashCode, impl, hashCode, setHash)
                }
                Effects.setNodeValue(impl, materialized, NodeSetters.setModifier)
                avatars.Avatars.image(
                    imageUrl, Strings.stringResource(impl, 2131820648), null, null, null, avatars.AvatarSizes.large,
                    null, 0.0f, false, false, impl, dirty and 0xe, 988,
                )
                impl.endGroup(true)
                actualModifier = Modifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = blocks.AvatarRestart(imageUrl, actualModifier, changed, 5)
            }
        }

        /**
         * Delete confirmation dialog with a warning icon, a title, a message that depends on
         * deleteAll, a confirm label and the two callbacks. modifier's slot is set to 6, and
         * Modifier is passed to the dialog.
         */
        @JvmStatic
        fun deleteConfirmation(
            deleteAll: Boolean,
            onConfirmed: Action,
            onDismissed: Action,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1276542712)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedBoolean(deleteAll)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onConfirmed)) 32 else 16)
            }
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (impl.changedInstance(onDismissed)) 256 else 128) else dirty) or 0xc00
            val actualModifier: Modifier
            if ((dirtyAll and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                actualModifier = modifier
            } else {
                val icon = iconset.Icons.warning
                val title = Strings.stringResource(impl, 2131820967)
                val groupKey: Int
                val messageRes: Int
                // Each message resource is read under its own group key, so switching deleteAll
                // swaps groups instead of reusing the other branch's slots.
                if (deleteAll) {
                    groupKey = -1603085777
                    messageRes = 2131820966
                } else {
                    if (deleteAll) {
                        throw ComposeGroups.invalidBranch(-1603087187, impl, false)
                    }
                    groupKey = -1603082299
                    messageRes = 2131820965
                }
                // (dirtyAll shl 9) and 0x3fe000 moves the bits for onConfirmed and onDismissed
                // from slots 1 and 2 to slots 4 and 5, their positions in confirmDialog.
                visuals.VisualAssets.confirmDialog(
                    icon, title, ComposeGroups.groupedString(impl, groupKey, messageRes, impl, false),
                    Strings.stringResource(impl, 2131820809), onConfirmed, onDismissed, Modifier, impl,
                    (dirtyAll shl 9) and 0x3fe000,
                )
                actualModifier = Modifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = confirmations.ConfirmRestart(deleteAll, onConfirmed, onDismissed, actualModifier, changed, 2)
            }
        }

        /**
         * Launches a ScrollEffect keyed on feedResult. It gives the effect the list state, a
         * remembered count state starting at 0, a remembered coroutine scope, the value 1, and the
         * latest onReachEnd through rememberUpdatedState.
         */
        @JvmStatic
        fun scrollEffect(
            feedResult: results.LoadResult,
            listState: lazy.LazyListState,
            threshold: Int,
            onReachEnd: Action,
            composer: Composer,
            changed: Int,
        ) {
            var actualThreshold = threshold
            val impl = composer as ComposerImpl
            impl.startRestartGroup(2041980499)
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(feedResult) else impl.changedInstance(feedResult)) 4 else 2) or changed
            } else {
                changed
            }
            // threshold's slot (bits 7 to 9) is set to 6. When the body runs, the effect receives
            // 1 and the restart block records 1 as the threshold, so the passed value is not used.
            var dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (impl.changed(listState)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirtyAll = dirtyAll or (if (impl.changedInstance(onReachEnd)) 2048 else 1024)
            }
            if ((dirtyAll and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The running effect reads onReachEnd through this state, so a new lambda reaches
                // it without any change to the effect's launch key.
                val currentOnReachEnd = Effects.rememberUpdatedState(onReachEnd, impl)
                impl.startReplaceGroup(1849434622)
                var remembered = impl.rememberedValue()
                val empty = Composers.EMPTY
                if (remembered === empty) {
                    remembered = runtime.IntStateImpl(0)
                    impl.updateRememberedValue(remembered)
                }
                val lastCount = remembered as runtime.IntState
                impl.endGroup(false)
                var scopeValue = impl.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = Effects.rememberScope(impl)
                    impl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as coroutines.Scope
                impl.startReplaceGroup(-1224400529)
                val effectChanged = ((dirtyAll and 0xe) == 4 || (dirtyAll and 8) != 0 && impl.changedInstance(feedResult)) or
                    impl.changedInstance(coroutineScope) or ((dirtyAll and 0x70) == 32) or
                    ((dirtyAll and 0x380) == 256) or impl.changed(currentOnReachEnd)
                var effect = impl.rememberedValue()
                if (effectChanged || effect === empty) {
                    val scrollEffect = imagefeedui.ScrollEffect(feedResult, coroutineScope, lastCount, listState, 1, currentOnReachEnd, null)
                    impl.updateRememberedValue(scrollEffect)
                    effect = scrollEffect
                }
                val block = effect as Function2<Any?, Any?, Any?>
                impl.endGroup(false)
                Effects.launchedEffect(impl, feedResult, block)
                actualThreshold = 1
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = composables.ScrollRestart(feedResult, listState, actualThreshold, onReachEnd, changed)
            }
        }

        /**
         * Launches a ScrollObserver keyed on listState with the latest onScroll. The block is
         * rebuilt when listState is marked changed; a new callback only updates the state the
         * block reads.
         */
        @JvmStatic
        fun scrollObserver(listState: lazy.LazyListState, onScroll: Function1<Any?, Any?>, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(788621322)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(listState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onScroll)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val currentOnScroll = Effects.rememberUpdatedState(onScroll, impl)
                impl.startReplaceGroup(-1633490746)
                val effectChanged = ((dirty and 0xe) == 4) or impl.changed(currentOnScroll)
                var remembered = impl.rememberedValue()
                if (effectChanged || remembered === Composers.EMPTY) {
                    remembered = imagefeedui.ScrollObserver(listState, currentOnScroll, null)
                    impl.updateRememberedValue(remembered)
                }
                val block = remembered as Function2<Any?, Any?, Any?>
                impl.endGroup(false)
                Effects.launchedEffect(impl, listState, block)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = pairs.IndexedRestart(changed, 12, listState, onScroll)
            }
        }

        /**
         * Message bubble showing message, with onLongClick as its long-press action. modifier's
         * slot is set to 6, and Modifier replaces it when the body runs.
         */
        @JvmStatic
        fun messageBubble(changed: Int, composer: Composer, modifier: Modifier?, message: String, onLongClick: Action) {
            var actualModifier = modifier
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1838191074)
            val dirty = if ((changed and 6) == 0) {
                (if (impl.changed(message)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (impl.changedInstance(onLongClick)) 32 else 16) else dirty) or 0x180
            if ((dirtyAll and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                actualModifier = Modifier
                messagebubble.Bubbles.bubble(
                    actualModifier, onLongClick,
                    ComposableLambdas.composableLambda(478991536, blocks.MessageText(message, 1), impl),
                    impl, ((dirtyAll shr 6) and 0xe) or 0x180 or (dirtyAll and 0x70), 0,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = details.BubbleRestart(message, onLongClick, actualModifier, changed)
            }
        }

        /**
         * User chat message. A blank message shows nothing. Otherwise a column holds the
         * attachments, the text bubble and an action row with copy and edit. All three actions are
         * MessageAction objects over onAction and chatItemProvider, told apart by index 0, 1 and
         * 2, and each is rebuilt when either input is marked changed.
         */
        @JvmStatic
        fun userMessage(
            screenScope: theme.ScreenScope,
            message: String,
            editable: Boolean,
            attachments: List<*>,
            chatItemProvider: Action,
            onAction: Function1<Any?, Any?>,
            showActions: Boolean,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1886495198)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(screenScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(message)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedBoolean(editable)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(attachments)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInstance(chatItemProvider)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(onAction)) 131072 else 65536)
            }
            val dirtyAll = (if ((0x180000 and changed) == 0) dirty or (if (impl.changedBoolean(showActions)) 1048576 else 524288) else dirty) or 0xc00000
            val actualModifier: Modifier
            if ((0x492493 and dirtyAll) == 4793490 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                actualModifier = modifier
            } else {
                // A blank message returns early, so the restart group is ended and its restart
                // block set here; returning without this would leave the group open.
                if (strings.Blanks.isBlank(message)) {
                    val earlyScope = impl.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.block = details.MessageRestart(screenScope, message, editable, attachments, chatItemProvider, onAction, showActions, Modifier, changed, 0)
                    }
                    return
                }
                val padded = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 0.0f, 0.0f, 0.0f, 16f, 7,
                )
                val top = Arrangements.top
                val measurePolicy = Columns.measurePolicy(top, Alignments.start, impl, 0)
                val hashCode = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = UiBuilders.materialize(impl, padded)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.setNodeValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                Effects.setNodeValue(impl, localMap, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    KeyHashes.apply(hashCode, impl, hashCode, setHash)
                }
                Effects.setNodeValue(impl, materialized, NodeSetters.setModifier)
                // j2_2.e gets a flag that is true when there are attachments, plus a content
                // lambda holding the screen scope, the attachments and onAction.
                com.google.android.gms.internal.measurement.j2_2.e(
                    !attachments.isEmpty(), androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), null, null, null,
                    ComposableLambdas.composableLambda(1985744916, details.SectionContent(screenScope, attachments, onAction, 0), impl),
                    impl, 1573254, 28,
                )
                impl.startReplaceGroup(-1633490746)
                val actionBits = 0x70000 and dirtyAll
                val providerBits = dirtyAll and 0xe000
                val longClickChanged = (if (actionBits == 131072) 1 else 0) or (if (providerBits == 16384) 1 else 0)
                var remembered = impl.rememberedValue()
                val empty = Composers.EMPTY
                if (longClickChanged != 0 || remembered === empty) {
                    remembered = details.MessageAction(onAction, chatItemProvider, 0)
                    impl.updateRememberedValue(remembered)
                }
                val onLongClick = remembered as Action
                impl.endGroup(false)
                // message's bits move from slot 1 to slot 0, where messageBubble keeps message;
                // the modifier is passed as null.
                messageBubble((dirtyAll shr 3) and 0xe, impl, null, message, onLongClick)
                impl.startReplaceGroup(-1633490746)
                val copyChanged = (if (providerBits == 16384) 1 else 0) or (if (actionBits == 131072) 1 else 0)
                var copy = impl.rememberedValue()
                if (copyChanged != 0 || copy === empty) {
                    copy = details.MessageAction(onAction, chatItemProvider, 1)
                    impl.updateRememberedValue(copy)
                }
                val onCopy = copy as Action
                impl.endGroup(false)
                impl.startReplaceGroup(-1633490746)
                val editChanged = (if (providerBits == 16384) 1 else 0) or (if (actionBits == 131072) 1 else 0)
                var edit = impl.rememberedValue()
                if (editChanged != 0 || edit === empty) {
                    edit = details.MessageAction(onAction, chatItemProvider, 2)
                    impl.updateRememberedValue(edit)
                }
                val onEdit = edit as Action
                impl.endGroup(false)
                // The row's bits move editable from slot 2 to slot 3 (shl 3) and showActions from
                // slot 6 to slot 4 (shr 6), and set slot 0 to 6.
                messageactions.MessageActions.row(
                    onCopy, onEdit, editable, showActions, impl,
                    ((dirtyAll shl 3) and 0x1c00) or 6 or ((dirtyAll shr 6) and 0xe000),
                )
                impl.endGroup(true)
                actualModifier = Modifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = details.MessageRestart(screenScope, message, editable, attachments, chatItemProvider, onAction, showActions, actualModifier, changed, 1)
            }
        }

        /**
         * Chooses by the state's type between the conversation list and the centered empty notice;
         * any other subtype throws. modifier's slot is set to 6 and the argument is not applied.
         */
        @JvmStatic
        fun conversationListScreen(
            listState: conversationlist.ConversationListState,
            padding: PaddingValues,
            onItemClick: Function1<Any?, Any?>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1091220052)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(listState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(padding)) 32 else 16)
            }
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (impl.changedInstance(onItemClick)) 256 else 128) else dirty) or 0xc00
            val actualModifier: Modifier
            if ((dirtyAll and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                actualModifier = modifier
            } else {
                if (listState is conversationlist.ConversationList) {
                    impl.startReplaceGroup(71167218)
                    // dirtyAll and 0x1ff0 passes padding, onItemClick and the modifier marking
                    // through in their slots. It clears slot 0, because listState has been
                    // narrowed to ConversationList.
                    conversationListContent(listState, padding, onItemClick, Modifier, impl, dirtyAll and 0x1ff0)
                    impl.endGroup(false)
                } else {
                    if (listState !is conversationlist.EmptyConversations) {
                        throw ComposeGroups.invalidBranch(-690443140, impl, false)
                    }
                    impl.startReplaceGroup(71439150)
                    // padding's bits move from slot 1 to slot 0 for centeredNotice.
                    centeredNotice(padding, impl, (dirtyAll shr 3) and 0xe)
                    impl.endGroup(false)
                }
                actualModifier = Modifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = details.RestartWithModifier(listState, padding, onItemClick, actualModifier, changed, 23)
            }
        }

        /**
         * Exposes a Deferred as a listenable result through a DeferredResolver labeled
         * "Deferred.asListenableFuture".
         */
        @JvmStatic
        fun toListenableFuture(deferred: coroutines.Deferred): listenable.ListenableResult {
            return feedlayout.FeedLayouts.futureOf(futures.DeferredResolver(16, deferred, "Deferred.asListenableFuture"))
        }

        /**
         * Appends count comma-separated ? placeholders; for example, 3 gives ?,?,?. A count of
         * zero or less appends nothing, and buildWorkSpecQuery checks for empty filters before
         * calling.
         */
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            if (count <= 0) {
                return
            }
            val placeholders = ArrayList<String>(count)
            for (index in 0 until count) {
                placeholders.add("?")
            }
            builder.append(collections.Joins.joinToString(placeholders, ",", null, null, null, 62))
        }

        /**
         * Window size in pixels, packed with the width in the high 32 bits and the height in the
         * low 32 bits. It follows ContextWrapper base contexts until it finds an Activity, then
         * measures that window with the bounds calculator chosen by API level. Without an Activity
         * it falls back to the configuration's screen size in dp times the display density.
         */
        @JvmStatic
        fun windowSizeOf(view: platform.ComposeView): Long {
            val context = view.context
            var current: Context? = context
            val activity: Activity?
            while (true) {
                if (current is Activity) {
                    activity = current
                    break
                }
                if (current !is ContextWrapper) {
                    activity = null
                    break
                }
                current = current.baseContext
            }
            if (activity != null) {
                val sdk = Build.VERSION.SDK_INT
                val rect: Rect = (
                    if (sdk >= 30) platform.WindowBoundsApi30.calculator
                    else if (sdk >= 29) platform.WindowBoundsLegacy.api29
                    else platform.WindowBoundsLegacy.base
                    ).bounds(activity)
                val width = rect.width()
                // Masking the height keeps a negative value from spilling into the width bits.
                // Example: 1080 × 2400 packs as (1080 shl 32) or 2400.
                return (rect.height().toLong() and 0xffffffffL) or (width.toLong() shl 32)
            }
            val configuration: Configuration = context.resources.configuration
            val density = context.resources.displayMetrics.density
            // Fallback example: 411 dp at density 2.625 gives round(1078.875) = 1079 pixels.
            val width = Math.round(configuration.screenWidthDp * density)
            return (Math.round(configuration.screenHeightDp * density).toLong() and 0xffffffffL) or (width.toLong() shl 32)
        }

        /**
         * Distance from point to bounds: 0 when the point is inside, otherwise the smallest
         * distance to one of the four corners. Offsets pack x's float bits in the high 32 bits and
         * y's in the low 32, which is how the top-right and bottom-left corners are assembled from
         * raw bits. Example: bounds (0, 0, 10, 10) and point (15, 5) give about 7.07, the distance
         * to (10, 0) or (10, 10).
         */
        @JvmStatic
        fun distanceToRect(point: Long, bounds: Bounds): Float {
            if (selection.SelectionMath.containsPoint(point, bounds)) {
                return 0.0f
            }
            var minimum = geometry.Offsets.distance(geometry.Offsets.minus(bounds.topLeft(), point))
            // A NaN or infinite first distance is clamped to Float.MAX_VALUE, so the corner
            // comparisons start from a finite value.
            if (!(minimum < Float.MAX_VALUE)) {
                minimum = Float.MAX_VALUE
            }
            val topRight = geometry.Offsets.distance(
                geometry.Offsets.minus(
                    (bounds.right.toRawBits().toLong() shl 32) or (bounds.top.toRawBits().toLong() and 0xffffffffL),
                    point,
                ),
            )
            if (topRight < minimum) {
                minimum = topRight
            }
            val bottomLeft = geometry.Offsets.distance(
                geometry.Offsets.minus(
                    (bounds.left.toRawBits().toLong() shl 32) or (bounds.bottom.toRawBits().toLong() and 0xffffffffL),
                    point,
                ),
            )
            if (bottomLeft < minimum) {
                minimum = bottomLeft
            }
            val bottomRight = geometry.Offsets.distance(geometry.Offsets.minus(bounds.bottomRight(), point))
            return if (bottomRight < minimum) bottomRight else minimum
        }

        /**
         * Forwards to Canvas.drawGlyphs, which the platform provides from API level 31 onward;
         * callers must check the level before calling.
         */
        @JvmStatic
        fun drawGlyphs(
            canvas: Canvas,
            glyphIds: IntArray,
            glyphIdOffset: Int,
            positions: FloatArray,
            positionOffset: Int,
            glyphCount: Int,
            font: Font,
            paint: Paint,
        ) {
            canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint)
        }

        @JvmStatic
        fun drawNinePatchInRect(canvas: Canvas, patch: NinePatch, bounds: Rect, paint: Paint) {
            canvas.drawPatch(patch, bounds, paint)
        }
    }
}
