/*
 * Bundles many unrelated one-argument callbacks into one function type, where mode decides how
 * child and data are cast and what runs. Several modes set layer properties on a v0 scope, from a
 * shadow element or from packed transform values. Some modes cancel or resume pending work on
 * failure. Mode 2 fills a LiveKit AddTrackRequest from audio options. Modes 16, 17, 18 and 20 open
 * an asset, file, raw resource or stream and build a BitmapRegionDecoder from it. Arguments that
 * do not match the mode fail at the first cast.
 */
package app.drawing

import D3.v0
import Mf.A0_2
import P2.X_2
import Q3.P_2
import U3.w0
import U4.L_2
import U4.T_2
import V6.n1_2
import X3.U_2
import Ze.u
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.BitmapRegionDecoder
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.node.TraversableNode
import e4.r_2
import e4.y_2
import java.io.Closeable
import java.util.concurrent.CancellationException
import jg.H4_2
import jg.O2_2
import jg.U3_2
import kg.A_2
import kg.v_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import livekit.LivekitRtc
import ng.V_2
import ng.y0_2
import s2.B_2
import s2.K
import s2.Q_2
import u2.H_2
import v2.K0_2

class DispatchBlock(val mode: Int, val data: Any?) : (Any?) -> Any? {
    /**
     * Mode fixes both the cast types and the return value. Most modes return Unit, mode 3 returns
     * a traversal action, the decoder modes return the decoder, modes 25 to 27 return a string and
     * the last branch returns a Boolean.
     */
    override fun invoke(child: Any?): Any? = when (mode) {
        0 -> {
            val scope = child as v0
            val element = data as ShadowGraphicsLayerElement
            // Only element.x is scaled, by scope.a(); the other four fields pass through
            // unchanged.
            scope.k(scope.a() * element.x)
            scope.l(element.Y)
            scope.d(element.Z)
            scope.c(element.y0)
            scope.m(element.z0)
            Unit
        }
        1 -> {
            val throwable = child as Throwable;
            // Only a CancellationException is forwarded to the job's d; any other throwable is
            // ignored here.
            if (throwable is CancellationException) (data as Job).d(throwable)
            Unit
        }
        2 -> {
            val builder = child as H4_2
            val options = data as Me.c_2
            // Both option flags are inverted. For example, options.d = false gives
            // setDisableDtx(true) and also adds TF_NO_DTX to the audio features below.
            val disableDtx = !options.d
            // builder.d() is called before each write through builder.Y, and any field added here
            // should follow the same pattern.
            builder.d()
            (builder.Y as LivekitRtc.AddTrackRequest).setDisableDtx(disableDtx)
            val disableRed = !options.e
            builder.d()
            (builder.Y as LivekitRtc.AddTrackRequest).setDisableRed(disableRed)
            // LinkedHashSet keeps insertion order and drops duplicates, so TF_NO_DTX precedes
            // TF_PRECONNECT_BUFFER when both apply.
            val features = LinkedHashSet<O2_2>()
            if (!options.d) {
                features.add(O2_2.TF_NO_DTX)
            }
            if (options.h) {
                features.add(O2_2.TF_PRECONNECT_BUFFER)
            }
            builder.d()
            (builder.Y as LivekitRtc.AddTrackRequest).addAllAudioFeatures(features)
            val source = options.f
            // With no source in the options, the request falls back to MICROPHONE.
            val trackSource = if (source != null) source.a() else U3_2.MICROPHONE
            builder.d()
            (builder.Y as LivekitRtc.AddTrackRequest).setSource(trackSource)
            Unit
        }
        3 -> {
            // Stops the descendant traversal at the first node whose M0 is true and records that
            // by clearing the shared flag. Otherwise traversal continues.
            if ((child as Q3.f_2).M0) {
                (data as Ref.BooleanRef).element = false
                TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
            } else {
                TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
            }
        }
        4 -> {
            val throwable = child as Throwable
            val pending = data as P_2
            // The continuation is resumed with the throwable at most once, because Z is cleared
            // right after.
            val continuation = pending.Z
            if (continuation != null) {
                continuation.o(throwable)
            }
            pending.Z = null
            Unit
        }
        5 -> {
            val node = data as w0
            node.f1(node.K0, child as f4.c_2)
            Unit
        }
        6 -> {
            (data as Job).cancel();
            Unit
        }
        7 -> {
            tg.b_2.c(data as Closeable);
            Unit
        }
        8 -> {
            ((data as A5.b_2).Y as A0_2).e(null)
            Unit
        }
        9 -> {
            (data as n1_2).k(null)
            Unit
        }
        10 -> {
            val index = (child as r_2).g
            (data as B_2).a(index)
        }
        11 -> {
            U_2.e(child as r_2, data as Resources)
        }
        12 -> {
            val entry = child as Map.Entry<*, *>
            val iterable = data as Collection<*>
            val value = entry.value as View
            T_2.a
            u.B0(iterable, L_2.e(value))
        }
        13 -> {
            y_2.e(data as String, child as e4.B_2)
            Unit
        }
        14 -> {
            val error = child as a5.k_2
            val owner = data as g5.g_2
            // The error is not handled on the calling thread but posted through owner.g().execute.
            // Mode 15 does the same for another owner type.
            owner.g().execute(g5.e_2(owner, error, 0))
            Unit
        }
        15 -> {
            val error = child as a5.k_2
            val owner = data as i5.d_2
            owner.h().execute(i5.c_2(owner, error, 0))
            Unit
        }
        16 -> {
            val context = child as Context
            val asset = data as kg.a_2
            // ACCESS_RANDOM is requested so that the stream can be an AssetInputStream. Any other
            // stream type is rejected before a decoder is built, and use closes the stream in both
            // cases.
            val stream = context.assets.open(asset.x, AssetManager.ACCESS_RANDOM)
            stream.use {
                if (it !is AssetManager.AssetInputStream) {
                    throw IllegalStateException("BitmapRegionDecoder won't be able to optimize reading of this asset")
                }
                BitmapRegionDecoder.newInstance(it, false)!!
            }
        }
        17 -> {
            // The descriptor is opened read-only, and use closes it once newInstance has returned.
            val descriptor = ParcelFileDescriptor.open((data as kg.c_2).x.f(), ParcelFileDescriptor.MODE_READ_ONLY)
            val decoder: BitmapRegionDecoder = descriptor.use {
                BitmapRegionDecoder.newInstance(it.fileDescriptor, false)
            }
            decoder
        }
        18 -> {
            val context = child as Context
            val resource = data as kg.l_2
            val stream = context.resources.openRawResource(resource.x)
            stream.use {
                BitmapRegionDecoder.newInstance(it, false)!!
            }
        }
        19 -> {
            X_2(5, data as v_2)
        }
        20 -> {
            val context = child as Context
            val stream = (data as kg.B_2).b(context)
            stream.use {
                BitmapRegionDecoder.newInstance(it, false)!!
            }
        }
        21 -> {
            val scope = child as v0
            val transform = (data as A_2).invoke() as pg.y_2
            // transform.b packs two floats into one Long. The high 32 bits feed h and the low 32
            // bits feed i, so the bits of 1.0f high and 2.0f low give h(1.0) and i(2.0). The
            // offset d is split the same way into r and s.
            scope.h(Float.fromBits((transform.b shr 32).toInt()))
            scope.i(Float.fromBits((transform.b and 0xffffffffL).toInt()))
            scope.g(transform.g)
            val offset = transform.d
            scope.r(Float.fromBits((offset shr 32).toInt()))
            scope.s(Float.fromBits((offset and 0xffffffffL).toInt()))
            scope.o(transform.a())
            Unit
        }
        22 -> {
            val packed = (child as u4.A_2).a
            val node = data as ng.A0_2
            // The coroutine is launched only when node.L0.k() is non-null, and it captures the
            // packed value taken from child.
            if (node.L0.k() != null) {
                Jf.D_2.B(node.T0(), null, null, y0_2(node, packed, null), 3)
            }
            Unit
        }
        23 -> {
            val scope = child as v0
            val state = data as V_2
            val transform = state.j() as pg.y_2
            scope.h(Float.fromBits((transform.c.a shr 32).toInt()))
            val packed = transform.c.a
            scope.i(Float.fromBits((packed and 0xffffffffL).toInt()))
            scope.o(transform.a())
            // Without layout info, r and s are not called, so the scope keeps whatever offset it
            // already had.
            val layoutInfo = state.k()
            if (layoutInfo != null) {
                // Flips the sign bit of both packed float halves
                val offset = pg.h_2.v(layoutInfo.d, packed) xor -0x7fffffff80000000L
                scope.r(Float.fromBits((offset shr 32).toInt()))
                scope.s(Float.fromBits((offset and 0xffffffffL).toInt()))
            }
            Unit
        }
        24 -> {
            val packed = (child as u4.j_2).a
            val node = data as pg.n_2
            Jf.D_2.B(node.T0(), null, null, pg.l_2(node, packed, null), 3)
            Unit
        }
        // The comparison is by identity: only the data object itself prints as "(this)", and any
        // other child, even an equal one, uses its own toString.
        25 -> if (child !== (data as K)) child.toString() else "(this)"
        26 -> if (child !== (data as s2.L_2)) child.toString() else "(this)"
        27 -> if (child !== (data as Q_2<*>)) child.toString() else "(this)"
        28 -> {
            (data as H_2).e
        }
        else -> {
            // Uses equals, so it returns true only when child differs from the current value of d.
            child != (data as K0_2).d.value
        }
    }
}
