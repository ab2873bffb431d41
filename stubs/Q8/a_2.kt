// Stand-in for Decompose's ChildSlot under an obfuscated name (its child is `a`, the child's instance `b`, through
// the extensions in app.util).
package Q8

typealias a_2 = com.arkivanov.decompose.router.slot.ChildSlot<*, *>
