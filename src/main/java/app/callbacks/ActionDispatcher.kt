/*
 * Wraps one of many small actions in a zero-argument callable. The constructor stores an integer
 * case, a receiver and an argument. invoke switches on that case, casts both objects to the types
 * that branch expects, and runs it. The branches range from opening a post link or a
 * classified-text intent, through camera stream checks, drawable decoding and back-stack trimming,
 * to computing packed handle positions for text. Most branches return Unit; a few return a
 * computed value. A receiver or argument of the wrong type for its case fails with a
 * ClassCastException only when invoke runs, not at construction.
 */
package app.callbacks

import J2.q0_2
import K1.i0_2
import K1.j0_2
import P2.f0_2
import P2.h1_2
import Y1.w0
import Z2.z0_2
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.D_2
import app.analytics.AnalyticsEvent
import app.state.Offer
import app.state.SuperGrokWithUpgradeComponent
import app.state.UpgradeAction
import app.voice.Nudge
import app.voice.VoiceModeViewModel
import app.voice.VoiceSessionController
import d3.P0_2
import d3.R0_2
import d3.p0_2
import d3.r0_2
import app.customize.s0_2
import g3.O5_2
import g3.d6_2
import grok_api.XPost
import h4.k0_2
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

/**
 * caseId, receiver and argument must be built together to match one branch, because the fields are
 * untyped and each branch casts them as it needs.
 */
class ActionDispatcher : () -> Any? {
    @JvmField val caseId: Int
    @JvmField val receiver: Any?
    @JvmField val argument: Any?

