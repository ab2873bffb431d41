// Stand-in for androidx.collection's MutableObjectList under an invented name.
package arrays

typealias ObjectList = androidx.collection.MutableObjectList<Any?>
