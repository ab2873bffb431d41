// Stand-ins for Compose's focus state under invented names: a focus state value, and the one that says whether it
// is focused.
package app.ui.callbacks

interface CallableValue

class BooleanValue(val value: Boolean) : CallableValue
