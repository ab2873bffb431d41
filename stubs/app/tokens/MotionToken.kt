// Stand-in for Material 3's motion scheme tokens under an invented name.
package app.tokens

enum class MotionToken { FastSpatial, FastEffects }
