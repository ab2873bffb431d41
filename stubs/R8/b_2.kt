// Stand-in for Decompose's StackNavigation() under its obfuscated name: the real one, over any configuration type.
package R8

import com.arkivanov.decompose.router.stack.StackNavigation

class b_2 : StackNavigation<Any> by StackNavigation()
