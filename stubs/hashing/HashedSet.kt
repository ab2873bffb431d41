// Stand-in for androidx.collection's ScatterSet under an invented name: its slots and their metadata words.
package hashing

class HashedSet(val elements: Array<Any?>, val metadata: LongArray)
