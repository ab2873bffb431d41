/*
 * Defines the default list of chat personalities and the Compose UI for choosing one: a card for
 * each personality and a lazily laid-out grid of cards. PersonalityGrid keeps a content lambda
 * built from the list, the customization flag and the selection callback, and registers a side
 * effect keyed on the grid state, the list and a scroll offset. PersonalityCard draws a clickable
 * box whose border, background and content colors depend on whether the personality is selected
 * and whether the card is customized. Inside that box it lays out a selection indicator, an
 * optional badge or label, an icon, and a title with an optional "18+" marker. Colors come from
 * LocalAppColors, or from LocalAppColorsFactory and LocalThemeMode when no colors are provided.
 * Both composables end by building an object from their own arguments with Td.l_2 and storing it
 * on the non-null result of composerImpl.r().
 */
package picker

import D3.s0_2
import F2.E_2
import F2.M0_2
import F2.O0_2
import F2.u
import F2.u0_2
import H2.H_2
import H2.K
import Rb.w_2
import U3.B_2
import U3.j0_2
import X3.E0_2
import Ye.J_2
import Ze.Q_2
import android.content.res.Configuration
import androidx.compose.foundation.layout.WithAlignmentLineElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.j2_2
import g3.S3_2
import g3.T3_2
import g3.j5_2
import androidx.compose.ui.text.TextStyle as m0_2
import k3.A_2
import k3.H0_2
import k3.a0_2
import k3.t_2
import k3.v1_2
import model.Personality
import persona.PersonalityType
import theme.AppColors
import theme.AppColorsFactory
import theme.LocalAppColors
import theme.LocalAppColorsFactory
import thememode.LocalThemeMode
import thememode.ThemeMode

/**
 * Eight personalities are built, each from a PersonalityType id, a display name and four
 * positional booleans. The array passed to na.a_2.J uses a different order from the declarations:
 * assistant, therapist, romantic, sexy, unhinged, doctor, argumentative, translator. The result of
 * that call becomes the value of defaultPersonalities.
 */
internal val defaultPersonalities = run {
    val assistant = Personality(PersonalityType.ASSISTANT.value2(), "Assistant", true, false, false, false)
    val sexy = Personality(PersonalityType.SEXY.value2(), "Sexy", false, false, true, false)
    // The quotation marks are part of the display string, so the name is shown with literal
    // quotes.
    val therapist = Personality(PersonalityType.THERAPIST.value2(), "\"Therapist\"", false, false, false, false)
    val argumentative = Personality(PersonalityType.ARGUMENTATIVE.value2(), "Argumentative", true, false, true, false)
    val romantic = Personality(PersonalityType.ROMANTIC.value2(), "Romantic", false, false, true, false)
    val doctor = Personality(PersonalityType.DOCTOR.value2(), "Grok \"Doc\"", true, false, false, false)
    val unhinged = Personality(PersonalityType.UNHINGED.value2(), "Unhinged", true, false, true, false)
    val translator = Personality(PersonalityType.TRANSLATOR.value2(), "Translator", false, false, false, false)
    // Only unhinged goes in through Personality.copyWithFlag with true. The plain unhinged value
    // built above is not used anywhere else.
    na.a_2.J(
        arrayOf(
            assistant,
            therapist,
            romantic,
            sexy,
            Personality.copyWithFlag(unhinged, true),
            doctor,
            argumentative,
            translator,
        ),
    )
}

/**
 * Renders one personality as a card. changed carries two bits for each parameter: personality uses
 * mask 0x6, isCustomized 0x30, onClick 0x180 and modifier 0xc00.
 */
