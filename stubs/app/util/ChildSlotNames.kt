// Stand-in for Decompose's ChildSlot and Child members under the obfuscated names that this package's decompiled
// files call: a = the slot's child, b = the child's instance.
package app.util

import com.arkivanov.decompose.Child
import com.arkivanov.decompose.router.slot.ChildSlot

internal val ChildSlot<*, *>.a: Child.Created<*, *>? get() = child

internal val Child.Created<*, *>.b: Any get() = instance
