// Stand-in for the Haze library's state (the area whose content a frosted surface blurs), under an invented name:
// another name for app.schedule.ScheduleState, the one stand-in for that state.
package haze

typealias HazeState = app.schedule.ScheduleState
