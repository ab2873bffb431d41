/*
 * Bundles many small callbacks into one Function1 object, with the kind value choosing which body
 * invoke runs. Kinds 0 to 27 each have their own branch, and any other kind falls through to the
 * final branch. The two captured values, first and second, mean something different in each
 * branch, and each branch casts them, along with the incoming argument, to the types it expects.
 * The branches cover filling lazy-list scopes, placing measured children, forwarding scroll and
 * drag values, swapping lifecycle observers, building text context menu items and building values
 * from date inputs. Most branches return Unit, but a few return a constructed object or a list.
 */
package app.chat

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.actions.ItemActions
import app.entries.EntryItemContent
import app.entrylist.EntryListState
import app.input.InputHost
import app.input.InputState
import app.inputmodel.FlowInputContent
import app.inputmodel.InputMode
import app.inputmodel.InputOptions
import app.inputmodel.SavedInput
import app.itemlist.ItemListState
import app.permission.PermissionState
import app.rows.ItemRows
import app.sections.ActionEntry
import app.sections.ListItem
import app.sections.SectionListState
import app.sections.TextEntry
import com.google.android.gms.internal.measurement.E1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Shared body of several small callbacks; [kind] selects the one that runs.
 */
class DispatchLambda : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke and never changes after construction; a value outside 0 to 27
     * selects the final branch.
     */
    val kind: Int
    /**
     * First captured value; its type is set by kind, and passing the wrong type only fails later,
     * with a ClassCastException inside invoke.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Always builds a kind 7 callback, with function as first and layoutInfo as second; kind 7
     * reads the orientation from layoutInfo and does nothing if function is null.
     */
    constructor(function: Function1<*, *>?, i: Int, layoutInfo: H2.v_2) {
        this.kind = 7
        this.first = function
        this.second = layoutInfo
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Every branch casts without checking, so the caller must pair each kind with the matching
        // constructor arguments and invoke argument.
        when (this.kind) {
            0 -> {
                val scope = arg as H2.z_2
                // Kind 0 emits, for each section in order, a title item when the title is
                // non-null, followed by one item per entry, and appends PreviewContents after
                // every section, so it comes last even when there are no sections.
                for (section in (first as SectionListState).sections) {
                    val title = section.title
                    if (title != null) {
                        H2.z_2.b(scope, null, s3.d_2(-1312742203, ContentSlot(title, 0), true), 3)
                    }
                    val entries = section.entries
                    if (entries != null) {
                        for (entry in entries) {
                            // The when has no else, so entries that are neither ActionEntry nor
                            // TextEntry produce no item.
                            when (entry) {
                                is ActionEntry -> {
                                    val function = second as Function2<Any?, Any?, Any?>
                                    H2.z_2.b(scope, null, s3.d_2(811008643, EntryItemContent(function, entry, 1), true), 3)
                                }
                                is TextEntry -> {
                                    H2.z_2.b(scope, null, s3.d_2(1524154362, ComposeContentLambda(0, entry), true), 3)
                                }
                            }
                        }
                    }
                }
                H2.z_2.b(scope, null, PreviewContents.composable, 3)
                return Unit
            }

            1 -> {
                (first as B2.a_2).a.l(second as B2.h_2)
                return Unit
            }

            2 -> {
                val delta = (arg as B2.z_2).a
                val node = second as B2.i0_2
                // The sign factor is -1 when node.Z0 is set and 1 otherwise; the result is a Long
                // that packs two float bit patterns.
                val scaled = C3.e_2.h(if (node.Z0) -1.0f else 1.0f, delta)
                val orientation = node.V0
                // Vertical takes the low 32 bits and any other orientation takes the high 32 bits.
                // For example, 0x3F800000_40000000 gives 2.0f when vertical and 1.0f when
                // horizontal.
                val value = Float.fromBits(
                    (if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                val target = (first as h3.v_2).a
                h3.u.a(target.n, target.e(value))
                return Unit
            }

            3 -> {
                val velocity = (arg as B2.z_2).a
                // Only Horizontal passes 1 as the middle argument; every other orientation passes
                // 2.
                val offset = if ((second as B2.t1_2).d == Orientation.Horizontal) {
                    C3.e_2.a(0.0f, 1, velocity)
                } else {
                    C3.e_2.a(0.0f, 2, velocity)
                }
                (first as B2.q1_2).a(1, offset)
                return Unit
            }

            4 -> {
                val state = first as B2.q2_2
                // The pending value is consumed: it is zeroed before the callback runs, so a later
                // invocation with no new write passes 0.0f.
                val pending = state.e
                state.e = 0.0f
                (second as Function1<Any?, Any?>).invoke(pending)
                return Unit
            }

            5 -> {
                val offset = arg as C3.e_2
                val position = offset.a
                val holder = first as n2.a_2
                // Maps offset.a through the current value held by holder.a, then passes both the
                // original offset and the mapped one to second.
                val mapped = D3.a0_2.b(position, (holder.a.value as D3.a0_2).a)
                (second as Function2<Any?, Any?, Any?>).invoke(offset, C3.e_2(mapped))
                return Unit
            }

            6 -> {
                val scope = arg as U3.z0_2
                val node = first as F2.B0_2
                // The position packs two ints: the high 32 bits go first and the low 32 bits go
                // second. For example, 0x00000005_0000000A places at 5 and 10. node.K0 chooses
                // which placement call is used.
                val position = (node.J0.invoke(scope) as u4.o_2).a
                val placeable = second as U3.A0_2
                if (node.K0) {
                    U3.z0_2.m(scope, placeable, (position shr 32).toInt(), (position and 0xffffffffL).toInt())
                } else {
                    U3.z0_2.s(scope, placeable, (position shr 32).toInt(), (position and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }

            7 -> {
                val semantics = arg as J2.t0_2
                val function = first as Function1<Any?, Any?>?
                if (function != null) {
                    val count = semantics.e()
                    for (index in 0 until count) {
                        if ((second as H2.v_2).p == Orientation.Vertical) {
                            semantics.f(index)
                        } else {
                            semantics.f(index)
                        }
                    }
                    function.invoke(H2.x_2())
                }
                return Unit
            }

            8 -> {
                val line = arg as Int
                // Kind 8 assigns consecutive indexes starting at spanLine.b, with each offset
                // equal to the sum of the earlier spans. For spans [2, 1, 3] and b = 10, it builds
                // 10 at offset 0 width 2, 11 at offset 2 width 1 and 12 at offset 3 width 3.
                val spanLine = (first as I2.G_2).b(line)
                val spans = spanLine.c as List<*>
                // Sized to the span count because exactly one pair is added per span.
                val list = ArrayList<Any?>(spans.size)
                var index = spanLine.b
                var offset = 0
                for (spanIndex in 0 until spans.size) {
                    val span = (spans[spanIndex] as I2.e_2).a.toInt()
                    val constraints = (second as I2.w_2).a(offset, span)
                    list.add(Pair(index, u4.b_2(constraints)))
                    index++
                    offset += span
                }
                return list
            }

            9 -> {
                val index = arg as Int
                val measurer = first as I2.w_2
                // The span width comes from measurer.e for this index, and the constraints always
                // start at offset 0.
                val span = measurer.e.e(index)
                val constraints = measurer.a(0, span)
                val provider = second as I2.v_2
                return provider.t(index, 0, span, constraints, provider.y0)
            }

            10 -> {
                val scope = arg as H2.z_2
                val state = first as ItemListState
                state.items.forEachIndexed { index, item ->
                    val isLast = index == state.items.lastIndex
                    ItemRows.itemRow(
                        scope, item as ListItem, state.style, isLast, second as ItemActions, false, false, false, false,
                        false, !isLast, 0.0f, null, null, null, null, false, 65008
                    )
                }
                return Unit
            }

            11 -> {
                val value = arg as m4.F_2
                // Uses equals, so sending the value already captured in first does not call
                // second.
                if (first as m4.F_2 != value) {
                    (second as Function1<Any?, Any?>).invoke(value)
                }
                return Unit
            }

            12 -> {
                // Returns a new P2.a1_2 tagged 0 that wraps the state and interaction source;
                // kinds 16 and 21 build the same type with tags 2 and 3.
                return P2.a1_2(0, first as MutableState<*>, second as MutableInteractionSource)
            }

            13 -> {
                val scope = arg as U3.z0_2
                // All placed pairs are placed first at stored offsets, then deferred pairs are
                // placed with offsets computed now; either list may be null and is then skipped.
                val placed = first as ArrayList<*>?
                if (placed != null) {
                    for (index in 0 until placed.size) {
                        val pair = placed[index] as Pair<*, *>
                        U3.z0_2.k(scope, pair.first as U3.A0_2, (pair.second as u4.o_2).a)
                    }
                }
                val deferred = second as ArrayList<*>?
                if (deferred != null) {
                    for (index in 0 until deferred.size) {
                        val pair = deferred[index] as Pair<*, *>
                        val placeable = pair.first as U3.A0_2
                        val offsetProvider = pair.second as of.a_2?
                        val offset = if (offsetProvider != null) {
                            (offsetProvider.invoke() as u4.o_2).a
                        } else {
                            0L
                        }
                        U3.z0_2.k(scope, placeable, offset)
                    }
                }
                return Unit
            }

            14 -> {
                val builder = arg as R6.S_2
                val options = builder.a
                // These two option fields are cleared on every call, even when the destination is
                // not an R6.I_2.
                options.g = 0
                options.h = 0
                val destination = first as R6.F_2
                if (destination is R6.I_2) {
                    val controller = second as R6.r_2
                    // Nothing to pop when the destination is already in the current back stack hierarchy.
                    for (ancestor in R6.D_2.c(destination)) {
                        val current = controller.b.g()
                        if (ancestor == current?.Z) {
                            return Unit
                        }
                    }
                    // Reached only when no ancestor matches the current entry; it then sets d from
                    // the controller's h() result, sets f to false and sets g to true.
                    builder.d = R6.H_2.a(controller.b.h()).Y.a
                    builder.f = false
                    builder.g = true
                }
                return Unit
            }

            15 -> {
                val scope = arg as H2.z_2
                val entries = (first as EntryListState).entries
                val keySelector = Q2.a_2(12)
                val size = entries.size
                // Keys and content types are both derived from the same entries list, and the item
                // count is its size.
                val key = F.U_2(4, keySelector, entries)
                val contentType = F.V_2(4, entries)
                val function = second as Function1<Any?, Any?>
                val content = F.W_2(entries, 1, function)
                val itemContent = s3.d_2(802480018, content, true)
                (scope as H2.k_2).r(size, key, contentType, itemContent)
                return Unit
            }

            16 -> {
                return P2.a1_2(2, first as k3.u1_2<*>, second as S6.j_2)
            }

            17 -> {
                val controller = first as R6.M_2
                val owner = second as LifecycleOwner
                val impl = controller.b
                // Observer swap: impl.r is removed from the previous owner's lifecycle before
                // being added to the new one, so it is registered on at most one owner's lifecycle
                // here. Passing the same owner again changes nothing.
                if (owner != impl.n) {
                    val previous = impl.n
                    val observer = impl.r
                    if (previous != null) {
                        val lifecycle = previous.lifecycle
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer)
                        }
                    }
                    impl.n = owner
                    owner.lifecycle.addObserver(observer)
                }
                // Returns S6.C() whether or not the owner changed.
                return S6.C()
            }

            18 -> {
                (first as Sf.c_2).g((second as Sf.b_2).Y)
                return Unit
            }

            19 -> {
                // An existing state passes through unchanged; otherwise a state is rebuilt from
                // saved input, or, when none is saved, a fresh one is built with empty texts, flow
                // content from the host's source and BASIC options.
                var state = arg as InputState?
                if (state == null) {
                    var created: InputState? = null
                    val saved = first as SavedInput?
                    if (saved != null) {
                        created = InputState(false, saved.primaryText, saved.secondaryText, saved.content, saved.options, false)
                    }
                    if (created == null) {
                        val source = (second as InputHost).source
                        val flow = Z1.d_2.U(source)
                        val content = FlowInputContent(flow)
                        val options = InputOptions(InputMode.BASIC, true, true)
                        // The leading true marks the fresh-default path; the saved-input path
                        // passes false there.
                        created = InputState(true, "", "", content, options, false)
                    }
                    state = created
                }
                // Both the existing-state path and the newly built path go through Mf.B_2.c.
                return Mf.B_2.c(state)
            }

            20 -> {
                val granted = arg as Boolean
                val permission = first as PermissionState
                // Refreshes the status before forwarding the result, so the callback sees the
                // updated status.
                permission.status.value = permission.currentStatus()
                (second as Function1<Any?, Any?>).invoke(granted)
                return Unit
            }

            21 -> {
                val lifecycle = first as Lifecycle
                val observer = second as LifecycleObserver
                lifecycle.addObserver(observer)
                return P2.a1_2(3, lifecycle, observer)
            }

            22 -> {
                val value = arg as h4.i_2
                // UNDISPATCHED starts the block on the calling thread and keeps it there until its
                // first suspension, instead of queuing it on the scope's dispatcher.
                val block = d3.K(second as ClipboardManager, value, null)
                (first as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = block as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }

            23 -> {
                val selection = arg as d3.D_2
                (first as d3.p0_2).p(selection)
                (second as Function1<Any?, Any?>).invoke(selection)
                return Unit
            }

            24 -> {
                val builder = arg as TextContextMenuBuilderScope
                // builder.a() brackets the added items: it is called once before Copy and once
                // after Select All.
                builder.a()
                val copy = P2.K0_2.Copy
                val manager = first as d3.p0_2
                val canCopy = manager.l()
                val copyAction = d3.L_2(manager, 5)
                val context = second as Context
                val resources = context.resources
                val copyClick = d3.s0_2(copyAction, null, 0)
                // Copy is added only when the manager reports that something can be copied.
                if (canCopy) {
                    E1_2.F(builder, copy.b(), copy.c(resources), copy.a(), copyClick)
                }
                val selectAll = P2.K0_2.SelectAll
                val selection = manager.n()
                val registry = manager.a
                val selectables = registry.e(selection)
                // Select All is offered only while some non-empty text is not fully selected.
                var allSelected = true
                for (index in 0 until selectables.size) {
                    val selectable = selectables[index] as d3.p_2
                    val text = selectable.i()
                    if (text.Y.length != 0) {
                        val range = registry.a().e(selectable.a) as d3.D_2?
                        if (range == null || Math.abs(range.a.b - range.b.b) != text.Y.length) {
                            allSelected = false
                            break
                        }
                    }
                }
                val selectAllSecondary = d3.L_2(manager, 6)
                val selectAllAction = d3.L_2(manager, 7)
                val resources1 = context.resources
                val selectAllClick = d3.s0_2(selectAllAction, selectAllSecondary, 0)
                if (!allSelected) {
                    E1_2.F(builder, selectAll.b(), selectAll.c(resources1), selectAll.a(), selectAllClick)
                }
                builder.a()
                return Unit
            }

            25 -> {
                val scope = arg as H2.z_2
                val list = first as List<*>
                val size = list.size
                // Emits one item per list element, with content built from the list and second.
                val content = R0.p_2(1, list, second as k3.g0_2)
                H2.z_2.a(scope, size, s3.d_2(236747101, content, true))
                return Unit
            }

            26 -> {
                val scope = arg as DrawScope
                val style = first as fe.x_2
                // The two draw calls run in order, so second is drawn after style.c.
                DrawScope.H0(scope, style.c, 0L, 0L, 0.0f, null, null, style.b, 62)
                DrawScope.H0(scope, second as D3.v_2, 0L, 0L, 0.0f, null, null, 6, 62)
                return Unit
            }

            27 -> {
                val values = arg as List<*>
                // The argument must be a list of at least five values in fixed order: a nullable
                // start, a nullable end, two ints for the range and the mode.
                val start = values[0] as Long?
                val end = values[1] as Long?
                val range = uf.l_2(values[2] as Int, values[3] as Int, 1)
                val mode = values[4] as Int
                return g3.q1_2(start, end, range, mode, first as SelectableDates, second as Locale)
            }

            else -> {
                val scope = arg as ContentDrawScope
                scope.b()
                // The non-null assertion throws NullPointerException when T0 is unset; scope.b()
                // has already run by then.
                val color = (second as g3.k2_2).T0!!
                val value = (color.d() as D3.D_2).a
                DrawScope.C0(scope, first as D3.k_2, D3.C0(value), 0.0f, null, 60)
                return Unit
            }
        }
    }
}
