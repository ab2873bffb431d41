// Stand-in for kotlinx.coroutines' MutableStateFlow under an obfuscated name: e sets its value.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package Mf

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

class A0_2(value: Any?) : MutableStateFlow<Any?> by MutableStateFlow(value) {
    fun e(value: Any?) {
        this.value = value
    }
}
