/*
 * Builds the customization screens with Compose. CustomizeSheet reads the component's state,
 * passes c3_2.a a dismiss callback that refers to the component's onDismissRequest, and collects
 * component.events. CustomizationContent emits, in order, an enabled switch, a presets header,
 * PresetChipRow, an instruction header and DraftEditor, and wires each to a CustomizeActions
 * method. PresetOption draws one selectable card, and ActionButton passes a wrapped onClick into
 * Bc.f_2.b. All six functions share one pattern: build a dirty bitmask from changed, take the Q()
 * branch when every parameter slot reads its low value and z() holds, otherwise emit, then store
 * on the non-null scope from r() an object built from their own arguments.
 */
package app.customize

import app.flow.Y0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.N1_2
import g3.c3_2
import g3.j5_2

// Built when the file class loads; the list itself is never read.
private val presetOptions = na.a_2.J(
    arrayOf(
        PresetItem(PresetId("1"), Concise, true),
        PresetItem(PresetId("2"), Formal, false),
        PresetItem(PresetId("3"), Socratic, false),
        PresetItem(PresetId("4"), CustomDraft, false),
    ),
)

/**
 * Edits the instruction text: the text and editability come from instruction, each edit goes
 * straight to onChange, and modifier is passed through d_2.o before use.
 */
fun DraftEditor(
    instruction: Instruction,
    onChange: Function1<String, Unit>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as k3.t_2
    composerImpl.Y(-1107379835)
    // Each parameter owns a three-bit slot of changed. When the caller left a slot zero, the
    // function tests the argument itself and writes 4 (the f or h test held) or 2 into slot 0, 32
    // or 16 into slot 1, and 256 or 128 into slot 2.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(instruction)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    // 0x93 selects bit 0 plus the low bit of each slot, so Q() runs only when the slots hold 2, 16
    // and 128 and z() is true. For example, f, h and f all false give 146 and take Q(); if
    // f(instruction) is true, slot 0 becomes 4, the masked value is 144 and the body runs.
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val text = instruction.text
        val fieldModifier = androidx.compose.foundation.layout.d_2.o(modifier, 0.0f, 160f, 0.0f, 0.0f, 13)
        val keyboardOptions = P2.w0(3, null, 0, 0, 126)
        // Only the onChange slot (dirty and 0x70) is forwarded, or-ed with fixed bits.
        O3.f_2.d0(
            text, onChange, fieldModifier, instruction.isEditable, false, null, null, null, keyboardOptions, null,
            9, 0, null, null, null, null, composerImpl, (dirty and 0x70) or 0x6000000, 6, 64240,
        )
    }
    val scope = composerImpl.r()
    // When r() returns null nothing is stored; otherwise scope.d gets dd.F_2 over the same four
    // arguments, with 4 as the last argument where CustomizationContent passes 3.
    if (scope != null) {
        scope.d = dd.F_2(instruction, onChange, modifier, changed, 4)
    }
}

/**
 * Passes c3_2.a a dismiss callback bound to the component, and collects component.events on its
 * own.
 */
