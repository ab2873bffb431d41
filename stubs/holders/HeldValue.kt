// Stand-in for a value kept in a state under an invented name.
package holders

open class HeldValue
