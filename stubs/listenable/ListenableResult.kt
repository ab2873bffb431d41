// Stand-in for Guava's ListenableFuture under an invented name (a CompletableFuture here).
package listenable

typealias ListenableResult = java.util.concurrent.CompletableFuture<Any?>