fun CustomizeSheet(
    component: CustomizeComponent,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as k3.t_2
    composerImpl.Y(2090587067)
    var dirty = if ((changed and 6) == 0) {
        // Bit 8 of changed decides whether component is tested with f or with h.
        changed or (if (if ((changed and 8) == 0) composerImpl.f(component) else composerImpl.h(component)) 4 else 2)
    } else {
        changed
    }
    // Bit 2 of defaults marks modifier as not supplied: slot 1 is then forced to 0x30, and inside
    // the body the modifier becomes the Modifier companion.
    val modifierDefault = defaults and 2
    var sheetModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // 0x13 checks bits 0, 1 and 4; a defaulted modifier already sets bit 4, so only the component
    // slot has to read 2.
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        if (modifierDefault != 0) {
            sheetModifier = Modifier
        }
        val state = k3.A_2.k(component.state, null, composerImpl, 0, 1)
        composerImpl.W(5004770)
        // The callback is rebuilt when slot 0 reads exactly 4, or when bit 8 is set and
        // h(component) holds; otherwise the value from K() is kept unless it is the k3.n_2.b
        // marker.
        val invalid = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && composerImpl.h(component))
        var onDismiss = composerImpl.K()
        val empty = k3.n_2.b
        if (invalid || onDismiss === empty) {
            val reference = Zc.k_2(
                0, component, CustomizeComponent::class.java, "onDismissRequest", "onDismissRequest()V", 0, 12,
            )
            composerImpl.h0(reference)
            onDismiss = reference
        }
        composerImpl.p(false)
        c3_2.a(
            onDismiss as of.a_2, sheetModifier, lh.d0_2.S(composerImpl), 0.0f, false, null, Y0.e_2.b(composerImpl),
            0L, 0.0f, 0L, null, null, null, s3.e_2.e(-1410800227, A2.l_2(15, component, state), composerImpl),
            composerImpl, dirty and 0x70, 3072, 8120,
        )
        val events = component.events
        composerImpl.W(1849434622)
        // Unlike onDismiss, the collector has no invalidation test: it is built only when K()
        // returns the empty marker and never depends on component.
        var collector = composerImpl.K()
        if (collector === empty) {
            collector = F.P_2(18)
            composerImpl.h0(collector)
        }
        val function = collector as Function2<*, *, *>
        composerImpl.p(false)
        S1.c_2.r(events, function, composerImpl, 48)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // sheetModifier holds the Modifier companion only if the body ran with the default bit
        // set; on the Q() path it is still the original argument, possibly null.
        scope.d = I2.o_2(component, sheetModifier, changed, defaults, 7)
    }
}

/**
 * Emits one node whose modifier is modifier passed through N1_2.E, and places the switch, header,
 * chips, header and editor in it in that order.
 */
