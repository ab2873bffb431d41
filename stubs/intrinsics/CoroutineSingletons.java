// Stand-in for Kotlin's coroutine markers (kotlin.coroutines.intrinsics.CoroutineSingletons) under an invented name.
package intrinsics;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
