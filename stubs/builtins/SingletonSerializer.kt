// Stand-in for kotlinx.serialization's object serializer under an invented name (the one IndexedAction's last case
// reads its annotations from).
package builtins

typealias SingletonSerializer = fg.Y_2
