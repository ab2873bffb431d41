// Stand-in for kotlin.Lazy under an obfuscated name (Java callers need a class, not an alias).
package core

interface Lazy<out T> : kotlin.Lazy<T>
