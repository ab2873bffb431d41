// Stand-in for AndroidX's LifecycleOwner under an obfuscated name.
package androidx.lifecycle

typealias D_2 = LifecycleOwner
