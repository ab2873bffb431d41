// Stand-in for a merged lambda class under an obfuscated name of the Intercom SDK's package: kind 12 closes the
// chat's sheet (its visibility state turns false).
package io.intercom.android.sdk.survey.ui.questiontype.dropdown

import androidx.compose.runtime.MutableState

class b_2(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