fun CustomizationContent(
    state: CustomizeState,
    onAction: CustomizeActions,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as k3.t_2
    composerImpl.Y(296893300)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // Bit 0x40 of changed selects h instead of f for onAction, and the same bit lets each of
        // the three callbacks below be rebuilt through h(onAction).
        dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.f(onAction) else composerImpl.h(onAction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val scrollModifier = N1_2.E(modifier, N1_2.A(0, composerImpl, 0, 1), false, 14)
        val arrangement = F2.p_2.d
        val measurePolicy = F2.D_2.a(arrangement, w3.c_2.n, composerImpl, 6)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val materialized = Ze.Q_2.u(composerImpl, scrollModifier)
        val constructor = W3.j_2.b
        composerImpl.a0()
        // S chooses between k(constructor) and k0(); the key hash is then written only when S is
        // true or K() differs from it.
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        k3.A_2.z(composerImpl, measurePolicy, W3.j_2.f)
        k3.A_2.z(composerImpl, locals, W3.j_2.e)
        val setKeyHash = W3.j_2.g
        if (composerImpl.S || composerImpl.K() != keyHash) {
            Cb.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        k3.A_2.z(composerImpl, materialized, W3.j_2.d)
        val companion = Modifier
        val fullWidth = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
        val isEnabled = state.isEnabled
        composerImpl.W(5004770)
        // actionBits == 32 means the onAction slot read its high value. All three callbacks share
        // this test, so a new onAction rebuilds the switch, preset and instruction handlers
        // together.
        val actionBits = dirty and 0x70
        val switchInvalid = actionBits == 32 || ((dirty and 0x40) != 0 && composerImpl.h(onAction))
        var onSwitch = composerImpl.K()
        val empty = k3.n_2.b
        if (switchInvalid || onSwitch === empty) {
            // Each Y0_2 reference gets 1, the onAction receiver, a method name and its signature,
            // plus a distinct last argument: 1 here, 2 for presets and 3 for the instruction.
            val reference = Y0_2(
                1, onAction, CustomizeActions::class.java, "onEnabledSwitchChanged", "onEnabledSwitchChanged(Z)V", 0, 1,
            )
            composerImpl.h0(reference)
            onSwitch = reference
        }
        composerImpl.p(false)
        lh.d0_2.t(
            CustomizeLambdas.enabledTitle, fullWidth, null, CustomizeLambdas.enabledDescription, isEnabled, false,
            onSwitch as Function1<Boolean, Unit>, composerImpl, 3126, 36,
        )
        val presetsHeader = CustomizeLambdas.presetsHeader
        val spacing = 16f
        com.google.android.gms.internal.play_billing.r0_2.k(
            presetsHeader, androidx.compose.foundation.layout.c_2.k(companion, spacing),
            null, false, null, null, composerImpl, 54, 60,
        )
        composerImpl.W(5004770)
        val presetInvalid = actionBits == 32 || ((dirty and 0x40) != 0 && composerImpl.h(onAction))
        var onPreset = composerImpl.K()
        if (presetInvalid || onPreset === empty) {
            val reference = Y0_2(
                1, onAction, CustomizeActions::class.java, "onPresetClicked",
                "onPresetClicked(Lcom/x/grok/history/settings/customize/GrokCustomizationPresetId;)V", 0, 2,
            )
            composerImpl.h0(reference)
            onPreset = reference
        }
        composerImpl.p(false)
        // changed is 0, so PresetChipRow tests chips and onSelect itself.
        PresetChipRow(state.presets, onPreset as Function1<PresetId, Unit>, null, composerImpl, 0)
        com.google.android.gms.internal.play_billing.r0_2.k(
            CustomizeLambdas.instructionHeader, androidx.compose.foundation.layout.c_2.k(companion, spacing),
            null, false, null, null, composerImpl, 54, 60,
        )
        composerImpl.W(5004770)
        val instructionInvalid = actionBits == 32 || ((dirty and 0x40) != 0 && composerImpl.h(onAction))
        var onInstruction = composerImpl.K()
        if (instructionInvalid || onInstruction === empty) {
            val reference = Y0_2(
                1, onAction, CustomizeActions::class.java, "onInstructionChanged",
                "onInstructionChanged(Ljava/lang/String;)V", 0, 3,
            )
            composerImpl.h0(reference)
            onInstruction = reference
        }
        composerImpl.p(false)
        val editorModifier = androidx.compose.foundation.layout.c_2.m(
            androidx.compose.foundation.layout.d_2.d(companion, 1.0f), spacing, 0.0f, 2,
        )
        // 384 sets both bits of slot 2, so DraftEditor takes the caller's value for modifier and
        // does not test it; slots 0 and 1 are zero and are tested there.
        DraftEditor(state.instruction, onInstruction as Function1<String, Unit>, editorModifier, composerImpl, 384)
        G5.a_2.c(composerImpl, 0)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = dd.F_2(state, onAction, modifier, changed, 3)
    }
}

/**
 * Draws a selectable card. The border colour, the background and the 1.0 or 0.8 value passed to
 * Ba.b_2.d all switch on isSelected, and the title and description are placed in one node under
 * that modifier chain.
 */
fun PresetOption(
    title: String,
    description: String,
    isSelected: Boolean,
    onClick: of.a_2,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as k3.t_2
    composerImpl.Y(48035379)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(isSelected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 16384 else 8192)
    }
    // With five slots the mask is 0x2493 and the target 9362 (0x2492). Q() needs 2, 16, 128, 1024
    // and 8192 in the five slots, bit 0 clear and z() true.
    if ((dirty and 0x2493) == 9362 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val sharedShape = R8.e_2.P(composerImpl).d
        composerImpl.W(5004770)
        // Only slot 3 reading 2048 rebuilds the click handler. There is no h() fallback, so for
        // any other slot value the handler from K() is kept unless it is the empty marker.
        val clickInvalid = (dirty and 0x1c00) == 2048
        var clickHandler = composerImpl.K()
        if (clickInvalid || clickHandler === k3.n_2.b) {
            clickHandler = A.d_2(15, onClick)
            composerImpl.h0(clickHandler)
        }
        composerImpl.p(false)
        val clickable = androidx.compose.foundation.a_2.f(modifier, false, null, null, clickHandler as of.a_2, 15)
        val borderWidth = 1f
        val borderColor: Long
        // Each branch calls W with its own key before reading colours from R8.e_2.N.
        if (isSelected) {
            composerImpl.W(-1082628546)
            borderColor = R8.e_2.N(composerImpl).c
        } else {
            composerImpl.W(-1082627367)
            borderColor = R8.e_2.N(composerImpl).o
        }
        composerImpl.p(false)
        val border = M9.a_2.e(clickable, borderWidth, borderColor, sharedShape)
        val background: Long
        if (isSelected) {
            composerImpl.W(798407328)
            background = R8.e_2.N(composerImpl).k
            composerImpl.p(false)
        } else {
            composerImpl.W(798491462)
            background = R8.e_2.N(composerImpl).n
            composerImpl.p(false)
        }
        // The modifiers wrap in this order: click handling, border, background in sharedShape, 16f
        // through c_2.k, and finally the value that depends on isSelected.
        val pad = Ba.b_2.d(
            androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.b(border, background, sharedShape), 16f),
            if (isSelected) 1.0f else 0.8f,
        )
        val gap = F2.p_2.g(8f)
        val measurePolicy = F2.D_2.a(gap, w3.c_2.n, composerImpl, 6)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val materialized = Ze.Q_2.u(composerImpl, pad)
        val constructor = W3.j_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        k3.A_2.z(composerImpl, measurePolicy, W3.j_2.f)
        k3.A_2.z(composerImpl, locals, W3.j_2.e)
        val setKeyHash = W3.j_2.g
        if (composerImpl.S || composerImpl.K() != keyHash) {
            Cb.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        k3.A_2.z(composerImpl, materialized, W3.j_2.d)
        val baseStyle = R8.e_2.Q(composerImpl).h
        // The title's own slot, dirty and 0xe, is forwarded unchanged.
        j5_2.d(
            title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            h4.m0_2.b(baseStyle, 0L, 0L, l4.H_2.E0, null, 0L, null, 0, 0L, null, null, 0, 16777211),
            composerImpl, dirty and 0xe, 0, 131070,
        )
        // (dirty shr 3) and 0xe moves the description slot down to slot 0: a result of 32 becomes
        // 4, and 16 becomes 2.
        j5_2.d(
            description, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, (dirty shr 3) and 0xe, 0, 262142,
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Sd.b_2(title, description, isSelected, onClick, modifier, changed, 4)
    }
}

/**
 * Hands every chip to F2.a0_2.b through f1.l_2(chips, 1, onSelect); the row's modifier is built
 * here from the companion, not from modifier.
 */
fun PresetChipRow(
    chips: List<PresetItem>,
    onSelect: Function1<PresetId, Unit>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as k3.t_2
    composerImpl.Y(-2101349793)
    var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(chips)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onSelect)) 32 else 16)
    }
    // The modifier parameter is always treated as defaulted.
    val rowModifier: Modifier?
    if (((dirty or 0x180) and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
        // On the Q() path the caller's modifier is recorded; after a run of the body it is the
        // Modifier companion.
        rowModifier = modifier
    } else {
        val companion = Modifier
        val startPadding = androidx.compose.foundation.layout.c_2.m(
            androidx.compose.foundation.layout.d_2.d(companion, 1.0f), 16f, 0.0f, 2,
        )
        val gap = 8f
        F2.a0_2.b(
            startPadding, F2.p_2.g(gap), F2.p_2.g(gap), null, 2, 0,
            s3.e_2.e(-1589357734, f1.l_2(chips, 1, onSelect), composerImpl), composerImpl, 1597872, 40,
        )
        rowModifier = companion
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = F.O_2(chips, onSelect, rowModifier, changed, 2)
    }
}

/**
 * The parameter order is reversed from the other functions: changed comes first and onClick last.
 */
fun ActionButton(changed: Int, composer: Composer, modifier: Modifier?, onClick: of.a_2) {
    val composerImpl = composer as k3.t_2
    composerImpl.Y(161900985)
    // The modifier parameter is always treated as defaulted.
    val dirty = (if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed) or 0x30
    // With 0x30 forced, Q() needs only h(onClick) to be false (slot 0 = 2) and z() to be true.
    val barModifier: Modifier?
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
        barModifier = modifier
    } else {
        val companion = Modifier
        val barColor = D3.D_2.j
        // ((dirty shr 3) and 0xe) moves the forced 0x30 down: 0x30 shr 3 is 6, and 6 and 0xe is 6,
        // which is or-ed with the fixed bits.
        Bc.f_2.b(
            companion, CustomizeLambdas.topBarTitle, s3.e_2.e(26404129, W0.z_2(3, onClick), composerImpl), barColor,
            0L, 0L, true, false, CustomizeLambdas.topBarTrailing, composerImpl,
            ((dirty shr 3) and 0xe) or 0x30d80db0, 304,
        )
        barModifier = companion
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = M.j_2(onClick, barModifier, changed, 6)
    }
}
