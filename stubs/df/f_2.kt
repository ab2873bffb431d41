// Stand-in for a flow helper and Compose's typeface finisher under an obfuscated name: z pairs flow values;
// w gives the loaded typeface as it is (variation settings and synthesis are not applied by this host); and for
// Compose's stringResource: v.
package df

import flowpairs.ValueChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object f_2 {
    @JvmStatic
    fun v(composer: androidx.compose.runtime.Composer, id: Int): String = strings.StringResources.get(composer, id)

    /** Pairs each value with the one before it; the first has none. */
    fun <T> z(upstream: Flow<T>): Flow<ValueChange<T>> = flow {
        var previous: T? = null
        upstream.collect {
            emit(ValueChange(previous, it))
            previous = it
        }
    }

    @JvmStatic
    fun w(settings: Any?, loaded: Any?, font: Any?, weight: l4.H_2, style: Int): Any? = loaded
}
