/*
 * Collects small helpers of four kinds: readers for size-prefixed fields in a Parcel, Compose
 * functions that fill in defaults and pass values down, packing and clamping of ranges stored in
 * one Long, and null, order and state lookups. The Parcel readers work in one way: readSize
 * decodes a field's byte count from its header int, the reader records the data position, reads
 * the value, then jumps to that position plus the size. readObjectHeader returns the end position
 * that enforceNoOverread later checks. The Compose functions open and close composer groups in
 * matched pairs and register a restart lambda at the end.
 */
package app.util

import D3.D_2
import F2.F0_2
import F2.H0_2
import I.I_2
import L2.J_2
import X3.E0_2
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.LayoutDirection
import com.arkivanov.decompose.router.slot.ChildSlot
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.j2_2
import app.customize.f0_2
import g3.F3_2
import g3.H3_2
import g3.u0_2
import h4.k0_2
import kotlin.coroutines.Continuation
import kotlinx.serialization.KSerializer
import l4.F_2
import l4.Q_2
import app.common.d0_2
import u2.W0_2
import x2.w0
import java.util.ArrayList
import java.util.regex.Matcher

/**
 * Adds two padding values side by side. Start and end are resolved against the LayoutDirection
 * read from the E0_2.n local, while the values passed as top and bottom come from c() and a() with
 * no direction; for example, starts of 8 and 4 give 12.
 */
inline fun F0_2.addPaddingValues(
    other: F0_2,
    composer: Composer,
): H0_2 {
    val composerImpl = composer as k3.t_2
    // This group must be closed by the p(false) call before returning, or the composer's group
    // structure goes out of balance.
    composerImpl.W(1082466418)
    val layoutDirectionLocal = E0_2.n
    val start = androidx.compose.foundation.layout.c_2.e(this, composerImpl.j(layoutDirectionLocal) as LayoutDirection) +
        androidx.compose.foundation.layout.c_2.e(other, composerImpl.j(layoutDirectionLocal) as LayoutDirection)
    val top = this.c() + other.c()
    val end = androidx.compose.foundation.layout.c_2.d(this, composerImpl.j(layoutDirectionLocal) as LayoutDirection) +
        androidx.compose.foundation.layout.c_2.d(other, composerImpl.j(layoutDirectionLocal) as LayoutDirection)
    val bottom = this.a() + other.a()
    val padding = H0_2(start, top, end, bottom)
    composerImpl.p(false)
    return padding
}

/**
 * Decodes the size from the header, which can consume an extra int, and throws G9.b_2 unless it
 * equals the value passed as position; a header whose upper 16 bits are 0x0004 passes a check for
 * 4.
 */
inline fun enforceSize(parcel: Parcel, expectedSize: Int, position: Int) {
    val readSize = readSize(parcel, expectedSize)
    if (readSize != position) {
        throw G9.b_2(
            "Expected size ${position} got $readSize (0x${Integer.toHexString(readSize)})",
            parcel,
        )
    }
}

/**
 * Same check as enforceSize, but on a size that is already decoded, so nothing is read from the
 * parcel.
 */
inline fun enforceExactSize(parcel: Parcel, exactSize: Int, position: Int) {
    if (exactSize != position) {
        throw G9.b_2(
            "Expected size ${position} got $exactSize (0x${Integer.toHexString(exactSize)})",
            parcel,
        )
    }
}

/**
 * A size of 0 yields null and reads nothing; otherwise the binder is read and the position jumps
 * to the recorded start plus size.
 */
inline fun readBinder(parcel: Parcel, header: Int): IBinder? {
    val size = readSize(parcel, header)
    val position = parcel.dataPosition()

    return if (size == 0) {
        null
    } else {
        parcel.readStrongBinder().also {
            parcel.setDataPosition(position + size)
        }
    }
}

/**
 * Throws whenever the position differs from the end returned by readObjectHeader, so it fails both
 * when too few and when too many bytes were consumed.
 */
inline fun enforceNoOverread(parcel: Parcel, exactSize: Int) {
    val position = parcel.dataPosition()
    if (position != exactSize) {
        throw G9.b_2("Overread allowed size end=${exactSize}", parcel)
    }
}

