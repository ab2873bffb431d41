// Stand-in for kotlin's Continuation under an obfuscated name.
package df

typealias c_2<T> = kotlin.coroutines.Continuation<T>
