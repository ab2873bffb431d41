// Stand-in name for Dagger's Lazy under an obfuscated name.
package Xe

typealias a_2<T> = dagger.Lazy<T>