/**
 * The field must declare exactly 4 bytes before the int is read.
 */
inline fun readInt(parcel: Parcel, header: Int): Int {
    enforceSize(parcel, header, 4)
    return parcel.readInt()
}

inline fun readBoolean(parcel: Parcel, header: Int): Boolean {
    enforceSize(parcel, header, 4)
    // Any nonzero int counts as true.
    return parcel.readInt() != 0
}

/**
 * Reads the header int and its size, then records start only after readSize, because the extended
 * form has already consumed four more bytes. For start 100 and size 40 it returns 140, and it
 * throws if dataSize is 120.
 */
inline fun readObjectHeader(parcel: Parcel): Int {
    val type = parcel.readInt()

    val size = readSize(parcel, type)
    val start = parcel.dataPosition()

    // toChar().code keeps only the low 16 bits of the header, so the upper size bits do not affect
    // this check; it runs after the size is read.
    if (type.toChar().code != 0x4f45) {
        throw G9.b_2("Expected object header. Got 0x${Integer.toHexString(type)}", parcel)
    }

    val end = start + size
    // end < start catches Int overflow when the size is large enough to wrap.
    if (end < start || end > parcel.dataSize()) {
        throw G9.b_2("Size read is invalid start=$start end=$end", parcel)
    }

    return end
}

// The size sits in the header's upper 16 bits unless they are all set; then it follows as a separate int.
inline fun readSize(parcel: Parcel, header: Int): Int = if (header and 0xffff0000.toInt() != -0x10000) {
    (header shr 16).toChar().code
} else {
    // The extended form reads the next int, so callers must take dataPosition only after this
    // call. A header with upper bits 0x0008 gives 8, and upper bits 0xFFFF read the following int.
    parcel.readInt()
}

/**
 * With size 24 at position 200, the list is built by createTypedArrayList and the position is then
 * set to 224, whatever the creator consumed.
 */
inline fun <T> readTypedArrayList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
    val size =
        readSize(
            parcel,
            header,
        )
    val position = parcel.dataPosition()

    return if (size == 0) {
        null
    } else {
        parcel.createTypedArrayList(creator).also {
            parcel.setDataPosition(position + size)
        }
    }
}

/**
 * Same size-then-jump pattern as readTypedArrayList, returning an array; a zero size means null
 * and no bytes are read.
 */
inline fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
    val size =
        readSize(
            parcel,
            header,
        )
    val position = parcel.dataPosition()
    return if (size == 0) {
        null
    } else {
        parcel.createTypedArray(creator).also {
            parcel.setDataPosition(position + size)
        }
    }
}

/**
 * The creator reads straight from the current position; the jump afterwards makes the next field's
 * position depend only on the declared size.
 */
inline fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
    val size =
        readSize(
            parcel,
            header,
        )
    val position = parcel.dataPosition()

    return if (size == 0) {
        null
    } else {
        creator.createFromParcel(parcel).also {
            parcel.setDataPosition(position + size)
        }
    }
}

/**
 * Zero size returns null without touching the parcel; otherwise the list is read and the position
 * set past the declared payload.
 */
inline fun readStringArrayList(parcel: Parcel, header: Int): ArrayList<String>? {
    val size =
        readSize(
            parcel,
            header,
        )
    val position = parcel.dataPosition()

    return if (size == 0) {
        null
    } else {
        parcel.createStringArrayList().also {
            parcel.setDataPosition(position + size)
        }
    }
}

/**
 * Null is returned only for a declared size of 0; otherwise readString runs and the position moves
 * to start plus size.
 */
inline fun readString(parcel: Parcel, header: Int): String? {
    val size =
        readSize(
            parcel,
            header,
        )
    val position = parcel.dataPosition()

    return if (size == 0) {
        null
    } else {
        parcel.readString().also {
            parcel.setDataPosition(position + size)
        }
    }
}

/**
 * Same pattern for a byte array: null for size 0, otherwise createByteArray followed by the jump.
 */
inline fun readByteArray(parcel: Parcel, header: Int): ByteArray? {
    val size =
        readSize(
            parcel,
            header,
        )
    val position = parcel.dataPosition()

    return if (size == 0) {
        null
    } else {
        parcel.createByteArray().also {
            parcel.setDataPosition(position + size)
        }
    }
}

