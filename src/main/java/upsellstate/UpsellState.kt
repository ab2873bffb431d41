package upsellstate

/** Other name of the blurred backdrop's state (app.schedule.ScheduleState) that the upsell's plan details draw over. */
typealias UpsellState = app.schedule.ScheduleState
