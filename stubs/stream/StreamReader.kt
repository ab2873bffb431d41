// Stand-in for java.io.InputStreamReader under an invented name.
package stream

typealias StreamReader = java.io.InputStreamReader