/**
 * Same pattern for a Bundle: null for size 0, otherwise readBundle followed by the jump past the
 * declared bytes.
 */
inline fun readBundle(parcel: Parcel, header: Int): Bundle? {
    val size =
        readSize(
            parcel,
            header,
        )
    val position = parcel.dataPosition()

    return if (size == 0) {
        null
    } else {
        parcel.readBundle().also {
            parcel.setDataPosition(position + size)
        }
    }
}

/**
 * The field must declare exactly 8 bytes.
 */
inline fun readLong(parcel: Parcel, header: Int): Long {
    enforceSize(parcel, header, 8)
    return parcel.readLong()
}

/**
 * Moves past the payload without parsing it; with an extended header the skip starts after the
 * extra length int.
 */
inline fun skipField(parcel: Parcel, header: Int) {
    val size =
        readSize(
            parcel,
            header,
        )
    parcel.setDataPosition(parcel.dataPosition() + size)
}

/**
 * Returns null for a null typeface and the input unchanged when fontVariation.a is empty.
 * Otherwise it reuses the Paint held in Q_2.a, creating and storing one on first use.
 */
inline fun applyFontVariation(typeface: Typeface?, fontVariation: F_2, context: Context): Typeface? {
    typeface ?: return null

    if (!fontVariation.a.isEmpty()) {
        val paintHolder = Q_2.a
        val tempPaint = paintHolder.get() ?: Paint().also { paintHolder.set(it) }
        // Settings are cleared before the typeface is assigned, so the new settings apply to the
        // given typeface and not on top of earlier ones; the Paint's typeface then holds the
        // varied result.
        tempPaint.fontVariationSettings = null
        tempPaint.typeface = typeface
        tempPaint.fontVariationSettings = d0_2.W(fontVariation, context)
        return tempPaint.typeface
    }

    return typeface
}

/**
 * Builds u4.f_2 from the display density and font scale; its third argument comes from
 * v4.b_2.a(fontScale), with u4.u(fontScale) used when that returns null.
 */
inline fun createDensity(context: Context): u4.f_2 {
    val fontScale = context.resources.configuration.fontScale
    return u4.f_2(
        context.resources.displayMetrics.density,
        fontScale,
        v4.b_2.a(fontScale) ?: u4.u(fontScale),
    )
}

/**
 * When the caller has not marked the component slot (bits 0x6), bit 8 of changed chooses f or h to
 * compare it, giving 4 for changed and 2 for unchanged; the modifier slot is forced to 0x30.
 */
fun activeChildContent(component: f0_2, modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as k3.t_2
    composerImpl.Y(1025322362)
    val dirty = (
        if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.f(component) else composerImpl.h(component)) 4 else 2) or changed
        } else {
            changed
        }
        ) or 0x30
    var currentModifier = modifier
    // 0x13 masks the component bits and bit 0x10; the value 18 means the component is unchanged,
    // so the body is skipped when z() allows it.
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        // The modifier argument is replaced by the bare Modifier before rendering, and that value
        // is also what the restart lambda receives.
        currentModifier = Modifier
        // Collects component.A0 as state and takes the slot's child; with no child nothing is
        // composed.
        val child = (H1_2.B(component.A0, composerImpl, 0).value as ChildSlot<*, *>).a
        val instance = if (child != null) child.b as fd.k_2 else null
        if (instance != null) {
            fd.r_2.b(instance, currentModifier, composerImpl, dirty and 0x70, 0)
        }
    }
    // The restart lambda lets the composer rerun this function with the same arguments.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = G8.c_2(changed, 10, component, currentModifier)
    }
}

