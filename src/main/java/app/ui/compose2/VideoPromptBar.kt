/*
 * Builds a prompt bar whose content lambda is placed in a decoration box inside a layout node. The
 * node's modifier comes from Ba.b_2.r, applied to mediaSource, a color and an effect style. Which
 * leading icon appears depends on the prompt value, allowImage and the expanded state. The
 * placeholder and trailing icon are built from the prompt, the callbacks and the expanded state,
 * and the trailing icon also gets the index state, onResult and viewModel. The a method either
 * passes over its body when content and the bar itself report unchanged, or rebuilds it; either
 * way it then registers a rerun using the caller's original flags.
 */
package app.ui.compose2

import F2.H0_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import g3.S3_2
import g3.T3_2
import g3.X4
import k3.g0_2
import k3.p0_2
import k3.t_2
import k3.u1_2
import app.chat3.P0_2

/**
 * Every input is a field, so a reads them from this rather than from parameters; the instance as a
 * whole fills the second flag slot in a.
 */
class VideoPromptBar(
    @JvmField val mediaSource: fe.s_2,
    @JvmField val prompt: app.imagefeed.V_2,
    @JvmField val allowImage: Boolean,
    @JvmField val onPick: of.a_2,
    @JvmField val enabled: Boolean,
    @JvmField val onRemove: of.a_2,
    @JvmField val onSubmit: of.a_2,
    @JvmField val label: String,
    @JvmField val style: MutableInteractionSource,
    @JvmField val state: g0_2,
    @JvmField val expanded: MutableState<*>,
    @JvmField val callbacks: u1_2<*>,
    @JvmField val onResult: Function1<*, *>,
    @JvmField val viewModel: Y2.k_2
) : Y2.f_2 {

    override fun a(content: s3.d_2, composer: Composer, changed: Int) {
        val composerImpl = composer as t_2
        composerImpl.Y(-317167340)
        // Slot 0 (bits 1-3) belongs to content. When the caller's bits under mask 6 are zero, it
        // becomes 4 if composerImpl.h(content) is true and 2 otherwise, and the caller's other
        // bits are kept.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.h(content)) 4 else 2) or changed
        } else {
            changed
        }
        // Slot 1 (bits 4-6) is this bar: 32 or 16 by composerImpl.f(this), set only when the
        // caller sent nothing for it.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.f(this)) 32 else 16
        }
        // Mask 0x13 covers bit 0 and the low bit of each slot. 18 is 2 + 16, so Q() is taken only
        // when both slots hold their 'same' value, bit 0 is clear and z() is true. Example: dirty
        // 20 (4 + 16) gives 20 and 0x13 = 16, so the body runs.
        if ((dirty and 0x13) == 18 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
            val color = Jc.i_2.a(composerImpl)
            val effectStyle = PromptBarDefaults.effectStyle(composerImpl)
            val source = mediaSource
            val styledModifier = Ba.b_2.r(modifier, source, color, effectStyle, 0.0f, false, 0.0f, null, 120)

            // Box-like layout node holding the decoration box
            val measurePolicy = F2.u.d(w3.c_2.b, true)
            // This hash is compared with K() below, and Cb.a_2.v runs only on the S path or when
            // the two differ.
            val keyHash = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.l()
            val materializedModifier = Ze.Q_2.u(composerImpl, styledModifier)
            val constructor = W3.j_2.b
            composerImpl.a0()
            // S picks k(constructor) over k0(). After that, the measure policy, local map and
            // modifier are each set through A_2.z in that order.
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            k3.A_2.z(composerImpl, measurePolicy, W3.j_2.f)
            k3.A_2.z(composerImpl, localMap, W3.j_2.e)
            val setKeyHash = W3.j_2.g
            if (composerImpl.S || composerImpl.K() != keyHash) {
                Cb.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
            }
            k3.A_2.z(composerImpl, materializedModifier, W3.j_2.d)

            val decorationBox = X4.a
            val shape = (composerImpl.j(T3_2.a) as S3_2).e
            val currentPrompt = prompt
            val colors = pc.d_2.m(currentPrompt, composerImpl, 0)
            val padding = 12f
            val contentPadding = H0_2(padding, padding, padding, padding)
            val visualTransformation = m4.N_2.b
            val indexState = state
            val index = (indexState as p0_2).f()
            val expandedState = expanded
            val isExpanded = expandedState.getValue() as Boolean

            composerImpl.W(26644013)
            composerImpl.W(-164894366)
            // The order matters: S_2.a and T_2.a win outright. Q_2.a gives the upload icon only
            // when allowImage is true and Lc.e_2.d returns false. Any P_2 gives the edit icon only
            // while collapsed, and everything else is Hidden. Example: a P_2 prompt with
            // isExpanded true ends as Hidden.
            val iconType: LeadingIconType
            if (currentPrompt == app.imagefeed.S_2.a) {
                iconType = LeadingIconType.VideoPrompt
            } else if (currentPrompt == app.imagefeed.T_2.a) {
                iconType = LeadingIconType.VideoSpeech
            } else {
                composerImpl.W(-816575706)
                val showUpload = currentPrompt == app.imagefeed.Q_2.a && allowImage && !Lc.e_2.d(composerImpl)
                composerImpl.p(false)
                iconType = if (showUpload) {
                    LeadingIconType.ImageUpload
                } else if (currentPrompt is app.imagefeed.P_2 && !isExpanded) {
                    LeadingIconType.ImageEdit
                } else {
                    LeadingIconType.Hidden
                }
            }
            composerImpl.p(false)

            // The icon is chosen by ordinal. Two cases go through s3.e_2.e with the composer, and
            // two wrap LeadingIconContent directly with a last argument of -10.0f or 0.0f. Ordinal
            // 4 gives no leading icon, and any other ordinal throws.
            val leadingIcon: s3.d_2?
            when (iconType.ordinal) {
                0 -> {
                    composerImpl.W(-816243758)
                    leadingIcon = s3.e_2.e(
                        1137694248,
                        VideoPromptLeadingIcon(index, source, onPick, enabled, onRemove, onSubmit),
                        composerImpl
                    )
                    composerImpl.p(false)
                }
                1 -> {
                    composerImpl.W(-164856460)
                    composerImpl.p(false)
                    val icon = Y0.d_2.c
                    leadingIcon = s3.d_2(1437480618, LeadingIconContent(index, icon, -10.0f), true)
                }
                2 -> {
                    composerImpl.W(-164859457)
                    composerImpl.p(false)
                    val icon = qd.a_2.m0
                    leadingIcon = s3.d_2(1437480618, LeadingIconContent(index, icon, 0.0f), true)
                }
                3 -> {
                    composerImpl.W(-815403813)
                    leadingIcon = s3.e_2.e(-812877873, SelectionLeadingIcon(index), composerImpl)
                    composerImpl.p(false)
                }
                4 -> {
                    composerImpl.W(-815035472)
                    composerImpl.p(false)
                    leadingIcon = null
                }
                else -> throw P0_2.b(-164879124, composerImpl, false)
            }
            composerImpl.p(false)

            val currentCallbacks = callbacks
            // The placeholder and trailing icon share currentCallbacks and expandedState, so both
            // follow the same expanded value read above.
            val placeholder = s3.e_2.e(
                -1843063326,
                G.g_2(currentPrompt, currentCallbacks, expandedState, 15),
                composerImpl
            )
            val trailingIcon = s3.e_2.e(
                -484871629,
                Y.q_2(indexState, currentPrompt, onResult, viewModel, expandedState, currentCallbacks),
                composerImpl
            )
            // Content's slot (bits 1-3) is shifted left by 3 into bits 4-6, matching its place as
            // second argument, and then or-ed with 0x6036d80. Example: content value 4 becomes 32.
            decorationBox.b(
                label, content, true, false, visualTransformation, style, false, null,
                placeholder, leadingIcon, trailingIcon, null, null, null, shape, colors, contentPadding, null,
                composerImpl,
                ((dirty shl 3) and 0x70) or 0x6036d80, 102236166, 145600
            )
            composerImpl.p(true)
        }
        // The rerun uses the caller's changed rather than dirty, so it recomputes its own flags;
        // when r() returns null, nothing is stored.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = hd.K(changed, 19, this, content)
        }
    }
}
