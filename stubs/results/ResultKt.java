// Stand-in for Kotlin's Result helpers under an invented name: throwOnFailure hands on to kotlin.ResultKt.
package results;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
