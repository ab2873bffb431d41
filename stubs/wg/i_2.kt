// Stand-in for kotlinx.coroutines' Job under an obfuscated name.
package wg

typealias i_2 = kotlinx.coroutines.Job
