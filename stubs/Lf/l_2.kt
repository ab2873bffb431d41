// Stand-in for kotlinx.coroutines' Channel under an obfuscated name.
package Lf

typealias l_2 = kotlinx.coroutines.channels.Channel<Any?>