fun horizontalPager(
    state: J_2,
    modifier: Modifier,
    contentPadding: F0_2,
    pageSize: L2.j_2,
    extraPageCount: Int,
    spacing: Float,
    alignment: Alignment.Vertical,
    flingBehavior: C2.k_2,
    scrollEnabled: Boolean,
    reversed: Boolean,
    keyProvider: Function1<*, *>?,
    nestedScrollConnection: NestedScrollConnection,
    snapPosition: C2.s_2,
    overscroll: OverscrollEffect,
    content: of.d_2,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // k3.n_2.b is compared by identity with remembered slot values to detect an empty slot.
    val empty = k3.n_2.b
    val composerImpl = composer as k3.t_2
    composerImpl.Y(1860873769)
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.f(state)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // Only state, modifier, keyProvider and content are compared with f or h; the other parameter
    // slots get fixed bit patterns OR-ed in.
    val dirtyAll = 0x36000000 or (if ((changed and 0xc00000) == 0) 0x5b6d80 or dirty else 0x1b6d80 or dirty)
    // Bit 0x400 of defaults marks keyProvider as not passed; its slot is then set to 6, and the
    // default branch replaces it with null.
    val keyDefaulted = defaults and 0x400
    var dirty1 = if (keyDefaulted != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        (if (composerImpl.h(keyProvider)) 4 else 2) or changed1
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or 0x10
    }
    var dirtyAll1 = dirty1 or 0x180
    if ((changed1 and 0xc00) == 0) {
        dirtyAll1 = dirty1 or 0x580
    }
    if ((changed1 and 0x6000) == 0) {
        dirtyAll1 = dirtyAll1 or (if (composerImpl.h(content)) 16384 else 8192)
    }
    var currentPadding = contentPadding
    var currentPageSize = pageSize
    var currentExtraPageCount = extraPageCount
    var currentSpacing = spacing
    var currentAlignment = alignment
    var currentFling = flingBehavior
    var currentScrollEnabled = scrollEnabled
    var currentReversed = reversed
    var currentKeyProvider = keyProvider
    var currentConnection = nestedScrollConnection
    var currentSnapPosition = snapPosition
    var currentOverscroll = overscroll
    // N decides whether the body runs; when it does not, Q at the end skips the group.
    if (composerImpl.N(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378 || (dirtyAll1 and 0x2493) != 9362)) {
        composerImpl.S()
        val flags: Int
        val flags1: Int
        // When bit 1 of changed is set and x() is false, the default block is skipped, the current
        // values are kept, and only the mask bits are cleared.
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
            flags = dirtyAll and 0xfe3fffff.toInt()
            flags1 = dirtyAll1 and 0x1c70.inv()
        } else {
            // In this branch every parameter except state, modifier and content is overwritten:
            // zero padding and spacing, L2.j_2.a, w3.c_2.l, no extra pages, scroll enabled, not
            // reversed, C2.r_2.a, and a remembered fling and connection. keyProvider becomes null
            // only when defaulted.
            val zero = 0f
            val defaultPadding = H0_2(zero, zero, zero, zero)
            currentPageSize = L2.j_2.a
            currentAlignment = w3.c_2.l
            val flingFlags = (dirtyAll and 0xe) or 0x30000
            val snapLayout = L2.C()
            val decay = W0_2.a(composerImpl)
            currentSpacing = 0f
            val spring = v2.e_2.o(0.0f, 400.0f, 1f, 1)
            val density = composerImpl.j(E0_2.h) as u4.d_2
            val layoutDirection = composerImpl.j(E0_2.n) as LayoutDirection
            // Non-short-circuit "or" so every changed() check runs, as the composer expects.
            val flingInvalid = (
                ((((flingFlags and 0xe) xor 6) > 4 && composerImpl.f(state)) || (flingFlags and 6) == 4) or
                    composerImpl.f(decay) or
                    composerImpl.f(spring) or
                    ((((flingFlags and 0x70) xor 0x30) > 32 && composerImpl.f(snapLayout)) || (flingFlags and 0x30) == 32) or
                    composerImpl.f(density) or
                    composerImpl.d(layoutDirection.ordinal)
                )
            // K() returns the remembered slot value. The fling is rebuilt and stored with h0 when
            // any input changed or the slot is still empty, so a new decay or density yields a new
            // fling.
            var rememberedFling = composerImpl.K()
            if (flingInvalid || rememberedFling === empty) {
                val snapLayoutInfo = L2.m_2(state, layoutDirection, 0.5f)
                val snapProvider = C2.e_2(state, snapLayoutInfo, snapLayout)
                val fling = C2.k_2(snapProvider, decay, spring)
                composerImpl.h0(fling)
                rememberedFling = fling
            }
            currentFling = rememberedFling as C2.k_2
            flags = 0xfe3fffff.toInt() and dirtyAll
            currentKeyProvider = if (keyDefaulted != 0) null else keyProvider
            val connectionOrientation = Orientation.Horizontal
            val connectionFlags = (dirtyAll and 0xe) or 0x1b0
            // The connection is keyed on state and orientation; because orientation is always
            // Horizontal here, only a state change or an empty slot rebuilds it.
            val stateChanged =
                if ((((connectionFlags and 0xe) xor 6) > 4 && composerImpl.f(state)) || (connectionFlags and 6) == 4) 1 else 0
            val connectionInvalid = (
                if ((((connectionFlags and 0x70) xor 0x30) > 32 && composerImpl.d(connectionOrientation.ordinal)) ||
                    (connectionFlags and 0x30) == 32
                ) {
                    1
                } else {
                    0
                }
                ) or stateChanged
            var rememberedConnection = composerImpl.K()
            if (connectionInvalid != 0 || rememberedConnection === empty) {
                rememberedConnection = L2.a_2(state, connectionOrientation)
                composerImpl.h0(rememberedConnection)
            }
            val connection = rememberedConnection as L2.a_2
            val defaultSnapPosition = C2.r_2.a
            currentOverscroll = w0.a(composerImpl)
            flags1 = dirtyAll1 and 0x1c70.inv()
            currentConnection = connection
            currentSnapPosition = defaultSnapPosition
            currentPadding = defaultPadding
            currentExtraPageCount = 0
            currentScrollEnabled = true
            currentReversed = false
        }
        // Closes the defaults block opened by S().
        composerImpl.q()
        val orientation = Orientation.Horizontal
        val innerAlignment = w3.c_2.o
        // The flag words are repacked into the argument order of j2_2.m. For example, (flags shl
        // 3) and 0x70 moves state's bits from 0xe to the second slot, and (flags shr 3) and 0xe
        // moves modifier's bits into the first slot, matching modifier coming first.
        val flagsShr6 = flags shr 6
        val flagsShl12 = flags shl 12
        val flags1Shl6 = flags1 shl 6
        j2_2.m(
            modifier,
            state,
            currentPadding,
            currentReversed,
            orientation,
            currentFling,
            currentScrollEnabled,
            currentOverscroll,
            currentExtraPageCount,
            currentSpacing,
            currentPageSize,
            currentConnection,
            currentKeyProvider,
            innerAlignment,
            currentAlignment,
            currentSnapPosition,
            content,
            composerImpl,
            ((flags shr 3) and 0xe) or 0x6000 or ((flags shl 3) and 0x70) or (flags and 0x380) or
                ((flags shr 18) and 0x1c00) or (flagsShr6 and 0x380000) or (0xe000000 and flagsShl12) or
                (flagsShl12 and 0x70000000),
            ((flags shr 9) and 0xe) or 0xc00 or (flags1Shl6 and 0x380) or (flagsShr6 and 0xe000) or
                ((flags1 shl 9) and 0x70000) or (flags1Shl6 and 0x380000),
        )
    } else {
        composerImpl.Q()
    }
    // The restart lambda receives the values after defaults were applied, together with the
    // original changed, changed1 and defaults words.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = L2.o_2(
            state,
            modifier,
            currentPadding,
            currentPageSize,
            currentExtraPageCount,
            currentSpacing,
            currentAlignment,
            currentFling,
            currentScrollEnabled,
            currentReversed,
            currentKeyProvider,
            currentConnection,
            currentSnapPosition,
            currentOverscroll,
            content,
            changed,
            changed1,
            defaults,
        )
    }
}