fun PersonalityCard(
    personality: Personality,
    isCustomized: Boolean,
    onClick: of.a_2,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as t_2
    composerImpl.Y(718789867)
    // When the caller left a slot's bits clear, that slot gets the higher value (4, 32 or 256) if
    // the matching composerImpl check returns true, and the lower value (2, 16 or 128) otherwise.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(personality)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(isCustomized)) 32 else 16)
    }
    // The modifier slot is always forced to 0xc00, so both of its bits are set.
    val dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(onClick)) 256 else 128) else dirty) or 0xc00
    val resultModifier: Modifier
    // Example: if every slot holds its lower value and bit 0 is clear, the mask gives 2 + 16 + 128
    // + 1024 = 1170. The body is then skipped when composerImpl.z() also returns true, and the
    // passed modifier is handed on. A higher value in any slot, such as 4 for personality, clears
    // that slot's lower bit and makes the check fail.
    if ((dirty2 and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
        resultModifier = modifier
    } else {
        val companion = Modifier
        composerImpl.W(2025558411)
        val isSelected = personality.isSelected
        // Customized cards draw no border unless they are selected.
        val showBorder = !(isCustomized && !isSelected)
        val borderStyle: Ye.m_2
        // A selected card gets a 2f border in the accent color. Any other card gets a 1f border in
        // the outline color.
        if (isSelected) {
            composerImpl.W(941454866)
            val width = u4.h_2(2f)
            // When LocalAppColors yields null, colors are created by the factory from
            // LocalAppColors. The theme mode comes from LocalThemeMode, or from
            // O3.f_2.F0(composerImpl) when that mode is also null. The same fallback repeats at
            // each later color lookup.
            var colors = composerImpl.j(LocalAppColors) as AppColors?
            if (colors == null) {
                val factory = composerImpl.j(LocalAppColorsFactory) as AppColorsFactory
                val mode = composerImpl.j(LocalThemeMode) as ThemeMode?
                colors = factory.create(mode ?: O3.f_2.F0(composerImpl), composerImpl)
            }
            val color = D3.D_2(colors.accent)
            borderStyle = Ye.m_2(width, color)
            composerImpl.p(false)
        } else {
            composerImpl.W(941456653)
            val width = u4.h_2(1f)
            var colors = composerImpl.j(LocalAppColors) as AppColors?
            if (colors == null) {
                val factory = composerImpl.j(LocalAppColorsFactory) as AppColorsFactory
                val mode = composerImpl.j(LocalThemeMode) as ThemeMode?
                colors = factory.create(mode ?: O3.f_2.F0(composerImpl), composerImpl)
            }
            val color = D3.D_2(colors.outline)
            borderStyle = Ye.m_2(width, color)
            composerImpl.p(false)
        }
        // Width and color are read back out of the borderStyle just built, so both branches feed
        // the border step in the same way.
        val borderWidth = (borderStyle.x as u4.h_2).x
        val borderColor = (borderStyle.Y as D3.D_2).a
        composerImpl.W(941458830)
        val background: Long
        // A customized card uses HighlightedCardBackground regardless of selection. Otherwise the
        // background is the theme's surface color.
        if (isCustomized) {
            background = HighlightedCardBackground
        } else {
            var colors = composerImpl.j(LocalAppColors) as AppColors?
            if (colors == null) {
                val factory = composerImpl.j(LocalAppColorsFactory) as AppColorsFactory
                val mode = composerImpl.j(LocalThemeMode) as ThemeMode?
                colors = factory.create(mode ?: O3.f_2.F0(composerImpl), composerImpl)
            }
            background = colors.surface
        }
        composerImpl.p(false)
        val shapes: v1_2 = T3_2.a
        // The background and the later border both take the shape from T3_2.a, so the fill and the
        // outline follow the same corners.
        val cardModifier = androidx.compose.foundation.layout.d_2.b(
            androidx.compose.foundation.a_2.b(
                Bc.f_2.m(companion, (composerImpl.j(shapes) as S3_2).d),
                background,
                (composerImpl.j(shapes) as S3_2).d,
            ),
            100f,
            0.0f,
            2,
        )
        val intrinsicSize = u0_2.Max
        val sizedModifier = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.layout.c_2.p(cardModifier, intrinsicSize),
            intrinsicSize,
        )
        // When showBorder is false, the sized modifier is passed on unchanged and no border is
        // drawn.
        val borderedModifier =
            if (showBorder) M9.a_2.e(sizedModifier, borderWidth, borderColor, (composerImpl.j(shapes) as S3_2).d) else sizedModifier
        composerImpl.p(false)
        composerImpl.W(5004770)
        // The onClick slot equals 256 only when the caller's callback was judged changed. A new
        // click handler is then built with A.d_2 and given to composerImpl.h0. Otherwise the value
        // from composerImpl.K() is reused, unless that value is the sentinel k3.n_2.b.
        val onClickChanged = (dirty2 and 0x380) == 256
        var clickHandler = composerImpl.K()
        if (onClickChanged || clickHandler === k3.n_2.b) {
            clickHandler = A.d_2(14, onClick)
            composerImpl.h0(clickHandler)
        }
        val rememberedClick = clickHandler as of.a_2
        composerImpl.p(false)
        // The remembered handler is attached last, on top of the background, size and optional
        // border.
        val clickableModifier = androidx.compose.foundation.a_2.f(borderedModifier, false, null, null, rememberedClick, 15)
        // The box node runs a fixed sequence: measure policy, locals, composite key hash and then
        // modifier. The row and column nodes below repeat this same sequence with their own
        // policies.
        val boxPolicy: j0_2 = u.d(w3.c_2.b, false)
        val boxHash = composerImpl.T.hashCode()
        val boxLocals: k3.z0_2 = composerImpl.l()
        val boxModifier = Q_2.u(composerImpl, clickableModifier)
        val nodeConstructor: W3.i_2 = W3.j_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.k0()
        }
        val setMeasurePolicy: W3.h_2 = W3.j_2.f
        A_2.z(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals: W3.h_2 = W3.j_2.e
        A_2.z(composerImpl, boxLocals, setLocals)
        val setCompositeKeyHash: W3.h_2 = W3.j_2.g
        // The hash is written only when composerImpl.S is set or the stored value differs from
        // boxHash, which avoids rewriting an unchanged key.
        if (composerImpl.S || composerImpl.K() != boxHash) {
            Cb.a_2.v(boxHash, composerImpl, boxHash, setCompositeKeyHash)
        }
        val setModifier: W3.h_2 = W3.j_2.d
        A_2.z(composerImpl, boxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val fillModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
        val indicatorContent: s3.d_2 = s3.e_2.e(-1322766643, B.j_2(11, personality), composerImpl)
        // The indicator fills the card width and receives personality.isSelected together with
        // content built from the personality.
        j2_2.f(personality.isSelected, fillModifier, null, null, null, indicatorContent, composerImpl, 196656, 28)
        composerImpl.W(1949631552)
        val topEnd: w3.j_2 = w3.c_2.d
        // The badge and the label are both aligned to the box's top-end corner.
        if (personality.hasBadge) {
            val badgeIcon = qd.b_2(2131230941, false)
            val badgeTint = s0_2.d(4284127743L)
            Bc.f_2.e(
                badgeIcon,
                null,
                boxScope.a(
                    androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.c_2.k(companion, 12f), 18f),
                    topEnd,
                ),
                badgeTint,
                false,
                composerImpl,
                3120,
                16,
            )
        }
        composerImpl.p(false)
        composerImpl.W(1949643956)
        // The label text comes from a string resource, with color and style taken from R8.e_2.
        if (personality.hasLabel) {
            val label = df.f_2.v(composerImpl, 2131821075)
            val labelColor = R8.e_2.N(composerImpl).d
            val labelStyle: m0_2 = R8.e_2.Q(composerImpl).k
            j5_2.d(
                label, boxScope.a(androidx.compose.foundation.layout.c_2.k(companion, 12f), topEnd), labelColor, null, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 131064,
            )
        }
        composerImpl.p(false)
        val contentColor: Long
        // Selected cards use the accent color for the icon and the title. Unselected cards use a
        // color derived from accent with 0.85f.
        if (isSelected) {
            composerImpl.W(309821510)
            var colors = composerImpl.j(LocalAppColors) as AppColors?
            if (colors == null) {
                val factory = composerImpl.j(LocalAppColorsFactory) as AppColorsFactory
                val mode = composerImpl.j(LocalThemeMode) as ThemeMode?
                colors = factory.create(mode ?: O3.f_2.F0(composerImpl), composerImpl)
            }
            contentColor = colors.accent
            composerImpl.p(false)
        } else {
            composerImpl.W(309882642)
            var colors = composerImpl.j(LocalAppColors) as AppColors?
            if (colors == null) {
                val factory = composerImpl.j(LocalAppColorsFactory) as AppColorsFactory
                val mode = composerImpl.j(LocalThemeMode) as ThemeMode?
                colors = factory.create(mode ?: O3.f_2.F0(composerImpl), composerImpl)
            }
            contentColor = D3.D_2.b(0.85f, colors.accent)
            composerImpl.p(false)
        }
        val spacing: F2.n_2 = F2.p_2.g(8f)
        val rowModifier = androidx.compose.foundation.layout.c_2.o(
            androidx.compose.foundation.layout.c_2.m(companion, 16f, 0.0f, 2),
            0.0f,
            12f,
            0.0f,
            10f,
            5,
        )
        // Row children are spaced 8f apart.
        val rowPolicy: E_2 = F2.D_2.a(spacing, w3.c_2.n, composerImpl, 6)
        val rowHash = composerImpl.T.hashCode()
        val rowLocals: k3.z0_2 = composerImpl.l()
        val rowNodeModifier = Q_2.u(composerImpl, rowModifier)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.k0()
        }
        A_2.z(composerImpl, rowPolicy, setMeasurePolicy)
        A_2.z(composerImpl, rowLocals, setLocals)
        if (composerImpl.S || composerImpl.K() != rowHash) {
            Cb.a_2.v(rowHash, composerImpl, rowHash, setCompositeKeyHash)
        }
        A_2.z(composerImpl, rowNodeModifier, setModifier)
        val personalityId = personality.id
        // The icon is chosen by the ordinal of the type resolved from personality.id. An id with
        // no matching type falls back to the same icon as ordinal 0. Any ordinal above 14 throws
        // w_2, so a new PersonalityType entry needs a case added here and in the name mapping
        // below.
        val iconType = PersonalityType.fromId(personalityId)
        val icon: qd.b_2 = if (iconType == null) {
            qd.b_2(2131230938, false)
        } else {
            when (iconType.ordinal) {
                0 -> qd.b_2(2131230938, false)
                1 -> qd.b_2(2131230978, false)
                2 -> qd.b_2(2131230956, false)
                3 -> qd.b_2(2131230989, false)
                4 -> qd.b_2(2131230984, false)
                5 -> qd.b_2(2131230937, false)
                6 -> qd.b_2(2131230976, false)
                7 -> qd.b_2(2131230965, false)
                8 -> qd.b_2(2131230988, false)
                9 -> qd.b_2(2131230966, false)
                10 -> qd.b_2(2131230967, false)
                11 -> qd.b_2(2131230952, false)
                12 -> qd.b_2(2131230983, false)
                13 -> qd.b_2(2131230961, false)
                14 -> qd.b_2(2131230962, false)
                else -> throw w_2()
            }
        }
        Bc.f_2.e(icon, null, null, contentColor, false, composerImpl, 48, 20)
        // The column stacks the title above the optional adult marker.
        val columnPolicy: O0_2 = M0_2.a(F2.p_2.a, w3.c_2.k, composerImpl, 0)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals: k3.z0_2 = composerImpl.l()
        val columnNodeModifier = Q_2.u(composerImpl, companion)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.k0()
        }
        A_2.z(composerImpl, columnPolicy, setMeasurePolicy)
        A_2.z(composerImpl, columnLocals, setLocals)
        if (composerImpl.S || composerImpl.K() != columnHash) {
            Cb.a_2.v(columnHash, composerImpl, columnHash, setCompositeKeyHash)
        }
        A_2.z(composerImpl, columnNodeModifier, setModifier)
        val nameType = PersonalityType.fromId(personalityId)
        // Unlike the icon, an unresolved type gives a null resource id here instead of the ordinal
        // 0 entry.
        val nameRes: Int? = if (nameType == null) {
            null
        } else {
            when (nameType.ordinal) {
                0 -> 2131821060
                1 -> 2131821092
                2 -> 2131821065
                3 -> 2131821098
                4 -> 2131821096
                5 -> 2131821058
                6 -> 2131821085
                7 -> 2131821063
                8 -> 2131821097
                9 -> 2131821079
                10 -> 2131821082
                11 -> 2131821062
                12 -> 2131821095
                13 -> 2131821076
                14 -> 2131821077
                else -> throw w_2()
            }
        }
        composerImpl.W(-1220030363)
        // The string is looked up only when a resource id exists. A null id leaves localizedName
        // null.
        val localizedName = if (nameRes != null) df.f_2.v(composerImpl, nameRes.toInt()) else null
        composerImpl.p(false)
        // Unknown personality types fall back to the personality's own name.
        val title = localizedName ?: personality.name
        // The title and the "18+" text are both aligned on the same baseline element.
        val baseline: B_2 = U3.e_2.a
        j5_2.d(
            title, WithAlignmentLineElement(baseline), contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composerImpl, 0, 0, 262136,
        )
        composerImpl.W(-1220024178)
        // For adult personalities, G5.a_2.g runs before the "18+" text, which is drawn in the
        // label color with a smaller style entry from R8.e_2.
        if (personality.isAdult) {
            G5.a_2.g(composerImpl, 0)
            val adultColor = R8.e_2.N(composerImpl).d
            val adultStyle: m0_2 = R8.e_2.Q(composerImpl).j
            j5_2.d(
                "18+", WithAlignmentLineElement(baseline), adultColor, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, adultStyle, composerImpl, 6, 0, 131064,
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.p(true)
        composerImpl.p(true)
        resultModifier = companion
    }
    // The stored object captures the original changed value and the resultModifier, not the dirty
    // bits.
    val scope: H0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = Td.l_2(personality, isCustomized, onClick, resultModifier, changed, 4)
    }
}

