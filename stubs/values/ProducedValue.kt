// Stand-in for a produced state's value under an invented name: the key it was produced for, and its result.
package values

data class ProducedValue(val key: Any?, val result: Any?)
