// Stand-in for kotlin's Function0 under another invented name (see base/Callback.kt).
package app.functions

typealias Callback = base.Callback