/**
 * Renders the personalities as a grid. Bit slots: personalities 0x6, isCustomized 0x30, modifier
 * 0x180 (always forced) and onSelect 0xc00, where 2048 marks a changed callback and 1024 an
 * unchanged one.
 */
fun PersonalityGrid(
    personalities: List<Personality>,
    isCustomized: Boolean,
    modifier: Modifier,
    onSelect: Function1<Personality, Unit>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as t_2
    composerImpl.Y(-1238060394)
    val dirty = if ((changed and 6) == 0) (if (composerImpl.f(personalities)) 4 else 2) or changed else changed
    var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.g(isCustomized)) 32 else 16) else dirty) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty2 = dirty2 or (if (composerImpl.h(onSelect)) 2048 else 1024)
    }
    val resultModifier: Modifier
    // The skip check works as in PersonalityCard. Here the forced 0x180 already supplies the 128
    // bit.
    if ((dirty2 and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
        resultModifier = modifier
    } else {
        val companion = Modifier
        val empty: a0_2 = k3.n_2.b
        val gridState: H_2 = K.a(0, 0, composerImpl, 0, 3)
        val gridModifier = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
        val spacing = 8f
        // An 8f padding on every side and an 8f gap between rows frame the grid.
        val contentPadding = F2.H0_2(spacing, spacing, spacing, spacing)
        val arrangement: F2.k_2 = F2.p_2.a
        val verticalArrangement: F2.n_2 = F2.p_2.h(spacing, w3.c_2.o)
        composerImpl.W(-1746271574)
        val listBits = dirty2 and 0xe
        // The content lambda is rebuilt when the callback slot is 2048, the list slot is 4, or the
        // isCustomized slot is 32. For example, passing a new list with the same callback still
        // rebuilds it, because listBits becomes 4.
        val itemsChanged = (dirty2 and 0x1c00) == 2048 || listBits == 4 || (dirty2 and 0x70) == 32
        var gridContent = composerImpl.K()
        if (itemsChanged || gridContent === empty) {
            gridContent = unnamed.e_2(personalities, isCustomized, onSelect)
            composerImpl.h0(gridContent)
        }
        val content = gridContent as Function1<*, *>
        composerImpl.p(false)
        // The grid receives the modifier, the state, the padding, the arrangement and the
        // remembered content lambda.
        Q_2.c(
            gridModifier, gridState, contentPadding, false, verticalArrangement, null, null, false, null, content,
            composerImpl, 24960, 488,
        )
        composerImpl.W(-900507192)
        val configuration = composerImpl.j(AndroidCompositionLocals_androidKt.a) as Configuration
        // The screen height in dp comes from the current Configuration. It is converted with q0 on
        // the value read from E0_2.h.
        val screenHeightPx = (composerImpl.j(E0_2.h) as u4.d_2).q0(configuration.screenHeightDp)
        composerImpl.p(false)
        // Scroll offset of a tenth of the screen height, upwards.
        val scrollOffset = -(screenHeightPx * 0.1f).toInt()
        val unit: J_2 = J_2.a
        composerImpl.W(-1746271574)
        // Example: a screen height of 2405 px gives 240.5, which truncates to 240 and yields an
        // offset of -240. The effect is rebuilt when composerImpl.f(gridState) or
        // composerImpl.d(scrollOffset) returns true, or when the list slot is 4.
        val effectChanged = composerImpl.f(gridState) or (listBits == 4) or composerImpl.d(scrollOffset)
        var effect = composerImpl.K()
        if (effectChanged || effect === empty) {
            effect = q_2(gridState, personalities, scrollOffset, null)
            composerImpl.h0(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        composerImpl.p(false)
        // The remembered effect block is passed to A_2.f with the unit value J_2.a as its key.
        A_2.f(composerImpl, unit, effectBlock)
        resultModifier = companion
    }
    val scope: H0_2? = composerImpl.r()
    if (scope != null) {
        // As in PersonalityCard, the original changed value and arguments are captured, here with
        // 3 as the final argument.
        scope.d = Td.l_2(personalities, isCustomized, resultModifier, onSelect, changed, 3)
    }
}
