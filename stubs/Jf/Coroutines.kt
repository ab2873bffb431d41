// Stand-ins for kotlinx.coroutines' scope and dispatcher types under obfuscated names.
package Jf

typealias A_2 = kotlinx.coroutines.CoroutineScope

typealias x_2 = kotlinx.coroutines.CoroutineDispatcher
