// Stand-in for kotlinx.coroutines helpers under an obfuscated name; i() is Dagger's Preconditions.checkNotNull;
// A and E are Compose foundation's rememberScrollState and Modifier.verticalScroll; c and d are the design system's
// icon button and button and a the label's badge (merged into the same class): material3 surfaces, sized by their
// ButtonSize, coloured by their colours (H1_2), or by the size's colour when they have none. Bits of [defaults]
// leave a parameter at its default, in parameter order; d's sixth argument is its variant or a leading icon. e is
// material3's Scaffold.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonSize
import app.ui.button.SmallButtonSize
import composable.compose
import runtime.ComposerImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

object N1_2 {
    /** Compose UI's DrawScope.drawLayer. */
    @JvmStatic
    fun p(scope: androidx.compose.ui.graphics.drawscope.DrawScope, layer: androidx.compose.ui.graphics.layer.GraphicsLayer) =
        scope.drawLayer(layer)

    /** Runs block in context and returns its value or its failure; cancellation is passed on. */
    suspend fun <T> C(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Result<T> =
        try {
            Result.success(withContext(context, block))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /** The provider itself, checked not to be null. */
    @JvmStatic
    fun <T> i(provider: javax.inject.Provider<T>?): javax.inject.Provider<T> = dagger.internal.Preconditions.checkNotNull(provider)

    /** launch: the last argument marks the context left at its default. */
    @JvmStatic
    fun z(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun A(initial: Int, composer: Composer, changed: Int, defaults: Int): ScrollState {
        lateinit var state: ScrollState
        compose(composer) { state = rememberScrollState(if (defaults and 1 != 0) 0 else initial) }
        return state
    }

    /** verticalScroll; bit 1 of [defaults] leaves it enabled, bits 2 and 3 the fling and reverse at their defaults */
    @JvmStatic
    fun E(modifier: Modifier, state: ScrollState, enabled: Boolean, defaults: Int): Modifier =
        modifier.verticalScroll(state, enabled = defaults and 2 != 0 || enabled)

    /** The label slot's badge: a small dot in the theme's badge colour. */
    @JvmStatic
    fun a(composer: Composer, changed: Int) = compose(composer) { androidx.compose.material3.Badge() }

    private fun Modifier.sized(size: ButtonSize) = then(size.sizeModifier).then(if (size.fillMaxWidth) Modifier.fillMaxWidth() else Modifier)

    /**
     * The button: [label] on a container of [colors] (or the size's colour); a [variant] (style.ButtonStyle) outlines
     * it or leaves it as text, an icon (iconset.IconAsset) leads the label.
     */
    @JvmStatic
    fun d(
        modifier: Modifier?, label: String, colors: H1_2?, size: ButtonSize?, shape: D3.z0_2?, variant: Any?,
        contentDescription: String?, interactionSource: s4.A_2?, enabled: Boolean, contentColor: D3.D_2?, onClick: actions.ClickAction,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        val sized = size ?: SmallButtonSize()
        val c = ComposerImpl.wrap(currentComposer)
        val container = Color((colors?.l(true, c, 0) ?: sized.getColor(c)).toULong())
        val content = Color((contentColor?.a ?: colors?.x(c) ?: app.ui.button.ButtonStyle.PRIMARY.x(c)).toULong())
        val filled = variant !is style.ButtonStyle || variant == style.ButtonStyle.FILLED
        Surface(
            onClick = { onClick() },
            modifier = (if ((defaults and 1) != 0) Modifier else modifier ?: Modifier).sized(sized)
                .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
            enabled = (defaults and 256) != 0 || enabled,
            shape = shape?.real ?: RoundedCornerShape(50),
            color = if (filled) container else Color.Transparent,
            contentColor = if (filled) content else container,
            border = if (variant == style.ButtonStyle.OUTLINED) BorderStroke(1.dp, container) else null,
            interactionSource = interactionSource?.real,
        ) {
            androidx.compose.foundation.layout.Row(Modifier.padding(sized.contentPadding), verticalAlignment = Alignment.CenterVertically) {
                if (variant is iconset.IconAsset) androidx.compose.material3.Icon(variant.vector, null)
                Text(label)
            }
        }
    }

    /**
     * The icon button: [content] (the icon) centred in the size's icon box, inside [padding] (or the size's icon
     * padding), on a container of [colors] or the size's colour.
     */
    @JvmStatic
    fun c(
        onClick: actions.ClickAction, modifier: Modifier?, colors: H1_2?, size: ButtonSize?, shape: D3.z0_2?, padding: F2.F0_2?,
        enabled: Boolean, contentDescription: String?, interactionSource: s4.A_2?, content: s3.d_2, composer: Composer,
        changed: Int, defaults: Int,
    ) = compose(composer) {
        val sized = size ?: SmallButtonSize()
        val c = ComposerImpl.wrap(currentComposer)
        Surface(
            onClick = { onClick() },
            modifier = (modifier ?: Modifier).sized(sized).semantics { if (contentDescription != null) this.contentDescription = contentDescription },
            enabled = (defaults and 64) != 0 || enabled,
            shape = shape?.real ?: RoundedCornerShape(50),
            color = Color((colors?.l(true, c, 0) ?: sized.getColor(c)).toULong()),
            contentColor = Color((colors?.x(c) ?: app.ui.button.ButtonStyle.PRIMARY.x(c)).toULong()),
            interactionSource = interactionSource?.real,
        ) {
            Box(Modifier.padding(padding ?: sized.iconPadding), contentAlignment = Alignment.Center) {
                Box(Modifier.size(sized.iconSize.dp)) { content.invoke(ComposerImpl.wrap(currentComposer), 0) }
            }
        }
    }

    /**
     * Scaffold: [topBar] and [bottomBar] are composable slots (null: none), [snackbarHostState] shows its snackbars,
     * [content] gets the inner padding.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun e(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        p6: Boolean, containerColor: Any?, contentColor: Any?, windowInsets: Any?, p10: Boolean, p11: Boolean,
        snackbarHostState: androidx.compose.material3.SnackbarHostState?, content: Any, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) = compose(composer) {
        androidx.compose.material3.Scaffold(
            modifier ?: Modifier,
            topBar = topBar?.let { composable.content(it) } ?: {},
            bottomBar = bottomBar?.let { composable.content(it) } ?: {},
            snackbarHost = { if (snackbarHostState != null) androidx.compose.material3.SnackbarHost(snackbarHostState) },
            content = composable.contentOf(content),
        )
    }
}
