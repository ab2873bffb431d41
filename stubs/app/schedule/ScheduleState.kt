// Stand-in for the Haze library's state (a blurred backdrop's source) under a decompiled name; blur.BlurState is
// another name for it. It holds nothing: its effect draws the tint over the background colour.
package app.schedule

open class ScheduleState
