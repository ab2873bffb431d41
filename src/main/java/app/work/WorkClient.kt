package app.work

/** The work manager wrapper under the name the work observer uses. */
typealias WorkClient = work.WorkManagerWrapper
