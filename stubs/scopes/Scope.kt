// Stand-in for kotlinx.coroutines' CoroutineScope under another invented name: the real type.
package scopes

typealias Scope = kotlinx.coroutines.CoroutineScope