    constructor(caseId: Int, receiver: Any?, argument: Any?) {
        this.caseId = caseId
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Fixes caseId to 11, so invoke trims state's back stack so that it ends just before entry.
     */
    constructor(state: R6.p_2, entry: R6.l_2, saveState: Boolean) {
        this.caseId = 11
        this.receiver = state
        this.argument = entry
    }

    override fun invoke(): Any? {
        // Both halves NaN: a packed position that is left unspecified
        var l = 9205357640488583168L
        // Result for case 3. It stays true only if every requested use case is found in the
        // supported set.
        var z = true
        // Request code used by case 16 when the classification has no text.
        val i1 = 0
        when (this.caseId) {
            0 -> {
                (this.receiver as LoadOwner).load(this.argument as D_2)
                return Unit
            }
            1 -> {
                val x = this.receiver as XPost
                // Concatenates username and post_id into a status link and opens it with an
                // ACTION_VIEW intent from the given context.
                val sb = StringBuilder("https://x.com/")
                sb.append(x.username)
                sb.append("/status/")
                sb.append(x.post_id)
                val intent = Intent("android.intent.action.VIEW", Uri.parse(sb.toString()))
                val context = this.argument as Context
                context.startActivity(intent)
                return Unit
            }
            2 -> {
                // Reads the current content from the State, builds a key-to-index map with q0_2
                // from the list state's stored value, and hands all three to I2.q_2 for the
                // result.
                val content = (this.receiver as State<*>).value as I2.l_2
                val listState = this.argument as I2.N_2
                val keyIndexMap = q0_2((listState.d.e as State<Any?>).value as uf.l_2, content)
                return I2.q_2(listState, content, keyIndexMap)
            }
            3 -> {
                val cameraInfo = this.receiver as j0_2
                i0_2.a
                val characteristics = cameraInfo.m
                val useCases = this.argument as List<*>
                // Stream use cases are only queried on API 33 and above. On older versions, or
                // when the key gives null or an empty array, the branch falls through to false.
                if (Build.VERSION.SDK_INT >= 33) {
                    val streamUseCases =
                        characteristics.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                    if (streamUseCases != null && streamUseCases.size != 0) {
                        // Copying the array into a HashSet keeps each membership check in the loop
                        // constant time.
                        val supported = HashSet<Long>()
                        for (useCase in streamUseCases) {
                            supported.add(useCase)
                        }
                        val iterator = useCases.iterator()
                        // The loop returns true once the iterator is exhausted, so an empty list
                        // returns true. The first use case whose value is missing from the set
                        // ends the loop and falls through to false.
                        do {
                            if (!iterator.hasNext()) {
                                return z
                            }
                        } while (supported.contains((iterator.next() as w0).c.x))
                    }
                }
                z = false
                return z
            }
            4 -> {
                // Same flow as case 2, using the K2 grid types instead of the I2 list types.
                val content = (this.receiver as State<*>).value as K2.d_2
                val gridState = this.argument as K2.B_2
                val keyIndexMap = q0_2((gridState.c.h as State<Any?>).value as uf.l_2, content)
                return K2.e_2(gridState, content, keyIndexMap)
            }
            5 -> {
                (this.receiver as Function1<Any?, Any?>).invoke(this.argument as H0.i_2)
                return Unit
            }
            6 -> {
                val isSampled = this.argument as kotlin.jvm.internal.t_2
                // This reference is handed to M7.x_2 and read back in finally as an ImageDecoder
                // to close.
                val imageDecoderRef = kotlin.jvm.internal.x_2<Any?>()
                val decoder = this.receiver as M7.A_2
                var source: M7.B_2 = decoder.a
                // When decoder.c is set, the source is checked at offset 0 for either of two byte
                // prefixes. On a match its bytes are rewritten through Hg.b_2.c and wrapped in a
                // new source before decoding.
                if (decoder.c) {
                    val bufferedSource = source.c0()
                    if (bufferedSource.Y(0L, M7.u.b) || bufferedSource.Y(0L, M7.u.a)) {
                        val rewritten = Hg.b_2.c(M7.t_2(source.c0()))
                        val context = decoder.b.a
                        source = M7.E_2(rewritten, M7.C(context, 1), null)
                    }
                }
                // finally runs on success and on failure, so the decoder and the current source
                // are closed even when decodeDrawable throws.
                try {
                    return ImageDecoder.decodeDrawable(decoder.a(source), M7.x_2(imageDecoderRef, decoder, isSampled))
                } finally {
                    val imageDecoder = imageDecoderRef.x as ImageDecoder?
                    imageDecoder?.close()
                    source.close()
                }
            }
            7 -> {
                SuperGrokWithUpgradeComponent.selectOffer(
                    this.receiver as SuperGrokWithUpgradeComponent,
                    this.argument as Offer
                )
                return Unit
            }
            8 -> {
                (this.receiver as Function1<Any?, Any?>).invoke(this.argument as UpgradeAction)
                return Unit
            }
            9 -> {
                val newValue = this.receiver as m4.F_2
                val state = this.argument as MutableState<Any?>
                val selection = (state.value as m4.F_2).b
                // With equal selections per k0_2.c, the state is written only if the c field
                // differs. With different selections it is always written. Identical values are
                // therefore never written again.
                if (k0_2.c(newValue.b, selection)) {
                    val composition = (state.value as m4.F_2).c
                    if (newValue.c != composition) {
                        state.value = newValue
                    }
                } else {
                    state.value = newValue
                }
                return Unit
            }
            // Runs the receiver callback first, then the argument's c callback.
            10 -> {
                (this.receiver as () -> Any?).invoke()
                (this.argument as Pd.n_2).c.invoke()
                return Unit
            }
            11 -> {
                val navigatorState = this.receiver as R6.p_2
                val popUpTo = this.argument as R6.l_2
                // Reading the back stack and writing it back both happen under the lock on
                // navigatorState.a, so no other holder of that lock can interleave between them.
                synchronized(navigatorState.a) {
                    val backStack = navigatorState.b
                    val entries = backStack.value as Iterable<*>
                    val kept = ArrayList<Any?>()
                    // Keep every entry up to, but not including, popUpTo
                    for (entry in entries) {
                        // Entries are compared with equals. For example, [A, B, C] with popUpTo B
                        // becomes [A]. If popUpTo is absent, every entry is kept.
                        if ((entry as R6.l_2) == popUpTo) {
                            break
                        }
                        kept.add(entry)
                    }
                    backStack.k(null, kept)
                }
                return Unit
            }
            12 -> {
                (this.receiver as S6.q_2).e(this.argument as R6.l_2, false)
                return Unit
            }
            13 -> {
                // The argument lambda is evaluated and its result stored in the receiver's x
                // field, where the caller reads it afterwards.
                val result = (this.argument as () -> Any?).invoke()
                (this.receiver as kotlin.jvm.internal.x_2<Any?>).x = result
                return Unit
            }
            14 -> {
                (this.receiver as S2.e_2).d.invoke(this.argument as S2.h_2)
                return Unit
            }
            15 -> {
                // The argument supplies the current LayoutCoordinates. These are converted through
                // the receiver's J, and the packed value from Ze.Q_2.H is wrapped in u4.o_2.
                val coordinates = (this.argument as () -> Any?).invoke() as LayoutCoordinates
                val offset = Ze.Q_2.H((this.receiver as W2.e_2).J(coordinates))
                return u4.o_2(offset)
            }
            16 -> {
                val classification = this.argument as TextClassification
                val text = classification.text
                // The request code is the hash of the classified text, or 0 when there is no text,
                // so texts with different hashes get separate PendingIntents.
                val requestCode = text?.hashCode() ?: i1
                val intent = classification.intent
                // The classification must carry an intent; the !! throws a NullPointerException
                // otherwise.
                val activity = PendingIntent.getActivity(this.receiver as Context, requestCode, intent!!, 201326592)
                // On API 34 and above, send carries an options bundle built from
                // ActivityOptions.makeBasic() through D3.K.g, and a CanceledException is logged.
                // Below 34 the plain send lets it propagate.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(D3.K.g(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e)
                    }
                } else {
                    activity.send()
                }
                return Unit
            }
            17 -> {
                val sliderState = this.argument as O5_2
                // Both slider values are read with f() and combined by Uf.w_2 into the value
                // passed to the receiver callback.
                val range = Uf.w_2(sliderState.c.f(), sliderState.d.f(), 0, 0)
                (this.receiver as Function1<Any?, Any?>).invoke(range)
                return Unit
            }
            18 -> {
                (this.receiver as () -> Any?).invoke()
                (this.argument as d6_2).a()
                return Unit
            }
            19 -> return Q8.f_2.P(this.receiver as Y8.l_2, this.argument as KSerializer<*>)
            20 -> {
                // Nothing happens when the receiver's f flag is set. Otherwise B3.E_2.k1 runs on
                // the node's Q0, but only when the node's I0 flag is true.
                if (!(this.receiver as a3.S_2).f) {
                    val node = (this.argument as z0_2).W0
                    if (node.I0) {
                        B3.E_2.k1(node.Q0)
                    }
                }
                return Unit
            }
            21 -> {
                val digits = this.receiver as kotlin.jvm.internal.v_2
                // For example, digits.x = 2 and b() = 4 give "Only found 2 digits in a row, but
                // need to parse 4".
                return "Only found ${digits.x} digits in a row, but need to parse ${(this.argument as Zf.h_2).b()}"
            }
            22 -> {
                val voiceModeViewModel = this.receiver as VoiceModeViewModel
                val nudge = this.argument as Nudge
                // sendNudge runs in a coroutine launched on the view model's scope, so invoke
                // returns before the nudge is sent.
                voiceModeViewModel.scope.launch {
                    voiceModeViewModel.sendNudge(nudge)
                }
                return Unit
            }
            23 -> {
                val controller = this.receiver as VoiceSessionController
                // The camera-flip event is logged before the argument is loaded through the
                // controller's load owner.
                controller.logEvent(AnalyticsEvent.VOICE_MODE_CAMERA_FLIPPED)
                controller.loadOwner.load(this.argument as D_2)
                return Unit
            }
            24 -> {
                (this.receiver as L3.a_2).a(0)
                (this.argument as () -> Any?).invoke()
                return Unit
            }
            25 -> {
                // Wraps the argument's a field in H0.c_2 and passes the result to the receiver.
                val event = H0.c_2((this.argument as cd.B_2).a)
                (this.receiver as Function1<Any?, Any?>).invoke(event)
                return Unit
            }
            26 -> {
                // dragSize is the packed value held by the argument state; it goes to r0_2.b along
                // with the chosen end of the selection.
                val dragSize = ((this.argument as MutableState<*>).value as u4.s_2).a
                val manager = this.receiver as p0_2
                val selection = manager.j()
                // With no selection, l keeps its unspecified default.
                if (selection != null) {
                    val handle = manager.i()
                    // A null handle maps to -1 and skips the when. Otherwise the ordinal is looked
                    // up in the switch map: 1 uses selection.a, 2 uses selection.b, and 3 throws
                    // because a cursor is not supported.
                    val mapped = if (handle == null) -1 else d3.q0_2.`$SwitchMap$P2$f0_2`[handle.ordinal]
                    if (mapped != -1) {
                        when (mapped) {
                            1 -> l = r0_2.b(manager, dragSize, selection.a)
                            2 -> l = r0_2.b(manager, dragSize, selection.b)
                            3 -> throw IllegalStateException("SelectionContainer does not support cursor")
                            else -> throw Rb.w_2()
                        }
                    }
                }
                // Wraps l, either the computed position or the unspecified default, in C3.e_2.
                return C3.e_2(l)
            }

            27 -> {
                val dragSize = ((this.argument as MutableState<*>).value as u4.s_2).a
                val manager = this.receiver as P0_2
                val position = manager.j()
                if (position != null) {
                    val text = manager.m()
                    // A missing position, empty text, or missing handle, layout result or layout
                    // text each leave l at its unspecified default.
                    if (text != null && text.Y.length != 0) {
                        val handle = manager.q.value as f0_2?
                        val mapped = if (handle == null) -1 else R0_2.`$SwitchMap$P2$f0_2`[handle.ordinal]
                        if (mapped != -1) {
                            // Upper half of the packed range is its start, lower half its end
                            val offsetBits: Long = when (mapped) {
                                1, 2 -> manager.n().b shr 32
                                3 -> manager.n().b and 4294967295L
                                else -> throw Rb.w_2()
                            }
                            val offset = offsetBits.toInt()
                            val layoutResult: h1_2? = manager.d?.d()
                            if (layoutResult != null) {
                                val layoutText = manager.d?.a?.a
                                if (layoutText != null) {
                                    // The offset is mapped through manager.b.r and clamped into
                                    // [0, layout text length] before looking up the line that
                                    // holds it.
                                    val transformedOffset = R8.e_2.J(manager.b.r(offset), 0, layoutText.Y.length)
                                    // x is the float stored in the high 32 bits of
                                    // layoutResult.d(position.a).
                                    val horizontalPosition = java.lang.Float.intBitsToFloat(
                                        (layoutResult.d(position.a) shr 32).toInt()
                                    )
                                    val layout = layoutResult.a
                                    val paragraphs = layout.b
                                    val line = paragraphs.d(transformedOffset)
                                    val start = layout.e(line)
                                    val end = layout.f(line)
                                    // x is pinned between the line's start and end values, smaller
                                    // first. For example, x = 120 on a line spanning 10 to 80
                                    // gives 80.
                                    val clampedX = R8.e_2.I(
                                        horizontalPosition,
                                        java.lang.Math.min(start, end),
                                        java.lang.Math.max(start, end)
                                    )
                                    // Too far from the line while dragging leaves the position unspecified
                                    if (!(!u4.s_2.b(dragSize, 0L) &&
                                            java.lang.Math.abs(horizontalPosition - clampedX) > (dragSize shr 32).toInt() / 2)
                                    ) {
                                        // A zero dragSize skips the distance check. Otherwise, if
                                        // x lies more than half of dragSize's high 32-bit value
                                        // from clampedX, l stays unspecified. For example, a value
                                        // of 40 with x 120 against 80 gives 40 > 20.
                                        val topEdge = paragraphs.f(line)
                                        // Midpoint between the line's f and b values. For example,
                                        // 100 and 140 give 120.
                                        val verticalCenter = (paragraphs.b(line) - topEdge) / 2 + topEdge
                                        // clampedX goes in the high 32 bits and verticalCenter in
                                        // the low 32 bits. The low half is masked so sign
                                        // extension of its int bits cannot touch the high half.
                                        l = (java.lang.Float.floatToRawIntBits(clampedX).toLong() shl 32) or
                                                (java.lang.Float.floatToRawIntBits(verticalCenter).toLong() and 4294967295L)
                                    }
                                }
                            }
                        }
                    }
                }
                return C3.e_2(l)
            }

            28 -> {
                (this.receiver as Function1<Any?, Any?>).invoke(this.argument as Jc.C)
                return Unit
            }
            else -> {
                // Any caseId not handled above lands here; the argument's a field is unwrapped
                // before being passed to the receiver.
                val value: s0_2 = (this.argument as fd.i_2).a
                (this.receiver as Function1<Any?, Any?>).invoke(value)
                return Unit
            }
        }
    }
}
