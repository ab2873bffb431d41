// Stand-in for kotlinx.coroutines' debug-string helpers under an invented name: one class with dispatchers'.
package concurrency

typealias CoroutineLauncher = dispatchers.CoroutineLauncher
