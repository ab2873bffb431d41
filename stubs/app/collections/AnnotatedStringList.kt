// Stand-in for kotlin's listOf(vararg) under another invented name (see util/AnnotatedStringList.kt).
package app.collections

typealias AnnotatedStringList = util.AnnotatedStringList