/**
 * Slots are 0xe for colors, 0x70 for enabled and 0x180 for content; 0x93 with value 146 means all
 * three are unchanged, so the body is skipped when z() allows it.
 */
fun provideColors(colors: H1_2, enabled: Boolean, content: s3.d_2, composer: Composer, changed: Int) {
    val composerImpl = composer as k3.t_2
    composerImpl.Y(-598610371)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(colors)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val colorLocal = H3_2.a
        val colorsFlags = dirty and 0xe
        composerImpl.W(-940399475)
        composerImpl.W(-1780758163)
        // colors.x is used when it is not D_2.k. Otherwise the palette is used only when colors.t
        // is also unspecified and colors.l(true) equals D_2.j; in all other cases colors.l(true)
        // is used.
        val ownColor = colors.x(composerImpl)
        val unspecified = D_2.k
        val isUnspecified = D_2.c(ownColor, unspecified)
        composerImpl.p(false)
        val color: Long
        if (!isUnspecified) {
            composerImpl.W(-1780756877)
            color = colors.x(composerImpl)
            composerImpl.p(false)
        } else {
            composerImpl.W(631178840)
            val usePalette = D_2.c(colors.t(composerImpl), unspecified) &&
                D_2.c(colors.l(true, composerImpl, ((colorsFlags shl 3) and 0x70) or 6), D_2.j)
            composerImpl.p(false)
            if (usePalette) {
                composerImpl.W(-1780750662)
                // Without a palette in the Mc.b_2.a local, one is built by the factory from the
                // scheme local, falling back to O3.f_2.F0 when the scheme is absent.
                var palette = composerImpl.j(Mc.b_2.a) as Mc.a_2?
                if (palette == null) {
                    val factory = composerImpl.j(Mc.b_2.b) as Mc.c_2
                    val scheme = composerImpl.j(Jc.D_2.a) as Jc.C?
                    palette = factory.a(scheme ?: O3.f_2.F0(composerImpl), composerImpl)
                }
                color = palette.n
                composerImpl.p(false)
            } else {
                composerImpl.W(-1780749524)
                color = colors.l(true, composerImpl, ((colorsFlags shl 3) and 0x70) or 6)
                composerImpl.p(false)
            }
        }
        val provided = arrayOfNulls<ProvidedValue<*>>(2)
        val colorValue = F3_2(color, 2)
        // Closes the outer group opened by W(-940399475); the inner W and p pairs each close
        // within their branches.
        composerImpl.p(false)
        provided[0] = colorLocal.a(colorValue)
        val enabledLocal = u0_2.a
        // The shifts swap the slots: enabled's bits move to the first position and colors' bits to
        // the second, matching p's argument order.
        provided[1] = e.i_2.z(
            colors.p(enabled, composerImpl, ((dirty shl 3) and 0x70) or ((dirty shr 3) and 0xe)),
            enabledLocal,
        )
        // Provides both values and runs content inside the lambda wrapped by s3.e_2.e.
        k3.A_2.b(provided, s3.e_2.e(-108862723, Mc.e_2(content, 2), composerImpl), composerImpl, 56)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // Registers the restart lambda with the original arguments.
        scope.d = L.w_2(colors, enabled, content, changed, 2)
    }
}

