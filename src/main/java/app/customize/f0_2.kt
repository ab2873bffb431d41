package app.customize

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

/** A component whose active child is shown in its slot: A0 is that slot. */
class f0_2(@JvmField val A0: Value<ChildSlot<*, *>>)
