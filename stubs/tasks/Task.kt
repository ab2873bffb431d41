// Stand-in for kotlinx.coroutines' Job under an invented name.
package tasks

typealias Task = kotlinx.coroutines.Job
