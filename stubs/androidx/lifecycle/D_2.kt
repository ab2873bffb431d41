// Stand-in for AndroidX's LifecycleOwner under its obfuscated name: the real type.
package androidx.lifecycle

typealias D_2 = LifecycleOwner
