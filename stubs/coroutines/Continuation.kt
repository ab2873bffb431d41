// Stand-in for kotlin.coroutines.Continuation under an invented name: Java callers need a type, so it is the real
// Continuation's subtype that the decompiled continuation classes implement.
package coroutines

interface Continuation : kotlin.coroutines.Continuation<Any?>
