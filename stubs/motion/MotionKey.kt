// Stand-in for material3's motion scheme keys under a decompiled name.
package motion

enum class MotionKey { DefaultSpatial }