// Every corner gets the same radius, re-packed from its x and y bits.
inline fun createCornerRadii(left: Float, top: Float, right: Float, bottom: Float, radius: Long): C3.i_2 {
    // The high 32 bits hold the x radius and the low 32 bits hold the y radius, as raw float bits.
    val radiusX = Float.fromBits((radius shr 32).toInt())
    val radiusY = Float.fromBits((radius and 0xffffffffL).toInt())
    val packed = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
    return C3.i_2(left, top, right, bottom, packed, packed, packed, packed)
}

/**
 * Start goes in the high 32 bits and end in the low 32 bits; end is masked so its sign does not
 * spill into start. For example, 2 and 5 pack to 0x0000000200000005.
 */
fun packRange(start: Int, end: Int): Long {
    if (start < 0 || end < 0) {
        // A negative value is passed to n4.a_2.a with both ends in the message before packing
        // continues.
        n4.a_2.a("start and end cannot be negative. [start: $start, end: $end]")
    }
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

/**
 * The search starts at from; null means no match from there onward.
 */
fun findMatch(matcher: Matcher, from: Int, input: CharSequence): xf.n_2? =
    if (!matcher.find(from)) null else xf.n_2(matcher, input)

/**
 * Only the first count entries are checked, so nulls beyond count pass; a count larger than the
 * array raises ArrayIndexOutOfBoundsException.
 */
fun checkElementsNotNull(count: Int, elements: Array<out Any?>) {
    for (i in 0 until count) {
        if (elements[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

// Clamps both ends of a packed range into 0..length.
fun coerceRange(length: Int, range: Long): Long {
    val start = (range shr 32).toInt()
    var coercedStart = if (start < 0) 0 else start
    if (coercedStart > length) {
        coercedStart = length
    }
    val end = (range and 0xffffffffL).toInt()
    var coercedEnd = if (end >= 0) end else 0
    if (coercedEnd > length) {
        coercedEnd = length
    }
    // The original Long is returned when nothing moved. Ends are not reordered, so with length 5 a
    // range of (-1, 7) becomes (0, 5) and (4, 2) stays as it is.
    if (coercedStart == start && coercedEnd == end) {
        return range
    }
    return packRange(coercedStart, coercedEnd)
}

/**
 * Checks that e's high and low halves match as raw bits and that f, g and h equal e. Comparing
 * bits means 0.0 and -0.0 count as different.
 */
inline val C3.i_2.hasUniformCorners: Boolean
    get() {
        val first = e
        return first ushr 32 == (first and 0xffffffffL) &&
            first == f &&
            first == g &&
            first == h
    }

/**
 * Takes the subsequence between k0_2.g and k0_2.f of the packed value and copies it to a String.
 */
fun extractRange(giveRange: Long, input: CharSequence): String =
    input.subSequence(k0_2.g(giveRange), k0_2.f(giveRange)).toString()

inline fun checkNotNull(value: Any?, message: String) {
    if (value == null) throw NullPointerException(message)
}

/**
 * A toIndex equal to size is accepted.
 */
inline fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Builds Hb.b_2 with null as its first argument, the result of parentScaleState.x.r(), and
 * onRemove.
 */
fun createDescriptorBinding(
    parentScaleState: I_2,
    onRemove: of.a_2,
): Hb.b_2 {
    val stateKeeper = parentScaleState.x.r()
    return Hb.b_2(null, stateKeeper, onRemove)
}

/**
 * Takes the value from the receiver's r() and passes the arguments in the order key, serializer,
 * stateFactory, that value, onChanged.
 */
inline fun C8.d_2.createPropertyDelegate(
    serializer: KSerializer<*>,
    noinline onChanged: Function1<*, *>,
    key: String?,
    noinline stateFactory: Function1<*, *>,
): Y8.m_2 {
    val stateKeeper = r()
    return Y8.m_2(key, serializer, stateFactory, stateKeeper, onChanged)
}

/**
 * Wraps transform in p5.h_2 with a null second argument and returns whatever store.a returns for
 * the continuation.
 */
fun editStore(store: l5.k_2, transform: Function2<*, *, *>, continuation: Continuation<Any?>): Any? =
    store.a(p5.h_2(transform, null), continuation)

/**
 * W.i_2 gives null and W.h_2 gives its a; any other subtype throws Rb.w_2.
 */
fun W.j_2.valueOrNull(): W.g_2? = when (this) {
    is W.i_2 -> null
    is W.h_2 -> this.a
    else -> throw Rb.w_2()
}

/**
 * f.value must be a W.j_2, or the cast throws ClassCastException.
 */
fun m.e_2.currentValue(): W.g_2? = (f.value as W.j_2).valueOrNull()

fun hasAnyFlag(holder: m.e_2): Boolean {
    // A null or non-W.f_2 value gives false; otherwise the result is true when i() or h() is true.
    val value = holder.currentValue() as? W.f_2
    return value != null && value.i() || value != null && value.h()
}

fun m.e_2.isConfirmed(): Boolean {
    // A null or non-W.f_2 value gives false because null never equals Confirmed.
    val value = currentValue() as? W.f_2
    return value?.d == W.C.Confirmed
}

inline fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
    // Checking identity first makes two nulls compare as 0; otherwise null sorts before any
    // non-null value.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return a.compareTo(b)
}

/**
 * On a tie a is returned.
 */
inline fun minimum(a: Comparable<Any>, b: Comparable<Any>): Comparable<Any> = if (a > b) b else a
