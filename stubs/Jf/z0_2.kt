// Stand-in for kotlinx.coroutines' Job under an obfuscated name (d = cancel with a cause, through the extension in
// app.drawing).
package Jf

typealias z0_2 = kotlinx.coroutines.Job
