// Stand-in for a library's boxed optional integer under an invented name.
package result

data class IntegerValue(val value: Int?)
